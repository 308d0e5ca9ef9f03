/*
 * Handles two merge-screen clicks by expectedValue: 0 always shows a new DocsFragment, and any
 * other value moves from DocsFragment to MergeFilesFragment or, from any other fragment, opens the
 * file name dialog.
 */
package app.ui.merge

import android.view.View

import app.docs.DocsFragment
import app.docs.MergeFilesFragment

import org.lanriza.pdf.scanner.document.scan.utils.pdftool.merge.activity.MergeActivity

class MergeClickListener(
    private val activity: MergeActivity,
    private val expectedValue: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (expectedValue) {
            0 -> {
                activity.showFragment(DocsFragment())
            }

            else -> {
                // The check is made against whichever fragment is shown when the click happens.
                if (activity.currentFragment is DocsFragment) activity.showFragment(MergeFilesFragment()) else {
                    activity.showFileNameDialog()
                }
            }
        }
    }

}
