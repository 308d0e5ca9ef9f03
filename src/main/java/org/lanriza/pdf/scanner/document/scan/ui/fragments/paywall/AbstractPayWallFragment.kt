/*
 * Base paywall screen that closes itself once premium is active and starts a subscription when a
 * product id arrives through the activity's fragment results. Each premium state change from
 * BillingProvider may log a purchase event and then post "close_paywall". Subclasses supply the
 * layout and call setupCloseButton on their close view. The chosen product id lives in the
 * fragment arguments through subsId.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments.paywall

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBinding
import kotlin.random.Random
import org.lanriza.pdf.scanner.document.scan.billing.BillingProvider
import org.lanriza.pdf.scanner.document.scan.ui.fragments.CommonFragment
import org.lanriza.pdf.scanner.document.scan.utils.CodeThrottle
import org.lanriza.pdf.scanner.document.scan.utils.statusBarHeight
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic
import org.lanriza.pdf.scanner.document.scan.utils.logD
import splitties.fragmentargs.arg

abstract class AbstractPayWallFragment<VB : ViewBinding> : CommonFragment<VB>() {

    val throttler = CodeThrottle()

    /**
     * Backed by the arguments bundle through the splitties arg delegate, so the value stays with
     * the fragment's arguments.
     */
    protected var subsId: String by arg()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData sends the latest value when observing starts, so a user who is already premium
        // closes the paywall at once.
        BillingProvider.premiumStateLiveData.observe(this) { premState ->
            logD { "premium state in paywall: isPremium = ${premState.isPremium}" }
            if (premState.isPremium) {
                // Logs only when the paywall was opened with a non-blank source and the purchase
                // was not restored; productId "p" from source "menu" gives "iap_p_menu".
                arguments?.getString("open_paywall_from")?.let { openBtnId ->
                    if (openBtnId.isNotBlank() && !premState.isRestored) {
                        // runCatching keeps an analytics failure from stopping the close below.
                        runCatching { logAnalytic("iap_${premState.productId}_$openBtnId") }
                    }
                }
                // Sent through the parent fragment manager, and tagged as an automatic close,
                // unlike the close button's empty bundle.
                setFragmentResult("close_paywall", bundleOf("custom_event" to "auto_paywall_close"))
            }

        }

        // Results without "product_id" are ignored.
        requireActivity().supportFragmentManager.setFragmentResultListener("start_subscription", this) { _, result ->
            val productId = result.getString("product_id") ?: return@setFragmentResultListener
            startSubscription(productId)
        }
    }

    /**
     * Empty by default; subclasses may override it.
     */
    open fun premLoaded() {
    }

    fun setupCloseButton(close: View) {
        val lp = close.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = requireActivity().statusBarHeight
        // Pin the close button to a random side of the parent
        if (Random.nextBoolean()) {
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // Clearing the opposite constraint keeps the button pinned to one edge and not centred
            // between both.
            lp.endToEnd = ConstraintLayout.LayoutParams.UNSET
        } else {
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            lp.startToStart = ConstraintLayout.LayoutParams.UNSET
        }
        close.layoutParams = lp

        // The button stays hidden and unclickable until the fade to 70% opacity starts 1500 ms
        // later, when withStartAction enables it.
        close.isEnabled = false
        close.alpha = 0F
        close.animate().setStartDelay(1500).alpha(0.7f).withStartAction {
            close.isEnabled = true
        }.start()
        close.setOnClickListener {
            requireActivity().supportFragmentManager.setFragmentResult("close_paywall", bundleOf())
        }
    }

    fun startSubscription(subsId: String) {
        // Stored before the billing flow starts, so the id is already in the arguments when that
        // flow runs.
        this.subsId = subsId
        BillingProvider.startSubscription(requireActivity(), subsId)
    }

    companion object {
        const val TAG = "PDFSCN"
    }
}
