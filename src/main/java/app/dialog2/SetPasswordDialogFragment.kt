/*
 * A bottom-sheet dialog where the user enters and confirms a password, with Hilt wiring around the
 * fragment. The attach callbacks build a component context wrapper and request the component once.
 * getContext and the layout inflater then hand out that wrapper in place of the plain context.
 * onViewCreated connects the buttons and the text watchers to the binding from
 * createContentBinding.
 */
package app.dialog2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import app.dialog.BaseBottomSheetFragment
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.lanriza.pdf.scanner.document.scan.databinding.DialogSetPasswordBinding

/** Dialog fragment that lets the user enter and confirm a password. */
class SetPasswordDialogFragment : BaseBottomSheetFragment<ViewBinding>(false), GeneratedComponentManager<Any> {
    /**
     * Reads the "path" argument on first access and throws if it is missing.
     */
    val directory by lazy { requireNotNull(requireArguments().getString("path")) }

    /** True while the password is being saved; further taps on the button are ignored. */
    var isSaving = false
    private var componentContext: ContextWrapper? = null
    private var usesHiltContext = false
    /**
     * Before attach this returns null, unless the flag read in injectContextIfNeeded is set.
     * Otherwise it returns the wrapper, creating it first if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !usesHiltContext) {
            return null
        } else {
            injectContextIfNeeded()
            return componentContext
        }
    }
    private fun injectContextIfNeeded() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Reads the library flag once, together with the wrapper, because both are set only
            // while componentContext is still null.
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // A wrapper left from an earlier attach must belong to the same activity, so a retained
        // fragment that is attached to a new activity fails here.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        injectContextIfNeeded()
        // The injected flag makes sure the component is requested only once across both onAttach
        // overloads.
        if (!injected) {
            injected = true
            this.generatedComponent()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectContextIfNeeded()
        if (!injected) {
            injected = true
            this.generatedComponent()
        }

    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater so that inflated views get the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Listener kind 0 is for cancel and kind 1 is for the set button. The binding must already
     * exist here, and it has to be the DialogSetPasswordBinding made by createContentBinding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!! as DialogSetPasswordBinding).cancel.setOnClickListener(SetPasswordClickListener(this, 0))
        (binding!! as DialogSetPasswordBinding).setPassBtn.setOnClickListener(SetPasswordClickListener(this, 1))
        val passwordBinding = binding!! as DialogSetPasswordBinding
        val passwordEditText = passwordBinding.passwordEditText
        // Watcher 0 goes on the password field and watcher 1 goes on the confirm field, and both
        // share the same binding.
        passwordEditText.addTextChangedListener(PasswordFieldWatcher(passwordBinding, 0))
        val confirmEditText = passwordBinding.confirmEditText
        confirmEditText.addTextChangedListener(PasswordFieldWatcher(passwordBinding, 1))
    }

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false
    /**
     * Uses double-checked locking. The volatile field lets a thread that skips the lock see a
     * manager built under it.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }

        return componentManager!!.generatedComponent()
    }


    /** Closes the dialog (cancel, or the password was saved). */
    fun refreshLock() {
        dismiss()
    }

    override fun createContentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // attachToParent is false, so adding the view to the container is left to the base class.
        return DialogSetPasswordBinding.inflate(inflater, container, false)
    }


}
