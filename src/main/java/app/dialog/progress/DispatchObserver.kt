package app.dialog.progress

import androidx.camera.core.impl.l0_2
import androidx.lifecycle.j0_2
import app.util.threading.MainThreadHandler
import v.v_2

/**
 * Kind 0 turns merge progress values into updates on the owning dialog. Any other kind passes the
 * value unchanged to a v_2 owner.
 */
class DispatchObserver(val kind: Int, val owner: Any) : j0_2<Any?> {
    override fun b(value: Any?) {
        when (kind) {
            0 -> {
                val index = value as Int
                val dialog = owner as MergeProgressDialogFragment
                // -1 does not move the indicator. Instead, a task for the dialog is posted on the
                // main handler to run 200 ms later.
                if (index == -1) {
                    MainThreadHandler.mainHandler.postDelayed(l0_2(27, dialog), 200L)
                } else {
                    dialog.binding.progressIndicator.setProgress(index, true)
                }
            }
            else -> (owner as v_2).j(value)
        }
    }
}
