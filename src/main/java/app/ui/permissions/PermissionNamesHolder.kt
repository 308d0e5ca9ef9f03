/*
 * Delegates permissionNames to BundleExtraSetter; PermissionFragment sets bundle before each write
 * and clears it afterwards.
 */
package app.ui.permissions

import app.bundle.BundleExtraSetter
import app.bundle.ThreadLocalState

internal object PermissionNamesHolder : ThreadLocalState() {
    var permissionNames: Array<String> by BundleExtraSetter
}
