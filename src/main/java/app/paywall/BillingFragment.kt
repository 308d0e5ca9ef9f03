/*
 * Base paywall fragment that closes itself once the billing manager reports premium, starts a
 * subscription purchase when a "start_subscription" fragment result reaches the activity, and
 * places a close button that fades in after a delay. Subclasses supply onCloseClicked and must
 * assign billingProvider before onViewCreated, since both listeners and startSubscription read it.
 * A purchase stores subsId, queries that id as a subscription, and hands the async result to
 * CallbackAdapter with the manager, activity and id.
 */
package app.paywall

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.proto.dp
import app.main.Throttler
import app.callback2.CallbackAdapter
import app.filter.BaseBindingFragment
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.QueryProductDetailsParams
import kotlin.random.Random

abstract class BillingFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    lateinit var billingProvider: BillingManager
    val throttler = Throttler()

    private var subsId: String by subsIdDelegate

    @Suppress("OPT_IN_USAGE")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with this fragment as lifecycle owner; a false value does nothing, so only
        // premium closes the paywall.
        billingProvider.premiumStateLiveData.observe(this) { isPremium ->
            if (isPremium) {
                debugInfo("Premium state = true")
                onCloseClicked()
            }
        }

        // Any fragment on the activity can request a purchase with a Bundle holding "productId"; a
        // missing id makes the !! throw. Results are acted on only when throttler.tryInvoke
        // returns true.
        requireActivity().supportFragmentManager.setFragmentResultListener("start_subscription", this) { _, args ->
            if (throttler.tryInvoke()) {
                val productId = args.getString("productId")
                startSubscription(productId!!)
            }
        }
    }

    fun positionCloseButton(closeButton: View, gravity: Int) {
        val layoutParams = closeButton.layoutParams as ConstraintLayout.LayoutParams

        // The margin is the platform status bar dimen if present, otherwise the visible window
        // frame's top, and dp(36) if a lookup throws.
        layoutParams.topMargin = try {
            val resources = requireActivity().resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                val rect = Rect()
                val window = requireActivity().window
                window.decorView.getWindowVisibleDisplayFrame(rect)
                rect.top
            }
        } catch (e: Exception) {
            e.printStackTrace()
            requireActivity().dp(36)
        }

        // NO_GRAVITY picks start or end at random on each call, and the opposite side is unset so
        // only one constraint applies.
        when (gravity) {
            Gravity.START -> {
                layoutParams.startToStart = ConstraintSet.PARENT_ID
                layoutParams.endToEnd = ConstraintSet.UNSET
            }

            Gravity.NO_GRAVITY -> {
                if (Random.nextBoolean()) {
                    layoutParams.startToStart = ConstraintSet.PARENT_ID
                    layoutParams.endToEnd = ConstraintSet.UNSET
                } else {
                    layoutParams.endToEnd = ConstraintSet.PARENT_ID
                    layoutParams.startToStart = ConstraintSet.UNSET
                }
            }

            else -> {
                layoutParams.endToEnd = ConstraintSet.PARENT_ID
                layoutParams.startToStart = ConstraintSet.UNSET
            }
        }
        closeButton.layoutParams = layoutParams

        // Taps do nothing until the button is enabled, when the fade to 0.7 alpha begins after 1.5
        // s.
        closeButton.isEnabled = false
        closeButton.alpha = 0f
        closeButton.animate()
            .setStartDelay(1500)
            .alpha(0.7f)
            .withStartAction {
                closeButton.isEnabled = true
            }.start()

        closeButton.setOnClickListener {
            onCloseClicked()
        }
    }

    abstract fun onCloseClicked()

    fun startSubscription(subsId: String) {
        this.subsId = subsId

        val billing = billingProvider
        val activity = requireActivity()
        val productDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(subsId)
                    .setProductType(ProductType.SUBS)
                    .build(),
            ),
        ).build()

        billing.getBillingClient()
            .queryProductDetailsAsync(productDetailsParams, CallbackAdapter(billing, activity, subsId, 14))
    }
}
