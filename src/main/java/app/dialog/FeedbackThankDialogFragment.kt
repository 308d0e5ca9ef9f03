/*
 * Shows the feedback thank-you content in a BindingDialogFragment and wires the fragment to a
 * component from the app's own ComponentManager. Each onAttach builds a ComponentContextWrapper
 * once and the component once, and getContext() and the cloned inflater hand out that wrapper. The
 * manager is created lazily with double-checked locking. createContentBinding supplies a
 * DialogFeedbackThankBinding, and onViewCreated attaches FeedbackThankClickListener to its confirm
 * and close buttons. A block registered with whenAtState(DESTROYED) sets the binding to null.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.codec.GooglePlayUtils
import components.ComponentOwner
import managers.ComponentContextWrapper
import managers.ComponentManager
import org.lanriza.pdf.scanner.document.scan.databinding.DialogFeedbackThankBinding
import app.proto.Preconditions
import app.proto.whenAtState
import app.proto.whenResumed
import androidx.viewbinding.ViewBinding

class FeedbackThankDialogFragment : BindingDialogFragment(false),
    ComponentOwner {

    private var componentContext: ComponentContextWrapper? = null
    private var contextInjected: Boolean = false

    // Created lazily under componentLock.
    @Volatile
    private var componentManager: ComponentManager? = null

    private val componentLock = Any()

    private var injected: Boolean = false

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentWrapper = componentContext
        // On a repeat attach, the existing wrapper must resolve to this same activity; otherwise
        // checkState throws.
        Preconditions.checkState(
            componentWrapper == null || ComponentManager.findActivity(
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
     * Clones the inflater with a [ComponentContextWrapper] that leads back to this fragment.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(
            ComponentContextWrapper(
                layoutInflater,
                this
            )
        )
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        lifecycle.whenResumed { }
        // The cast holds because createContentBinding builds only a DialogFeedbackThankBinding.
        with (binding as DialogFeedbackThankBinding) {
            // Index 0 logs an event and closes the dialog, and index 1 only closes it.
            confirm.setOnClickListener(FeedbackThankClickListener(this@FeedbackThankDialogFragment, 0))
            close.setOnClickListener(FeedbackThankClickListener(this@FeedbackThankDialogFragment, 1))
        }
        lifecycle.whenAtState(Lifecycle.State.DESTROYED) {
            binding = null
        }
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

    private fun componentManager(): ComponentManager? {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager
    }

    fun initComponentContext() {
        if (componentContext == null) {
            componentContext =
                ComponentContextWrapper(
                    super.getContext(),
                    this
                )
            // Read once from GooglePlayUtils.check on the base context, at the moment the wrapper
            // is first built.
            contextInjected = GooglePlayUtils.check(super.getContext())
        }
    }

    fun inject() {
        // The flag is set before the component is built; a component that is not a
        // FeedbackThankDialogFragment2 makes the cast throw ClassCastException.
        if (!injected) {
            injected = true
            // Resolves the generated component as this fragment's injector.
            generatedComponent() as FeedbackThankDialogFragment2
        }
    }

    override fun createContentBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ViewBinding {
        // With attachToParent false, the view comes back unattached and parent only supplies
        // layout parameters.
        return DialogFeedbackThankBinding.inflate(inflater, parent, false)
    }
}
