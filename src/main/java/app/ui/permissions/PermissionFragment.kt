/*
 * Runs one runtime permission request from a dialog fragment and exposes the result as a deferred.
 * onCreate requests the names in permissions, and both result callbacks feed handleGrantResults,
 * which completes permissionJob and dismisses. awaitPermissions suspends on that job. permissions
 * must be set before onCreate, or the fragment dismisses at once. If the system returns no grant
 * results, the request is retried through a fallback activity, whose result comes back in
 * onActivityResult.
 */
package app.ui.permissions

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.intent.ActivityIntentSpec
import splitties.init.appCtx
import app.scan.host.DefaultSingleton
import app.scan.host.PermissionDeniedResult
import app.scan.host.PermissionRequestResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import splitties.permissions.internal.PermissionRequestFallbackActivity

class PermissionFragment : DialogFragment() {

    var permissions: Array<String>? = null
    /**
     * Completed with either the first denied permission or DefaultSingleton.instance; its parent
     * job is cancelled when the fragment's lifecycle is destroyed.
     */
    val permissionJob: CompletableDeferred<PermissionRequestResult>
    //make the job cancel automatically.

    init {
        // With activeWhile set to INITIALIZED, the only state below it is DESTROYED, so the
        // observer cancels the job only on destruction.
        val activeWhile = Lifecycle.State.INITIALIZED
        require(activeWhile != Lifecycle.State.DESTROYED) {
            "DESTROYED is a terminal state that is forbidden for createJob(\u2026), to avoid leaks."
        }
        val job = SupervisorJob()
        when (lifecycle.currentState) {
            // A fragment that is already destroyed gets a cancelled job up front.
            Lifecycle.State.DESTROYED -> job.cancel()
            else -> GlobalScope.launch(Dispatchers.Main) {
                // Cancels the job once the lifecycle falls below activeWhile.
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (!source.lifecycle.currentState.isAtLeast(activeWhile)) {
                            source.lifecycle.removeObserver(this)
                            job.cancel()
                        }
                    }
                })
            }
        }
        permissionJob = CompletableDeferred(job)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) = handleGrantResults(grantResults)

    //in case using the fallback activity:
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = handleGrantResults(
        checkNotNull(data).extras!!["grantResult"] as IntArray
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val permissionNames = permissions
        // Request code 1 is fixed, and neither callback checks it.
        if (permissionNames != null) requestPermissions(permissionNames, 1)
        if (permissionNames == null) dismissAllowingStateLoss()
    }

    suspend fun awaitPermissions(): PermissionRequestResult = try {
        permissionJob.await()
    } finally {
        // Failures from dismissing are swallowed so they cannot replace the awaited result or its
        // exception.
        runCatching { dismissAllowingStateLoss() }
    }

    fun handleGrantResults(grantResults: IntArray) {
        // Without names there is nothing to match the results against, so the call does nothing.
        val permissionNames = permissions ?: return
        // An empty result means the request was cancelled or interrupted. The names are passed to
        // the fallback activity, and the job stays pending until that activity's result arrives.
        if (grantResults.isEmpty()) {
            val context = appCtx
            val intentSpec = PermissionRequestFallbackActivity.a.spec as ActivityIntentSpec
            val intent = Intent(context, PermissionRequestFallbackActivity::class.java)
            val extrasSpec = intentSpec.extrasSpec as PermissionNamesHolder
            val extras = intent.extras ?: Bundle()
            try {
                // PermissionNamesHolder writes into the spec's bundle, which is cleared in finally so
                // no stale bundle is kept.
                extrasSpec.bundle = extras
                extrasSpec.permissionNames = permissionNames
            } finally {
                extrasSpec.bundle = null
            }
            intent.replaceExtras(extras)
            startActivityForResult(intent, 1)
            return
        }
        try {
            // grantResults follows the order of permissionNames. For example, [GRANTED, DENIED]
            // gives index 1, so the result names permissionNames[1]. When every permission is
            // granted the index is -1, which yields DefaultSingleton.instance.
            permissionJob.complete(
                grantResults.indexOfFirst { it != PackageManager.PERMISSION_GRANTED }
                    .let { if (it == -1) DefaultSingleton.instance else {
                        permissionNames[it].let { permissionName ->
                            if (shouldShowRequestPermissionRationale(permissionName)) PermissionDeniedResult(permissionName)
                            else PermissionDeniedResult(permissionName)
                        }
                    } }
            )
        } finally {
            // The fragment is dismissed even if completing the job throws.
            dismissAllowingStateLoss()
        }
    }
}
