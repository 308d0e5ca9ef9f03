/*
 * Password-entry dialog wired for Hilt injection. Its uri, lock purpose and view binding come
 * lazily from PasswordArgsProvider. onCreateDialog attaches the text watcher, submit and cancel
 * listeners, and builds a non-cancelable rounded dialog. Both onAttach overloads create the
 * context wrapper and request the component once. saveKey delivers the result to the parent
 * fragment manager under a key and closes the dialog, first removing the stored password when the
 * purpose is DocRemovePass.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.q2_2
import app.main.DispatchingClickListener as PasswordSubmitListener
import app.dialog.ResultDialogClickListener as PasswordCancelListener
import androidx.fragment.app.DialogFragment
import dagger.hilt.internal.Preconditions
import app.resources2.StringIds
import app.resources2.StyleIds
import app.main.PasswordStore
import org.lanriza.pdf.scanner.document.scan.utils.sendLocalBroadCast

import dagger.hilt.android.flags.FragmentGetContextFix
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.lanriza.pdf.scanner.document.scan.databinding.PasswordLayoutBinding
import components.ComponentOwner

class PasswordDialogFragment : DialogFragment(), ComponentOwner {
    /**
     * Set through updateState and cleared by PasswordVerifier when a check fails.
     */
    var unlocking = false
    private var contextWrapper: ContextWrapper? = null
    /**
     * When true, getContext keeps returning the wrapper even after the base context is gone.
     */
    private var hostCompat = false
    /**
     * Volatile so the double-checked creation in generatedComponent sees a fully built manager.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock: Any = Any()
    /**
     * Shared by both onAttach overloads so generatedComponent is requested only on the first
     * attach.
     */
    private var injected = false

    val uri by lazy { PasswordArgsProvider(this, 0)() as String }
    val lockType by lazy { PasswordArgsProvider(this, 1)() as PasswordPurpose }
    /**
     * Inflated once on first access, so the dialog and the helper classes all use the same views.
     */
    val binding by lazy { PasswordArgsProvider(this, 2)() as PasswordLayoutBinding }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Reattaching to a different activity fails here, because the cached wrapper belongs to
        // the first one.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        ensureInjected()
        if (!injected) {
            injected = true
            generatedComponent()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureInjected()
        if (!injected) {
            injected = true
            generatedComponent()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val base = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get the component-aware context wrapper instead of the plain one.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this))
    }

    override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = FragmentComponentManager(this)
                }
            }
        }
        return this.componentManager!!.generatedComponent()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        // Falls back to "enter_pass"; the submit listener receives this value.
        val result = arguments?.getString("result") ?: "enter_pass"
        binding.toolbar.setTitle(StringIds.str_protecteddocument)

        binding.passwordEditText.addTextChangedListener(q2_2(5, this))

        binding.setPassBtn.setOnClickListener(PasswordSubmitListener(this, 15, result))

        binding.cancel.setOnClickListener(PasswordCancelListener(this, 3))

        val builder = MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialogRounded)
        builder.setView(binding.root)

        return builder.create()
    }

    private fun ensureInjected() {
        if (this.contextWrapper == null) {
            val context = super.getContext()
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
            this.hostCompat = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /** Hands the checked password (in result) to whoever waits for key, then closes. */
    fun saveKey(result: Bundle, key: String) {
        // For DocRemovePass the stored password is removed and folders are told to refresh before
        // the result goes out.
        if (lockType == PasswordPurpose.DocRemovePass) {
            PasswordStore.removePassword(uri)
            requireContext().sendLocalBroadCast("update_dirs")
        }
        // Listeners registered for key on the parent fragment manager receive the bundle before
        // the dialog is dismissed.
        parentFragmentManager.setFragmentResult(key, result)
        dismiss()
    }

    fun updateState(unlocking: Boolean, cancelable: Boolean) {
        this.unlocking = unlocking
        isCancelable = cancelable
    }

    override fun getContext(): Context? {
        // Returns null once detached, unless the compat flag keeps the wrapper available.
        if (super.getContext() == null && !this.hostCompat) {
            return null
        }
        ensureInjected()
        return this.contextWrapper
    }
}
