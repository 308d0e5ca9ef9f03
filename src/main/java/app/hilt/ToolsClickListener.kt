/*
 * Routes taps on the tools screen's items by a fixed index. Each branch logs its own analytics
 * event. Every branch except the feature request passes the view to ClickRouter along with the
 * tools fragment.
 */
package app.hilt

import android.view.View
import app.bridge.ClickRouter
import app.dialog.NewToolRequestDialog
import app.proto.logEvent

class ToolsClickListener(
    private val fragment: ToolsFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The routing branches unwrap v with !!, so they throw when the view is null.
        when (index) {
            0 -> {
                logEvent(event = "click_main_tools_sign")
                ClickRouter.route(fragment, v!!)
            }
            1 -> {
                logEvent(event = "click_main_tools_splitpdf")
                ClickRouter.route(fragment, v!!)
            }
            2 -> {
                logEvent(event = "click_main_tools_mergepdf")
                ClickRouter.route(fragment, v!!)
            }
            3 -> {
                logEvent(event = "click_main_tools_feature_request")
                // Shows the feature-request dialog in the fragment's child fragment manager under
                // a fixed tag. This branch never reads v, so it is the only one that works with a
                // null view.
                fragment.childFragmentManager.let { NewToolRequestDialog().show(it, "new_feature_request") }
            }
            4 -> {
                logEvent(event = "click_main_tools_watermark")
                ClickRouter.route(fragment, v!!)
            }
            5 -> {
                logEvent(event = "click_main_tools_compress")
                ClickRouter.route(fragment, v!!)
            }
            6 -> {
                logEvent(event = "click_main_tools_img2pdf")
                ClickRouter.route(fragment, v!!)
            }
            7 -> {
                logEvent(event = "click_main_tools_scanid")
                ClickRouter.route(fragment, v!!)
            }
            8 -> {
                logEvent(event = "click_main_tools_qrcode")
                ClickRouter.route(fragment, v!!)
            }
            9 -> {
                logEvent(event = "click_main_tools_importpdf")
                ClickRouter.route(fragment, v!!)
            }
            10 -> {
                logEvent(event = "click_main_tools_pdf2word")
                ClickRouter.route(fragment, v!!)
            }
            else -> {
                // Index 11, and any value outside 0 to 10, is handled as text extraction.
                logEvent(event = "click_main_tools_extracttext")
                ClickRouter.route(fragment, v!!)
            }
        }
    }
}
