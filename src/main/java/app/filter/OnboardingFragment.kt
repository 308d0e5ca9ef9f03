/*
 * Shows one of three onboarding pages, chosen by the "position" argument, and injects itself
 * through Hilt's FragmentComponentManager. Attaching creates the context wrapper once and then
 * builds the component. getContext returns that wrapper, so inflation and lookups go through it.
 * The host context must implement FragmentComponentF; it is held as listener until onDetach.
 */
package app.filter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.flags.FragmentGetContextFix
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import components.ComponentOwner
import app.resources2.ViewIds
import dagger.hilt.internal.Preconditions
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentOnboard1Binding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentOnboard2Binding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentOnboard3Binding

class OnboardingFragment : Fragment(), ComponentOwner {
    /**
     * Created once by ensureInjected and reused; getContext returns this wrapper.
     */
    private var componentManager: ContextWrapper? = null
    /**
     * When false, getContext returns null while the base context is null, as a plain Fragment
     * does.
     */
    private var disableGetContext = false
    private val componentLock = Any()
    @Volatile
    private var component: FragmentComponentManager? = null
    /**
     * Guards one-time component creation, since both onAttach overloads can run for the same
     * attach.
     */
    private var injected = false
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val cm = componentManager
        // A null wrapper means first attach; otherwise the wrapper's activity must be the one now
        // attaching.
        Preconditions.checkState(
            cm == null || FragmentComponentManager
                .findActivity(cm) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureInjected()
        if (!injected) {
            injected = true
            // Checks that the generated component has the expected type
            generatedComponent()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureInjected()
        if (!injected) {
            injected = true
            // Checks that the generated component has the expected type
            generatedComponent()
        }
        // Throws ClassCastException at attach time if the host context does not implement
        // FragmentComponentF.
        listener = context as FragmentComponentF
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // getInt yields 0 for a missing key, which falls to the else branch and throws.
        val position = requireArguments().getInt("position")

        val binding = when (position) {
            1 -> FragmentOnboard1Binding.inflate(inflater, container, false)
            2 -> FragmentOnboard2Binding.inflate(inflater, container, false)
            3 -> FragmentOnboard3Binding.inflate(inflater, container, false)
            else -> throw IllegalArgumentException("Position must be within 0..3")
        }

        val continueBtn = binding.root.findViewById<View>(ViewIds.continueBtn)
        // The safe call skips the listener when the inflated page has no continue button.
        continueBtn?.setOnClickListener(com.google.android.material.datepicker.p_2(9, this))

        return binding.root
    }
    override fun onDetach() {
        // Clearing listener drops the reference to the host context once the fragment leaves it.
        listener = null
        super.onDetach()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries a Hilt context wrapper, so views inflated by this fragment
        // see the fragment's component.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                inflater,
                this))
    }


    override fun generatedComponent(): Any {
        // Double-checked locking: because component is volatile, the lock is taken only until the
        // first FragmentComponentManager is published.
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = FragmentComponentManager(this)
                }
            }
        }
        // The non-null assertion holds because the block above sets component before any thread
        // passes it.
        return component!!.generatedComponent()
    }

    fun ensureInjected() {
        // Runs only on the first call; later calls keep the first wrapper and flag even if the
        // base context changes.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // While detached and with the fix enabled, returns null; otherwise it returns the wrapper,
        // creating it first if needed.
        if (super.getContext() == null && !disableGetContext) {
            return null
        }
        ensureInjected()
        return componentManager
    }

    private var listener: FragmentComponentF? = null


}
