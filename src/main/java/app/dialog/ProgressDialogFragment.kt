/*
 * Shows a dialog that holds only the ProgressBarBinding layout, and on each resume replaces its
 * window background with a ColorDrawable of ColorRes.colorTransparent. The Hilt wiring follows the
 * same path as the other dialogs. Each onAttach builds a ContextWrapper once and the component
 * once, getContext() and the cloned inflater hand out that wrapper, and the component manager is
 * created lazily with double-checked locking.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.core.content.ContextCompat
import dagger.hilt.android.flags.FragmentGetContextFix
import components.ComponentOwner
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import org.lanriza.pdf.scanner.document.scan.databinding.ProgressBarBinding
import app.resources2.ColorRes
import dagger.hilt.internal.Preconditions

class ProgressDialogFragment : DialogFragment(),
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

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume() on every resume and is skipped when there is no dialog or
        // window; context!! throws if getContext() returns null.
        dialog?.window?.let { window ->
            val color = ContextCompat.getColor(context!!, ColorRes.colorTransparent)
            window.setBackgroundDrawable(ColorDrawable(color))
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
        // The flag makes repeated attaches build the component only once.
        if (!injected) {
            injected = true
            // Resolves the generated component as this fragment's injector.
            generatedComponent()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Theme 0 applies no override style, so the builder takes its style from the context.
        return MaterialAlertDialogBuilder(requireContext(), 0).apply {
            setView(ProgressBarBinding.inflate(layoutInflater).root)
        }.create()
    }

}
