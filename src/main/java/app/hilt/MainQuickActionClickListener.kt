/*
 * Maps a quick-action button's fixed index to an analytics event name, logs it, then hands the
 * clicked view to ClickRouter together with the main fragment.
 */
package app.hilt

import android.view.View
import app.bridge.ClickRouter
import app.proto.logEvent

class MainQuickActionClickListener(
    private val fragment: MainFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Indexes 0 to 6 each have their own event. Any other index, negative or above 6, is
        // logged as the more-tools action. Every branch unwraps v with !!, so a null view throws.
        when (index) {
            0 -> {
                logEvent(event = "click_main_qp_img2pdf")
                ClickRouter.route(fragment, v!!)
            }
            1 -> {
                logEvent(event = "click_main_qp_scanid")
                ClickRouter.route(fragment, v!!)
            }
            2 -> {
                logEvent(event = "click_main_add_folder")
                ClickRouter.route(fragment, v!!)
            }
            3 -> {
                logEvent(event = "click_main_qp_qrcode")
                ClickRouter.route(fragment, v!!)
            }
            4 -> {
                logEvent(event = "click_main_qp_importpdf")
                ClickRouter.route(fragment, v!!)
            }
            5 -> {
                logEvent(event = "click_main_qp_pdf2word")
                ClickRouter.route(fragment, v!!)
            }
            6 -> {
                logEvent(event = "click_main_qp_extracttext")
                ClickRouter.route(fragment, v!!)
            }
            else -> {
                logEvent(event = "click_main_qp_moretools")
                ClickRouter.route(fragment, v!!)
            }
        }
    }
}
