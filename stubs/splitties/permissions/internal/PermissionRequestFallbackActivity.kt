// Stand-in for splitties-permissions' fallback activity (the library is not served): asks for the permissions named in its extras and returns the grant results as "grantResult".
package splitties.permissions.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.intent.ActivityIntentSpec
import app.ui.permissions.PermissionNamesHolder

class PermissionRequestFallbackActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val names = intent.getStringArrayExtra("permissionNames")
        if (names == null) finish() else requestPermissions(names, 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        setResult(RESULT_OK, Intent().putExtra("grantResult", grantResults))
        finish()
    }

    companion object a {
        val spec = ActivityIntentSpec(PermissionNamesHolder)
    }
}
