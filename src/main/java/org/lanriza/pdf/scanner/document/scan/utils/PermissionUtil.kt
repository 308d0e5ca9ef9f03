/*
 * Checks runtime permissions through ContextCompat: camera access, and image read access with the
 * permission chosen by API level.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object PermissionUtil {
    /**
     * A single global value shared by all users of this object.
     */
    var isRequestPerm = false
    private fun isPermissionGranted(
        context: Context, permission: String
    ): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun isCamera(
        context: Context
    ): Boolean {
        return isPermissionGranted(context, android.Manifest.permission.CAMERA)
    }

    fun isRead(
        context: Context
    ): Boolean {
        // From API 33 (Tiramisu), image access is granted as READ_MEDIA_IMAGES, and below that
        // READ_EXTERNAL_STORAGE covers it.
        return if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isPermissionGranted(context, android.Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            isPermissionGranted(context, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

}
