/*
 * Shows a bottom-sheet action menu for one file, whose absolute path travels in the fragment
 * arguments. The hosting context must implement both PdfCreatorListener and
 * OnBottomSheetAlertListener, because onAttach casts to each of them. Share and export open a
 * DocumentBottomSheetDialog for the same file with a type flag. Rename passes the current name to
 * the host, and delete opens a confirmation dialog that carries the path. Each action closes this
 * menu right after it hands off.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.adapters.DirAdapter
import org.lanriza.pdf.scanner.document.scan.databinding.DialogMenuDirItemBinding
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.toProviderUri
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener

class DirItemMenuDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DialogMenuDirItemBinding
    private var pdfListener: PdfCreatorListener? = null
    private var uri: Uri? = null
    private lateinit var listener: OnBottomSheetAlertListener

    /**
     * Resolved lazily on first use in onCreateView; the `!!` throws when the arguments lack the
     * path, so instances are meant to come from show.
     */
    private val file: File by lazy { File(arguments?.getString(ARG_PATH)!!) }

    companion object {
        private const val ARG_PATH = "path"

        /**
         * Passed as typeDialog to DocumentBottomSheetDialog to choose between saving and sharing.
         */
        const val DIALOG_TYPE_SAVE = 0
        const val DIALOG_TYPE_SHARE = 1

        fun show(fragmentManager: FragmentManager, file: File) {
            // Create an instance of the dialog fragment and show it
            val dialog = DirItemMenuDialog().apply {
                // Keeping the path in the arguments lets the FragmentManager recreate the fragment
                // with the same file.
                arguments = bundleOf(ARG_PATH to file.absolutePath)
            }
            dialog.show(fragmentManager, "Modal Bottom Sheet")
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement these interfaces makes the casts throw ClassCastException
        // while attaching.
        pdfListener = context as PdfCreatorListener
        listener = context as OnBottomSheetAlertListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogMenuDirItemBinding.inflate(layoutInflater)

        uri = file.toProviderUri(requireContext())

        // The row reuses DirAdapter's ViewHolder so the file looks as it does in the list, with
        // its options icon hidden.
        binding.item.ivOptions.visibility = View.GONE
        DirAdapter.ViewHolder(binding.item).bind(file)

        binding.btnShare.setOnClickListener(shareButtonClick)

        binding.btnExport.setOnClickListener(exportButtonClick)

        binding.btnRename.setOnClickListener(renameButtonClick)

        binding.btnDelete.setOnClickListener(deleteButtonClick)

        return binding.root
    }

    override fun onDetach() {
        pdfListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Common.logFirebaseEvent("show_contextmenu")
    }

    private val shareButtonClick = View.OnClickListener {
        Common.logFirebaseEvent("click_contextmenu_share")

        val dialog =
            DocumentBottomSheetDialog().apply {
                file = this@DirItemMenuDialog.file
                typeDialog = DIALOG_TYPE_SHARE
                listener = pdfListener
            }
        // Shown through the parent manager because this menu is dismissed on the next line.
        dialog.show(parentFragmentManager, "Modal Preview Bottom Sheet")
        dismiss()
    }

    private val exportButtonClick = View.OnClickListener {
        Common.logFirebaseEvent("click_contextmenu_export")

        val dialog = DocumentBottomSheetDialog().apply {
            file = this@DirItemMenuDialog.file
            typeDialog = DIALOG_TYPE_SAVE
            listener = pdfListener
        }
        dialog.show(parentFragmentManager, "Modal Preview Bottom Sheet")
        dismiss()
    }

    private val renameButtonClick = View.OnClickListener {
        Common.logFirebaseEvent("click_contextmenu_rename")
        val oldName = file.name
        // Only the current name is sent to the host; no renaming happens in this class.
        listener.onRequireName(oldName)
        dismiss()
    }

    private val deleteButtonClick = View.OnClickListener {
        Common.logFirebaseEvent("click_contextmenu_delete")
        // The path goes in the extra bundle under the same key this dialog uses for its own
        // argument.
        DeleteDialogFragment.create(
            getString(R.string.lbl_delete), getString(R.string.quest_delete),
            bundleOf(ARG_PATH to file.absolutePath)
        ).show(parentFragmentManager, "delete_file")
        dismiss()
    }
}
