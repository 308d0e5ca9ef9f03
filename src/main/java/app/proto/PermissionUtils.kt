package app.proto

import android.content.pm.PackageManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import splitties.init.appCtx
import app.scan.host.DefaultSingleton
import app.ui.permissions.PermissionFragment

/**
 * Requests the given [permission] and returns the result.
 * If already granted, returns immediately without showing any dialog.
 */
suspend fun requestPermission(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    permission: String,
): Any {
    // Checking against the application context gives the same answer whichever host owns
    // fragmentManager.
    val context = appCtx
    // ✅ fast path if already granted
    if (context.checkSelfPermission(permission) ==
        PackageManager.PERMISSION_GRANTED
    ) {
        return DefaultSingleton.instance
    }

    // The fragment takes an array, so the single permission is wrapped in one.
    val fragment = PermissionFragment().apply {
        this.permissions = arrayOf(permission)
    }
    // Once the state is saved the dialog can't be shown, so wait for the host to resume
    if (fragmentManager.isStateSaved) {
        lifecycle.withResumed { }
    }
    fragment.show(fragmentManager, null)

    // This suspends until the fragment delivers the user's answer.
    return fragment.awaitPermissions()
}

/**
 * The request above in the form its callers use: PermissionUtils.requestPermission(...).
 */
object PermissionUtils {
    @JvmStatic
    suspend fun requestPermission(fragmentManager: FragmentManager, lifecycle: Lifecycle, permission: String): Any =
        app.proto.requestPermission(fragmentManager, lifecycle, permission)
}
