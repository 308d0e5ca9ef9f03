/*
 * Loads subscription offers through a fragment-scoped view model and shows the price line for the
 * single product whose id comes from the fragment arguments. onViewCreated reads that id, then
 * sets up the click handlers and starts the search, registers the observers, and schedules a glare
 * sweep. Both observers hide the progress bar. A matching price entry fills the premium text, and
 * any non-empty list calls premLoaded. Subclasses can override setObservers.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.ui.viewmodels.BuyViewModel
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.dp
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic

@AndroidEntryPoint
abstract class CommonPayWallFragment : AbstractPayWallFragment<PaywallViewBinding>() {

    companion object {
        const val TAG = "PDFSCN"
    }

    protected val viewModel: BuyViewModel by viewModels()

    // Sweeps the glare frame across the root view once it has been laid out
    private fun animateFlash() {
        // The glare starts one width to the left of its origin and ends one width past the root's
        // right edge. For example, at 3x density sizePx is 168, so on a 1080 px root it moves from
        // -168 to 1248.
        val sizePx = requireContext().dp(56).toFloat()
        useVB {
            // Posting waits for layout so that root.width is measured. Read earlier, the width
            // could still be zero and the sweep would stop short.
            root.post {
                glareFrame
                    .animate()
                    .translationX(root.width + sizePx)
                    .setDuration(1200)
                    .setStartDelay(1_000)
                    .setInterpolator(LinearInterpolator())
                    .withStartAction {
                        // The start action runs after the one-second delay, so the frame is made
                        // visible and moved off-screen only when motion begins.
                        with(glareFrame) {
                            visibility = View.VISIBLE
                            translationX = -sizePx
                        }
                    }
                    .start()
            }
        }
    }


    private fun initFields() {
        useVB {
            // The progress bar stays visible until either the error observer or the prices
            // observer hides it.
            progressBar.visibility = View.VISIBLE
            viewModel.searchSubscriptions()

            privacy?.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://policies.example/pdf-scanner")
                startActivity(intent)
            }

            terms?.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://policies.example/terms-conditions")
                startActivity(intent)
            }

            continueBtn.setOnClickListener {
                // Starting the purchase and both analytics events share one throttled block, so
                // they are gated together.
                throttler.throttle {
                    startSubscription(subsId)

                    logAnalytic("click_paywall_continue")
                    logAnalytic("click_paywall_cont_$subsId")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "price_id" becomes an empty string through orEmpty. This runs before the
        // observers are set because they compare each productId against subsId.
        requireArguments().getString("price_id").apply {
            subsId = this.orEmpty()
        }

        initFields()
        setObservers()
        animateFlash()

        useVB {
            setupCloseButton(close)
        }
    }

    protected open fun setObservers() {
        viewModel.error.observe(this) {
            useVB {
                progressBar.visibility = View.INVISIBLE
                // The view model's error message is shown as a short toast once loading stops.
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.prices.observe(this) {
            // An empty list is logged but still hides the progress bar. No text is shown and
            // premLoaded is skipped.
            if (it.isEmpty()) {
                Common.logFirebaseEvent("app_paywall_emptylist")
            }
            useVB {
                progressBar.visibility = View.INVISIBLE
                it.forEach { item ->
                    if (item.productId == subsId) {
                        // Periods are ISO 8601 duration codes. Any other value falls back to the
                        // month label.
                        val frequency = when (item.subscriptionPeriod) {
                            "P1M" -> {
                                getString(R.string.txt_price_month)
                            }

                            "P1W" -> {
                                getString(R.string.txt_price_week)
                            }

                            "P1Y" -> {
                                getString(R.string.txt_price_year)
                            }

                            else -> getString(R.string.txt_price_month)
                        }
                        val txtCancel = getString(R.string.cancel_anytime)
                        val cancelAnytime = txtCancel.lowercase()
                        val price = String.format(getString(R.string.text_trial), item.price)
                        // The line is the formatted trial price, then the period label, then a
                        // comma and the lowercased cancel notice.
                        val text = price + frequency + ", " + cancelAnytime
                        premText.text = text
                        premText.visibility = View.VISIBLE
                    }
                }

                // premLoaded runs whenever any entry arrived, even if none matched subsId.
                if (it.isNotEmpty()) {
                    premLoaded()
                }
            }
        }
    }
}
