/*
 * Reacts to one of three inputs according to mode: mode 0 attaches the fragment's adapter to a
 * docs binding's recycler, mode 1 re-sorts when the premium state reports premium, and any other
 * mode re-sorts or refreshes for recognised intent actions. Each re-sort passes the fragment's
 * current sortOrder back to applySort, so the order the user chose stays in place. Intents with no
 * action, or with an action not listed, change nothing.
 */
package app.filter

import android.content.Intent
import billing.PremiumState
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.CommonDocsFragment

class DocsUpdateHandler(private val fragment: CommonDocsFragment<*>, private val mode: Int): (Any?) -> Unit {
    override fun  invoke(flag: Any?) {
        when (mode) {
            // Setting itemAnimator to null turns off the recycler's item animations.
            0->{
                (flag as CommonDocsFragment.DocsViewBinding).dirRecycler.apply {  itemAnimator = null
                    adapter = fragment.adapter }
            }
            1 -> { if ((flag as  PremiumState).isPremium) fragment.applySort(fragment.sortOrder) }
            else -> {(flag as Intent).action?.let{ action->
            when (action) {
                "sort_changed",
                "update_dirs",
                "file_changed" -> {
                   fragment. applySort(fragment.sortOrder) }
                "change-flag" -> {
                    // Only a name or preview change makes the clicked row redraw; other
                    // change-flag intents do nothing.
                    if (flag.getBooleanExtra("change_name", false) ||
                        flag.getBooleanExtra(
                            "change_preview",
                            false
                        )
                    ) {
                        fragment.adapter.notifyItemChanged(fragment.clickedPosition)
                        fragment.applySort(fragment.sortOrder)
                        fragment.useVB { root.invalidate() }
                    }
                }
                "update_main" -> {
                    fragment.applySort(fragment.sortOrder)
                    fragment.useVB { root.requestLayout() }
                }
            }
        }}
        }
    }
}
