// Compile-time shape of another version's ad observer that DispatchLambda case 20 names; nothing
// constructs it (the program's ads are org.lanriza...ad_loader.AdsLoader and its subclasses).
package app.ads

abstract class AdLifecycleObserver {
    abstract val context: android.content.Context
    abstract val binding: androidx.viewbinding.ViewBinding?
}
