/*
 * Shows an exit confirmation, either hosted in a fragment through show or as a plain alert through
 * showAsAlert. Both paths build the same rounded Material alert in createDialog. The positive
 * button finishes the activity and the negative button only dismisses the dialog.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ExitLayoutBinding

class ExitDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast throws if the host activity is not an AppCompatActivity.
        return createDialog(requireActivity() as AppCompatActivity)
    }

    companion object {

        private fun createDialog(activity: AppCompatActivity): Dialog {
            // Declared before the listeners so the negative button can reach the dialog that is
            // assigned further down.
            var dialog: Dialog? = null
            ExitLayoutBinding.inflate(activity.layoutInflater).let {
                it.positiveBtn.setOnClickListener {
                    activity.finish()
                }
                it.negativeBtn.setOnClickListener {
                    dialog?.dismiss()
                }
                val view: View = it.exitNative.root
                // The exitNative section of the layout is always hidden.
                view.visibility = View.GONE
                val dis = activity.resources.displayMetrics.density
                // Converts 4 dp to pixels and truncates; at density 2.75 this gives 11 px insets
                // on each side.
                val int = (4 * dis).toInt()
                dialog = MaterialAlertDialogBuilder(
                    activity,
                    R.style.MaterialAlertDialogRounded_8
                ).setBackgroundInsetStart(int)
                    .setBackgroundInsetEnd(int).setView(it.root)
                    .create()
                // Dims the screen behind the dialog at 80 percent.
                dialog?.window?.setDimAmount(0.8f)
                return dialog!!
            }
        }

        fun show(fragmentManager: FragmentManager) {
            val dialog = ExitDialogFragment()
            dialog.show(fragmentManager, "exit")
        }

        fun showAsAlert(activity: AppCompatActivity) {

            createDialog(activity).show()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved; super is not called
    }
}
