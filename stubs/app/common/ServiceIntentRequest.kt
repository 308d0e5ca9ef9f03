// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.common

import android.content.Intent
import java.util.concurrent.CompletableFuture

class ServiceIntentRequest(val intent: Intent) {
    val result = CompletableFuture<Any?>()
}
