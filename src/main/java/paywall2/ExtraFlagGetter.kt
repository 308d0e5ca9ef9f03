/*
 * Lazily reads one boolean intent extra: state 0 reads "first_start", any other reads
 * "show_inter", both default false.
 */
package paywall2

internal class ExtraFlagGetter (
    private val activity: PaywallActivity<*>,
    private val state: Int
) : Function0<Boolean> {

    override fun invoke(): Boolean =
        if(state == 0)
            activity.getIntent().getBooleanExtra("first_start", false) else {
            activity.getIntent().getBooleanExtra("show_inter", false)
        }
}
