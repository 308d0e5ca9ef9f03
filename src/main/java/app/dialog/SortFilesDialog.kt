/*
 * A bottom sheet for choosing how files are sorted. The order is an Int under "sort_order" in the
 * default shared preferences: 101 maps to btn_alphabet, 102 to btn_alphabet_desc, 103 to
 * btn_newest and 104 to btn_oldest. 103 is used when nothing is saved. The saved value pre-checks
 * its button, and any later check is passed to RadioCheckListener with this dialog before the
 * sheet closes.
 */
package app.dialog

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources2.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.callbacks.RadioCheckListener
import org.lanriza.pdf.scanner.document.scan.databinding.DialogSortFilesBinding

@AndroidEntryPoint
class SortFilesDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogSortFilesBinding
    var listener: Any? = null

    /**
     * Lazy, so the context is only required on first use inside onCreateView.
     */
    val sharedPreferences: Lazy<SharedPreferences> = lazy {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSortFilesBinding.inflate(layoutInflater)

        val sortOrder = sharedPreferences.value.getInt("sort_order", 103)
        // An unknown stored value maps to -1, and RadioGroup.check(-1) leaves no button checked.
        val sortRes = when(sortOrder) {
            101 -> ViewIds.btn_alphabet
            102 -> ViewIds.btn_alphabet_desc
            103 -> ViewIds.btn_newest
            104 -> ViewIds.btn_oldest
            else -> -1
        }

        // Checked before the listener is set, so showing the saved order does not count as a
        // change or dismiss the sheet.
        binding.radioGroup.check(sortRes)

        binding.radioGroup.setOnCheckedChangeListener { _, id ->
            val selectedOrder = when(id) {
                ViewIds.btn_alphabet -> 101
                ViewIds.btn_alphabet_desc -> 102
                ViewIds.btn_newest -> 103
                ViewIds.btn_oldest -> 104
                else -> -1
            }
            // RadioCheckListener stores the order of the checked button and tells the file lists
            // ("sort_changed").

            RadioCheckListener(1, this).onCheckedChanged(binding.radioGroup, id)
            // Every change closes the sheet, so only one choice is made per opening.
            dismiss()
        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host (MainActivity) is told through RadioCheckListener, which stores the order.
        listener = context
    }
}
