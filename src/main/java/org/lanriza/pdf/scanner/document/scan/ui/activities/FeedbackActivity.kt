/*
 * Shows the feedback screen. onCreate runs setupHelper first, which calls super.onCreate and
 * prepares the Hilt saved-state holder, then logs the view, colors the status bar and attaches
 * listeners to the back button, text field, chip group and submit button. The component manager is
 * created lazily under a lock and shared by the init listener and setupHelper.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.os.Bundle
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.appcompat.widget.q2_2
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.FeedbackClickListener
import app.callback2.CallbackAdapter
import components.ComponentOwner
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityFeedbackBinding
import app.proto.logEvent
import app.resources2.ColorRes

class FeedbackActivity :
    BaseActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::class.java), ComponentOwner {
    @Volatile
    var component: ActivityComponentManager? = null

    var helper: SavedStateHandleHolder? = null

    val lock = Any()

    var injected = false

    /**
     * Calls super.onCreate, so onCreate uses this in place of its super call.
     */
    fun setupHelper(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this.application is ComponentOwner) {
            val stateHolder = componentHelper.savedStateHandleHolder
            this.helper = stateHolder
            if (stateHolder.isInvalid()) {
                val extras = defaultViewModelCreationExtras
                stateHolder.setExtras(extras)
            }
        }
    }

    override fun generatedComponent(): Any? {
        return componentHelper.generatedComponent()
    }

    /**
     * Double-checked locking creates the manager at most once; the volatile field publishes it to
     * other threads.
     */
    val componentHelper: ActivityComponentManager
        get() {
            if (component == null) {
                synchronized(lock) {
                    if (component == null) {
                        component = ActivityComponentManager(this)
                    }
                }
            }
            return component!!
        }

    init {
        // Only creates the component when the context becomes available, and nothing is injected
        // here.
        addOnContextAvailableListener {
            generatedComponent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupHelper(savedInstanceState)
        logEvent(
            null,
            "show_feedback"
        )
        // Sets the status bar to the app's background color.
        window?.setStatusBarColor(getColor(ColorRes.colorBackground))
        binding.apply {
            back.setOnClickListener(
                FeedbackClickListener(this@FeedbackActivity, 0)
            )
            editText.addTextChangedListener(
                q2_2(1, this@FeedbackActivity)
            )
            chipBox.setOnCheckedStateChangeListener(
                CallbackAdapter(8, this@FeedbackActivity)
            )
            submit.setOnClickListener(
                FeedbackClickListener(this@FeedbackActivity, 1)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, clearing the holder set in setupHelper.
        helper?.clear()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
