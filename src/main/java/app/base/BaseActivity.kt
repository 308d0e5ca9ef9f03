/*
 * Sends key events through KeyEventDispatch before the normal view hierarchy. dispatchKeyEvent and
 * dispatchKeyShortcutEvent first offer each event to dispatchBeforeHierarchy on the window's decor
 * view and return true when it is consumed. Otherwise, plain key events go to
 * KeyEventDispatch.dispatchKeyEvent, which receives this activity as its KeyEventComponent, while
 * shortcuts go to Activity.
 */
package app.base

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.q_2
import androidx.lifecycle.r0_2
import androidx.lifecycle.v0_2
import androidx.lifecycle.x_2
import androidx.lifecycle.z_2
import app.keys.KeyEventComponent
import app.proto.KeyEventDispatch

abstract class BaseActivity : Activity(), x_2, KeyEventComponent {
    val lifecycleRegistry = z_2(this)

    /**
     * Final and exposes Activity's own key dispatch through the KeyEventComponent interface,
     * because dispatchKeyEvent below no longer calls super.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return if (KeyEventDispatch.dispatchBeforeHierarchy(decorView, event)) true else KeyEventDispatch.dispatchKeyEvent(this, decorView, this, event)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return if (KeyEventDispatch.dispatchBeforeHierarchy(decorView, event)) true else super.dispatchKeyShortcutEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        r0_2.b
        v0_2.i(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        lifecycleRegistry.g(q_2.CREATED)
        super.onSaveInstanceState(outState)
    }
}
