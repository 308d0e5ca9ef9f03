/*
 * Ties a dialog fragment to a Dagger Hilt component and puts the convert-process binding into a
 * rounded Material dialog. Both onAttach overloads build a ContextWrapper around the attached
 * context once, then build the component once through inject(). getContext() and the cloned layout
 * inflater then hand out that wrapper. The component manager is created on first request with
 * double-checked locking, and the binding is inflated on first use.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.flags.FragmentGetContextFix
import components.ComponentOwner
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import org.lanriza.pdf.scanner.document.scan.databinding.DialogConvertProcessBinding
import org.lanriza.pdf.scanner.document.scan.R
import dagger.hilt.internal.Preconditions

/**
 * Non-cancelable dialog showing the convert-process layout.
 */
class ConvertProcessDialogFragment : DialogFragment(),
    ComponentOwner {
    private var componentContext: ContextWrapper? = null
    /**
     * Taken from the Hilt flag when the wrapper is first built; when true, getContext() keeps
     * returning the wrapper even after the base context is gone.
     */
    private var contextInjected: Boolean = false

    // Created lazily under componentLock.
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentLock = Any()

    private var injected: Boolean = false
    val binding by lazy {
        DialogConvertProcessBinding.inflate(layoutInflater)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentWrapper = componentContext
        // On a repeat attach, the existing wrapper must resolve to this same activity; otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(
            componentWrapper == null || FragmentComponentManager.findActivity(
                componentWrapper
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        inject()
    }

    /**
     * super.onAttach(context) can also call the Activity overload, so this setup may run twice in
     * one attach; the null check and the injected flag make the second run do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        inject()
    }

    /**
     * Clones the inflater with a [ContextWrapper] that leads back to this fragment.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                layoutInflater,
                this
            )
        )
    }

    override fun getContext(): Context? {
        // Returns null only when there is no base context and the flag is false; otherwise it
        // returns the wrapper, building it first if needed.
        return if (super.getContext() == null && !contextInjected) {
            null
        } else {
            initComponentContext()
            componentContext
        }
    }

    override fun generatedComponent(): Any {
        return componentManager()!!.generatedComponent()
    }

    private fun componentManager(): FragmentComponentManager? {
        // The unlocked read skips the lock once the field is set, and the locked re-read keeps two
        // threads from each creating a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager
    }

    fun initComponentContext() {
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this
                )
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            injected = true
            // Resolves the generated component as this fragment's injector.
            generatedComponent()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With cancelable false, back presses and outside taps leave the dialog open, so only code
        // can dismiss it.
        isCancelable = false

        return MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogRounded).apply {
            setView(binding.root)
        }.create()
    }

}
