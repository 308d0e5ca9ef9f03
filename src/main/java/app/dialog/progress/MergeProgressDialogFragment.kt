/*
 * Shows a non-cancelable dialog whose progress bar counts merged files against the number of
 * distinct files in the activity-scoped FileSelectionViewModel. A DispatchObserver on the view
 * model's progress LiveData moves the bar. When the value reaches the maximum, it calls the
 * listener and dismisses the dialog. The host context must implement FinishListener; it is stored
 * in onAttach and cleared in onDetach. The rest wires Hilt: attach creates a context wrapper, and
 * the component is built lazily and requested once per instance.
 */
package app.dialog.progress

import app.vmdelegate.ViewModelDelegate
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import dagger.hilt.internal.Preconditions
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import components.ComponentOwner
import selection.FileSelectionViewModel
import org.lanriza.pdf.scanner.document.scan.databinding.DialogLineProgressBinding
import app.resources2.StringIds
import app.resources2.StyleIds

class MergeProgressDialogFragment : DialogFragment(), ComponentOwner {
    var listener: FinishListener? = null

    /**
     * ComponentProvider kinds 0, 2 and 1 supply the activity's store, factory and creation extras,
     * so this dialog reads the same view model instance as its activity.
     */
    val viewModelLazy = ViewModelDelegate(
        FileSelectionViewModel::class,
        ComponentProvider(this,0),
        ComponentProvider(this,2),
        ComponentProvider(this,1)
    )
    /**
     * Inflated on first use through layoutInflater, which comes from onGetLayoutInflater and so
     * carries the Hilt context wrapper.
     */
    val binding: DialogLineProgressBinding by
    lazy { DialogLineProgressBinding.inflate(layoutInflater) }
    
    var componentManager: ContextWrapper? = null
    /**
     * When true, getContext returns the wrapper even after the fragment's base context has gone
     * null.
     */
    var contextInitialized: Boolean = false
    // Guards creation of componentHolder.
    val lock = Any()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentManager
        // A second attach is allowed only when the existing wrapper belongs to the same activity;
        // otherwise checkState throws.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentManager()
        // injected is shared by both onAttach overloads, so generatedComponent runs only on the
        // first attach.
        if (!injected) {
            injected = true
            generatedComponent()
        }
    }
    /**
     * Returns null only when the base context is null and the context-fix flag was not set; in
     * every other case it returns the wrapper, creating it if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInitialized) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }
    fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager =  FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // The flag is read from the base context once, together with the wrapper's creation.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
    @Volatile
    var componentHolder: FragmentComponentManager? = null
    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * check under lock stops two threads from both creating a manager.
     */
    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(lock) {
                if (componentHolder == null) {
                    componentHolder =
                        FragmentComponentManager(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    var injected: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The user cannot close the dialog, so it stays up until the progress reaches the maximum.
        isCancelable = false

        // Duplicates count once, e.g. files [a, b, a] give a maximum of 2.
        binding.progressIndicator.max =
            viewModelLazy.value.files.toSet().size
        binding.progressIndicator.progress = 0

        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        viewModelLazy.value.progress.observe(
            this,
            DispatchObserver(0,this)
        )
        val builder = MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialogRounded)
        val message = getString(StringIds.msg_wait_file_merge)
        builder.setMessage(message)
        builder.setView(binding.root)
        val dialog: AlertDialog = builder.create()
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injected) {
            injected = true
            generatedComponent()
        }
        // A host that does not implement FinishListener fails attachment with ClassCastException.
        listener =
            if (context is FinishListener)
                context
            else throw ClassCastException(
                "The activity calling ProgressDialog should implement a FinishCallback"
            )
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater into the Hilt context wrapper, so inflated views resolve that
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

}
