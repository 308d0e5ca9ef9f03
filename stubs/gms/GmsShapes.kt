// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package gms

import com.google.android.gms.common.ConnectionResult

interface ConnectionFailedListener {
    fun onConnectionFailed(result: ConnectionResult)
}

class Connection {
    interface ResultListener {
        fun onResult(result: ConnectionResult)
    }

    @JvmField var failureListener: ResultListener? = null

    fun scopes(): Set<Any?> = throw UnsupportedOperationException()
    fun connect(account: Any?, scopes: Set<Any?>): Unit = throw UnsupportedOperationException()
}
