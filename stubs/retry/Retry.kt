// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package retry

import android.content.Context

interface RetryPolicyProvider {
    fun localVersion(context: Context, id: String): Int
    fun remoteVersion(context: Context, id: String, flag: Boolean): Int
}

interface RetryDecider {
    fun select(context: Context, id: String, policy: RetryPolicyProvider): app.holder.RetryResult
}
