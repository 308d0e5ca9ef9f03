/*
 * Gives a view-bound activity its Hilt activity component and injects its fields once, from the
 * context-available callback that fires inside super.onCreate. onCreate also ties the
 * SavedStateHandle holder to the view-model creation extras, and onDestroy clears that holder.
 */
package app.hilt

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.callbacks.BaseActivity
import components.ComponentOwner
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * The Hilt base of an @AndroidEntryPoint screen on BaseActivity (what Hilt's Gradle plugin
 * generates as Hilt_X): the screen's component, which its Hilt fragments and view models need, and
 * its fields injected once, through [inject], when its context is there.
 */
abstract class HiltBaseActivity<VB : ViewBinding>(clazz: Class<VB>) : BaseActivity<VB>(clazz), ComponentOwner {

    /**
     * Lazy, so the component is only built when something first asks for it.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                // Set before inject runs, so a repeated callback does not inject twice.
                injected = true
                inject()
            }
        }
    }

    /** Injects the screen's fields; a screen with none only needs its component. */
    open fun inject() {
        generatedComponent()
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a component-owning application the holder stays null, and onDestroy then skips
        // it.
        if (application is ComponentOwner) {
            savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    /**
     * Hilt view models are built by Hilt; all others fall back to the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
