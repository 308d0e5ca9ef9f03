/*
 * Logs an analytics event each time a tab of the share/export sheet is selected. Leaving a tab or
 * selecting it again logs nothing.
 */
package app.dialog

import app.proto.logEvent
import com.google.android.material.tabs.TabLayout

class SheetTabListener(private val sheet: ShareExportSheet) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab counts as the picture tab, as does every position other than 0.
        val key = if (tab?.position == 0) "pdf" else "picture"
        logEvent(null, if (sheet.typeDialog == 1) "click_share_dialog_$key" else "click_export_dialog_$key")
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
