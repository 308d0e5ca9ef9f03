/*
 * Suspends while PermissionUtils requests POST_NOTIFICATIONS through the activity's fragment
 * manager and lifecycle; the outcome is not returned to callers.
 */
package app.main.listeners

import android.Manifest
import app.proto.PermissionUtils
import org.lanriza.pdf.scanner.document.scan.ui.activities.main.MainActivity

suspend fun NotificationPermissionRequest(activity: MainActivity) {
    PermissionUtils.requestPermission(
        activity.supportFragmentManager,
        activity.lifecycle,
        Manifest.permission.POST_NOTIFICATIONS,
    )
}
