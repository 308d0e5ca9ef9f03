/*
 * Shows the finished file named by the path argument, sets the screen title to that file's name on
 * every resume, and hands view setup to a DispatchLambda with code 14.
 */
package app.docs.compress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dispatch.DispatchLambda
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCompressFinishBinding
import java.io.File
import app.filter.BaseBindingFragment

class CompressFinishFragment : BaseBindingFragment<FragmentCompressFinishBinding>() {

    /**
     * Lazy so the arguments are read only when first needed; it throws if the path argument is
     * missing.
     */
    val file = lazy { File(requireArguments().getString("path")!!) }

    override fun onResume() {
        super.onResume()

        // Sent on each resume so the host's title matches this screen again after returning to it.
        setFragmentResult("set_title", bundleOf("title" to file.value.name))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        useVB(DispatchLambda(14, this))
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?) = FragmentCompressFinishBinding.inflate(inflater, viewGroup, false)
}
