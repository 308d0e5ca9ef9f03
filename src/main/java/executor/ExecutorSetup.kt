/*
 * Passes the given context to Splitties' injectAsAppCtx; helpers that read the app context need
 * this to have run first.
 */
package executor

import android.content.Context
import splitties.init.injectAsAppCtx

/**
 * Makes the application context the one that the context-free helpers (system services, toasts,
 * preferences) use.
 */
object ExecutorSetup {
    fun setup(context: Context) {
        context.injectAsAppCtx()
    }
}
