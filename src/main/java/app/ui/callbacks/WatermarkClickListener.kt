/*
 * Routes clicks on the watermark screen by type. Types 0 and 1 make the same screen.t().c() call,
 * and only type 1 logs an event. Type 2 opens the watermark dialog, and type 3 clears the
 * watermark text and calls d() on the page adapter. Any other value shares: it shows a progress
 * dialog, stores it in screen.progressDialog, then runs WatermarkExportCoroutine.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.proto.logEvent
import app.dialog.ProgressDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.ui.activities.WatermarkActivity

class WatermarkClickListener(
        val activity: WatermarkActivity,
        val type: Int
    ) : View.OnClickListener {
        public override fun onClick(view: View) {
            val screen: WatermarkActivity = activity
            if (type == 0) {
                val backHandler = screen.t()
                backHandler.c()
                return
            }
            if (type == 1) {
                logEvent(null, "click_watermark_complete_done")
                val backHandler = screen.t()
                backHandler.c()
                return
            }
            if (type == 2) {
                logEvent(null, "click_watermark_complete_edit")
                screen.showWatermarkDialog()
                return
            }
            if (type == 3) {
                logEvent(null, "click_watermark_complete_clear")
                val watermarkSettings = screen.getWatermarkSettings()
                watermarkSettings.text = ""
                screen.pageAdapter.value.d()
                return
            }
            logEvent(null, "click_watermark_complete_share")
            val supportFragmentManager = screen.supportFragmentManager
            val progressDialogFragment = ProgressDialogFragment()
            progressDialogFragment.show(supportFragmentManager, "progress")
            screen.progressDialog = progressDialogFragment
            // The export decodes and writes every page, so it runs on the IO dispatcher inside the
            // activity's lifecycleScope.
            screen.lifecycleScope.launch(Dispatchers.IO) {
                WatermarkExportCoroutine(screen).run()
            }
        }
    }
