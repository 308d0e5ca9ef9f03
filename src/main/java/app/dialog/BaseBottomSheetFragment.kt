/*
 * Adapts DialogBottomSheet so that subclasses supply their binding through createContentBinding.
 * Each time the sheet starts, its skip-collapsed behaviour is set from shouldSkipCollapsed.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.DialogBottomSheet

/**
 * A bottom sheet whose content binding the subclass creates: the app's DialogBottomSheet under
 * the name the app/dialog sheets use.
 */
abstract class BaseBottomSheetFragment<B : ViewBinding>(isFullscreen: Boolean) :
    DialogBottomSheet<B>(isFullscreen) {

    abstract fun createContentBinding(layoutInflater: LayoutInflater, container: ViewGroup?): B

    /**
     * Only forwards the base class's binding request to the subclass hook.
     */
    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): B =
        createContentBinding(layoutInflater, container)

    /** Whether hiding skips the collapsed state; a sheet may keep it. */
    open fun shouldSkipCollapsed() = true

    /**
     * Runs after super.onStart, when the dialog exists. A dialog that is not a BottomSheetDialog
     * is left unchanged, and the setting is applied again on every start.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.skipCollapsed = shouldSkipCollapsed()
    }
}
