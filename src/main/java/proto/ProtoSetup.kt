/*
 * Initializes the default FirebaseApp from the given context; init must run before any Firebase
 * use.
 */
package proto

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Sets up Firebase before the application's component is built: remote config and the analytics
 * that logEvent reports to need the default FirebaseApp.
 */
object ProtoSetup {
    fun init(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
