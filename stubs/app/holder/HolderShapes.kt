// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.holder

import android.content.ContentResolver
import android.net.Uri
import com.bumptech.glide.load.data.e_2

/** Shape of the CameraX quirks list (its decompiled copy, androidx/camera/core/impl/a2_2, stays out). */
class a2_2

/** Shape of Glide's local-Uri fetcher (its decompiled copy, qk/a_2, stays out). */
class a_2(val resolver: ContentResolver, val uri: Uri, val kind: Int) : e_2()

class DirectoryCallback(val context: android.content.Context, val kind: Int)

class ContentInfoWrapper(val info: android.view.ContentInfo)

fun com.shockwave.pdfium.PdfiumCore.h(fd: android.os.ParcelFileDescriptor, password: String?): pdf.PdfHandle =
    newDocument(fd, password)
