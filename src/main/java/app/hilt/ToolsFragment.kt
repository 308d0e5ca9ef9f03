/*
 * Tools screen that inflates its layout, passes binding setup to DispatchLambda, and sets the
 * activity title on each resume.
 */
package app.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch.DispatchLambda
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentToolsBinding

/**
 * Tools screen
 */
class ToolsFragment : HiltSimpleFragment<FragmentToolsBinding>() {


    override fun onResume() {
        super.onResume()
        // Set on every resume because other screens set their own titles on the same activity.
        requireActivity().setTitle(R.string.tools)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        useBinding(DispatchLambda(23, this))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentToolsBinding {
        return FragmentToolsBinding.inflate(inflater, container, false)
    }
}
