/*
 * Picks the MediaStore images collection URI: the external volume via getContentUri from API 29,
 * otherwise EXTERNAL_CONTENT_URI.
 */
@file:JvmName("ImageFilesSourceKt")

package org.lanriza.pdf.scanner.document.scan.utils

import android.net.Uri
import android.os.Build
import android.provider.MediaStore

val imageExternalUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
} else {
    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
}
