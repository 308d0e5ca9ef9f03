/*
 * Bottom sheet that lets the user pick a file sort order. It preselects the code stored under
 * sort_order in the default preferences. When the selection changes, it writes the new code and
 * then tells the host through OnChangeSort so the host can re-sort.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.DialogSortFilesBinding

class SortDialog : BottomSheetDialogFragment() {
    private val sPref: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }
    private lateinit var binding: DialogSortFilesBinding

    private lateinit var listener: OnChangeSort
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement OnChangeSort; otherwise this cast throws and the dialog
        // fails to attach.
        listener = context as OnChangeSort
    }

    /**
     * The code is saved before the callback runs, so the host can read the new value from
     * preferences.
     */
    private fun sort(result: Int) {
        sPref.edit {
            putInt("sort_order", result)
        }
        listener.onSortChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogSortFilesBinding.inflate(layoutInflater)
        // Stored sort codes: 101 name asc, 102 name desc, 103 newest first, 104 oldest first
        binding.radioGroup.check(
            when (sPref.getInt("sort_order", 103)) {
                // With nothing stored, the default is 103 (newest first). Any code outside 101 to
                // 104 maps to -1, which leaves no button checked.
                101 -> R.id.btn_alphabet
                102 -> R.id.btn_alphabet_desc
                103 -> R.id.btn_newest
                104 -> R.id.btn_oldest
                else -> -1
            },
        )
        // The listener is set after the initial check, so preselecting the stored order neither
        // writes it back nor notifies the host. For example, tapping the oldest button saves 104.
        binding.radioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.btn_alphabet -> 101
                R.id.btn_alphabet_desc -> 102
                R.id.btn_newest -> 103
                R.id.btn_oldest -> 104
                else -> 0
            }.also {
                sort(it)
            }
        }
        return binding.root
    }

    /**
     * Implemented by the host context to react after a new order has been saved.
     */
    interface OnChangeSort {
        fun onSortChanged()
    }
}
