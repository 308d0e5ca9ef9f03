/*
 * Full-screen page fragment created with an image path in its arguments. Once the view exists, all
 * view work is handed to DispatchLambda case 10.
 */
package app.filter

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.dispatch.DispatchLambda
import org.lanriza.pdf.scanner.document.scan.databinding.ImageItemFullBinding
import java.io.File

/**
 * One page of the full-screen image pager (ImagePagerAdapter): shows the image file at its path,
 * turned by the file's EXIF orientation (DispatchLambda case 10). Injects nothing.
 */
class ImageItemFullFragment : BaseBindingFragment<ImageItemFullBinding>() {

    /**
     * Built on first read. A missing "path" argument throws there, and the file path becomes a
     * file-scheme Uri.
     */
    val path: Uri by lazy { Uri.fromFile(File(requireArguments().getString("path")!!)) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImageItemFullBinding =
        ImageItemFullBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        useVB(DispatchLambda(10, this))
    }

    companion object {
        /**
         * The only place the path is supplied; a fragment created any other way has no path to
         * read.
         */
        fun newInstance(path: String): ImageItemFullFragment =
            ImageItemFullFragment().apply { arguments = bundleOf("path" to path) }
    }
}
