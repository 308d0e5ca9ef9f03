package app.docs.compress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bundle.bundleOf
import app.dispatch.DispatchLambda
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCompressFinishBinding
import java.io.File

class CompressFinishFragment : BaseViewBindingFragment<FragmentCompressFinishBinding>() {

    /**
     * Throws the first time it is read if the "path" argument is missing.
     */
    private val file by lazy { File(requireArguments().getString("path")!!) }

    override fun P() {
        super.P()

        // The title is the last path segment, e.g. "/docs/Scan.pdf" gives "Scan.pdf".
        v().c0(bundleOf("title" to file.name), "set_title")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        useVB(DispatchLambda(14, this))
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?) = FragmentCompressFinishBinding.inflate(t(), viewGroup, false)
}
