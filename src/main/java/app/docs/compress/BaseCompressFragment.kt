/*
 * Performs the Hilt wiring for CompressLevelFragment in code. It owns a lazily built
 * FragmentComponentManager, wraps the fragment's context and layout inflater so they resolve
 * through the component, and injects the fragment's fields on attach. Both onAttach overloads run
 * the same context setup and injection, and the injected flag makes every call after the first do
 * nothing. Because inject casts this to CompressLevelFragment, any other subclass throws
 * ClassCastException on attach.
 */
package app.docs.compress

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.filter.BaseBindingFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * The compress level screen's Hilt base: its fields are injected once, when it is attached.
 */
abstract class BaseCompressFragment<B : ViewBinding> : BaseBindingFragment<B>(), GeneratedComponentManager<Any> {

    /**
     * Lock object that guards the one-time creation of componentManager.
     */
    private val componentLock = Any()
    private var componentContext: ContextWrapper? = null
    private var fromHiltContext = false
    private var injected = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private fun ensureHiltContext() {
        if (componentContext == null) {
            // The wrapper is made once and then reused. fromHiltContext records whether the
            // get-context fix is disabled, and getContext reads this flag later.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            fromHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as CompressLevelFragment_GeneratedInjector).injectCompressLevelFragment(this as CompressLevelFragment)
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A fragment attached again to a different activity fails here, since its wrapped context
        // still points at the first one.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureHiltContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureHiltContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get a context that reaches the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        // Double-checked creation: the volatile field is read without the lock and checked again
        // under it, so at most one manager is ever made.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before the first attach this returns null. After detach it returns null unless the fix
        // is disabled, in which case the old wrapper is still returned. While attached it always
        // returns the wrapper, never the host's own context.
        if (super.getContext() == null && !fromHiltContext) return null
        ensureHiltContext()
        return componentContext
    }
}
