/*
 * Files tab screen that supplies the Files title and inflates its tab layout.
 */
package app.hilt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentTabDocsBinding

class DocsTabFragment : HiltBindingFragment<FragmentTabDocsBinding>() {

    @StringRes
    override fun getTitleRes(): Int = R.string.lbl_files

    /**
     * Passes false for attach because the fragment manager adds the returned root view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabDocsBinding =
        FragmentTabDocsBinding.inflate(inflater, container, false)
}
