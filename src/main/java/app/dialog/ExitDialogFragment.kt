/*
 * Asks the user to confirm leaving: the positive button finishes the host activity and the
 * negative one closes the dialog. The Hilt wiring follows the same path as the other dialogs. Each
 * onAttach builds a ContextWrapper once and the component once, getContext() and the cloned
 * inflater hand out that wrapper, and the component manager is created lazily with double-checked
 * locking. The view comes from ExitLayoutBinding with its exitNative part hidden, and the dialog
 * window dims what lies behind it.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.flags.FragmentGetContextFix
import components.ComponentOwner
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import org.lanriza.pdf.scanner.document.scan.databinding.ExitLayoutBinding
import org.lanriza.pdf.scanner.document.scan.R
import androidx.fragment.app.DialogFragment
import dagger.hilt.internal.Preconditions

class ExitDialogFragment : DialogFragment(),
    ComponentOwner {
    private var componentContext: ContextWrapper? = null
    private var contextInjected: Boolean = false

    // Created lazily under componentLock.
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentLock = Any()

    private var injected: Boolean = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentWrapper = componentContext
        // On a repeat attach, the existing wrapper must resolve to this same activity; otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(
            componentWrapper == null || FragmentComponentManager.findActivity(
                componentWrapper
            ) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        inject()
    }

    // Nothing is saved for this dialog.
    override fun onSaveInstanceState(outState: Bundle) {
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
        // returns the wrapper, building it if needed.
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
            // Nothing is injected here; the component is only built.
            generatedComponent()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The host must be an AppCompatActivity, and the fragment must be attached; otherwise the
        // cast throws.
        val hostActivity = activity as AppCompatActivity
        // Declared before the binding so the negative button's lambda can capture it; it is
        // assigned only after create(), so a tap before then dismisses nothing.
        var exitDialog: Dialog? = null
        val binding = ExitLayoutBinding.inflate(hostActivity.layoutInflater).apply {
            // Finishes the host activity directly, without dismissing the dialog first.
            positiveBtn.setOnClickListener { hostActivity.finish() }
            negativeBtn.setOnClickListener { exitDialog?.dismiss() }
        }
        // GONE keeps the exitNative part hidden and takes it out of the layout.
        binding.exitNative.root.visibility = View.GONE
        // Converts 4 dp to pixels with truncation: at density 2.625 this is 10.5, which becomes
        // 10; at density 2.0 it is 8.
        val inset = (4 * hostActivity.resources.displayMetrics.density).toInt()

        return MaterialAlertDialogBuilder(hostActivity, R.style.MaterialAlertDialogRounded_8).apply {
            setBackgroundInsetStart(inset)
            setBackgroundInsetEnd(inset)
            setView(binding.root)
        }.create().also {
            // A dim amount of 0.8 is set only when the dialog has a window.
            it.window?.setDimAmount(0.8f)
            exitDialog = it
        }
    }
}
