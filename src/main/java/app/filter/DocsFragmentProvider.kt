/*
 * Supplies one of three values to a docs fragment when invoked, chosen by kind: 0 gives the
 * default shared preferences, 1 a new DocumentAdapter, and any other value the file manager's root
 * path.
 */
package app.filter

import app.adapters.DocumentAdapter
import androidx.preference.PreferenceManager
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.CommonDocsFragment

class DocsFragmentProvider(
    private val fragment: CommonDocsFragment<*>,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
            1 -> DocumentAdapter(fragment.requireActivity(), fragment)
            else -> fragment.fileManager.rootPath
        }
}
