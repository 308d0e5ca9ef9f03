/*
 * Gathers small implementations of several callback interfaces with helpers that build and show a
 * password dialog. Accept sends an app set request over the service binder and lets the callback
 * finish the task. Select picks a retry direction from local and remote versions. The companion
 * helpers pack the uri, result key, lock type and any extra pairs into the fragment's arguments,
 * then show it.
 */
package app.valnolia

import android.content.Context
import android.os.Parcel
import androidx.fragment.app.FragmentManager
import appset.AppSetServiceClient
import appset.AppSetServiceProxy
import appset.ParcelHelper
import androidx.core.os.bundleOf
import callbacks.AppSetIdCallback
import calls.FragmentBase
import calls.ServiceCaller
import clients.ServiceClient
import com.google.android.gms.appset.zza
import config.ConfigContext
import app.dialog2.PasswordDialogFragment
import app.dialog2.PasswordPurpose
import digest.DigestUpdater
import app.holder.RetryResult
import lists.ListClearer
import modules.ConfigModuleA
import pool.PooledObject
import retry.RetryDecider
import retry.RetryPolicyProvider
import services.ServiceRegistry
import settings.Settings
import tasks.TaskResultSource
import java.security.MessageDigest
import java.util.Collections

class ValnoLiaDialogs : ConfigModuleA, RetryDecider, ServiceCaller, ListClearer, DigestUpdater, FragmentBase {

    override fun accept(client: Any, task: Any) {
        val serviceClient: ServiceClient = client as AppSetServiceClient
        val completion = task as TaskResultSource
        val service = serviceClient.getService() as AppSetServiceProxy
        val request = zza(null, null)
        val callback = AppSetIdCallback(completion)
        // Sends the request to the app set service over its binder; the reply goes to the callback.
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        val marker = ParcelHelper.FLAG
        // The 1 marks that a non-null parcelable follows, as in standard AIDL marshalling; the
        // request's own fields come next, then the callback binder.
        data.writeInt(1)
        request.writeToParcel(data, 0)
        data.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            // Transaction code 1 with flags 0 is a blocking call; readException rethrows any
            // exception the service wrote. The finally block recycles both parcels even when
            // either call throws.
            service.remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    override fun clear(list: Any) {
        (list as MutableList<*>).clear()
    }

    /**
     * The remote version is only queried when the local version is 0, so remoteVersion stays unset
     * otherwise. For example, a local version of 3 gives selection -1, while local 0 and remote 2
     * give selection 1. When both are 0, selection keeps whatever RetryResult sets by default.
     */
    override fun select(context: Context, id: String, policy: RetryPolicyProvider): RetryResult {
        val result = RetryResult(5)
        if (policy.localVersion(context, id).also { result.localVersion = it } != 0) {
            result.selection = -1
        } else if (policy.remoteVersion(context, id, true).also { result.remoteVersion = it } != 0) {
            result.selection = 1
        }
        return result
    }

    override fun create(registry: ServiceRegistry): Any {
        val shared = ConfigContext.DEFAULT
        val settings = registry.get(Settings::class.java)
        // Each call returns a new ConfigContext built with 0.
        return ConfigContext(0)
    }

    override fun newInstance(): Any {
        return PooledObject()
    }

    // Adds nothing to the digest.
    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {}

    companion object {
        /**
         * Uses the result key "enter_pass" unless one is given, and always uses the ValnoLia
         * purpose.
         */
        fun showWithDefaults(
            fragmentManager: FragmentManager,
            uri: String,
            resultKey: String = "enter_pass",
            vararg extraArgs: Pair<String, Any>
        ) {
            show(
                fragmentManager,
                uri,
                resultKey,
                PasswordPurpose.ValnoLia,
                *extraArgs
            )
        }
        
        fun show(
            fragmentManager: FragmentManager,
            uri: String,
            resultKey: String,
            lockType: PasswordPurpose,
            vararg extraArgs: Pair<String, Any>
        ) {
            val dialog = createDialog(uri, resultKey, lockType, *extraArgs)
            // All dialogs shown here share the "pass_dialog" tag.
            dialog.show(fragmentManager, "pass_dialog")
        }
        
        fun createDialog(
            uri: String,
            resultKey: String,
            lockType: PasswordPurpose,
            vararg extraArgs: Pair<String, Any>
        ): PasswordDialogFragment {
            val fragment = PasswordDialogFragment()
            // The lock type is stored by its enum name, not as the enum itself.
            val args = arrayListOf<Pair<String, Any>>(
                "uri" to uri,
                "result" to resultKey,
                "lock_type" to lockType.name
            )
            if (extraArgs.isNotEmpty()) {
                args.ensureCapacity(args.size + extraArgs.size)
                Collections.addAll(args, *extraArgs)
            }
            // bundleOf puts pairs in list order, so an extra pair with a key such as "uri"
            // overwrites the base value.
            fragment.arguments = bundleOf(*args.toTypedArray())
            return fragment
        }
    }
}
