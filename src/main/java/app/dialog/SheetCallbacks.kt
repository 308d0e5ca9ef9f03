/*
 * Serves the share/export sheet in two roles: as the tab mediator's strategy that labels tabs by
 * position, and as a fragment-result listener that stores a received password on the sheet and
 * runs the sheet's share or export again.
 */
package app.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.resources2.StringIds

/**
 * Names the sheet's two tabs (PDF, pictures), and takes the unlock dialog's answer: with the
 * document's password the pages are exported as images.
 */
class SheetCallbacks(private val sheet: ShareExportSheet) : TabLayoutMediator.TabConfigurationStrategy,
    FragmentResultListener {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Only positions 0 and 1 have labels; any other position throws IndexOutOfBoundsException.
        tab.text = listOf(sheet.getString(StringIds.pdf), sheet.getString(StringIds.picture))[position]
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A result with no "password" string is ignored, so the sheet is neither updated nor run
        // again.
        result.getString("password")?.let {
            sheet.password = it
            sheet.shareOrExport()
        }
    }
}
