// Compile-time shape of another version's paywall that CallbackAdapter's last kind names; nothing
// constructs it (the program's paywall closes itself: paywall2.PaywallActivity.closePaywall).
package premium

abstract class PremiumFragment : androidx.fragment.app.Fragment() {
    abstract fun close()
}
