/*
 * Base class for bottom-sheet dialogs that use view binding. Subclasses supply a binding through
 * createViewBinding. onCreateView stores it and onDestroyView clears it, so binding is valid only
 * between those two callbacks. On every onStart the window background becomes transparent and the
 * sheet opens expanded with the collapsed state skipped. Hiding and dragging come from the
 * overridable hideable and draggable hooks. A constructor flag also stretches the sheet to full
 * height on the first start only.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class DialogBottomSheet<B : ViewBinding>(private var isFullscreen: Boolean) : BottomSheetDialogFragment() {

    private var viewBinding: B? = null

    /**
     * Does nothing if the dialog is not a BottomSheetDialog or has no design_bottom_sheet view.
     */
    private fun toFullscreen() {
        (dialog as? BottomSheetDialog)?.also { dialog ->
            dialog.findViewById<View>(R.id.design_bottom_sheet)?.also { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheet.layoutParams.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Assigning the params back makes the view lay out again with the new height.
                    bottomSheet.layoutParams = this
                }
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    abstract fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): B

    open fun hideable(): Boolean {
        return true
    }

    open fun draggable(): Boolean {
        // By default a sheet that cannot be hidden also cannot be dragged, unless a subclass
        // overrides this.
        return hideable()
    }

    /**
     * The !! throws if accessed before onCreateView or after onDestroyView.
     */
    val binding: B get() = viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This uses the fragment's layoutInflater property rather than the inflater argument.
        viewBinding = createViewBinding(layoutInflater, container)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onStart() {
        super.onStart()

        dialog?.also { dialog ->
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The cast throws if the dialog lacks the standard bottom-sheet container.
            val bottomSheet = dialog.findViewById<View>(
                R.id.design_bottom_sheet
            ) as FrameLayout

            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // When the sheet is hidden from the expanded state, it skips the collapsed state and
            // closes directly.
            behavior.skipCollapsed = true
            behavior.isHideable = hideable()
            behavior.isDraggable = draggable()
        }

        // Fullscreen is applied only on the first start
        if (isFullscreen) {
            isFullscreen = false
            toFullscreen()
        }
    }
}
