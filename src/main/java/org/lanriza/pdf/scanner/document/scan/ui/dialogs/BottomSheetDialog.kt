/*
 * Shows a context menu for one file, whose absolute path arrives in the "path" argument set by
 * show(). When attached, it casts the host context to both listener interfaces. onCreateView
 * builds a FileProvider URI for the file and wires four buttons. Share and export open a
 * DocumentBottomSheetDialog with the file, a dialog type and the PDF listener. Rename passes the
 * file name to the host, and delete opens a confirmation dialog carrying the path. Each action
 * logs an event and then dismisses this sheet.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.BottomSheetViewBinding
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener

class BottomSheetDialog : BottomSheetDialogFragment(){
    private lateinit var binding: BottomSheetViewBinding
    private var pdfListener: PdfCreatorListener? = null
    private lateinit var listener: OnBottomSheetAlertListener

    /**
     * Resolved on first use, so the "path" argument must already be set; if the key is missing, !!
     * throws.
     */
    private val file:File by lazy {
        File(arguments?.getString("path")!!)
    }

    private var uri: Uri? = null

    /**
     * The host context must implement both PdfCreatorListener and OnBottomSheetAlertListener, or
     * these casts throw ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        pdfListener = context as PdfCreatorListener
        listener = context as OnBottomSheetAlertListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetViewBinding.inflate(layoutInflater)
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths that
        // the provider with this authority exposes.
        uri = FileProvider.getUriForFile(
            requireContext(),
            "org.lanriza.pdf.scanner.document.scan.provider",
            file
        )
        binding.btnShare.setOnClickListener(shareButtonClick)
        binding.btnExport.setOnClickListener(exportButtonClick)
        binding.btnRename.setOnClickListener(renameButtonClick)
        binding.btnDelete.setOnClickListener(deleteButtonClick)
        return binding.root
    }

    private val shareButtonClick = View.OnClickListener { view->
       onShareClick(view)
    }

    private fun onShareClick(view:View){
        Common.logFirebaseEvent("click_contextmenu_share")
        val modalBottomSheet = DocumentBottomSheetDialog()
        modalBottomSheet.setFile(file)
        modalBottomSheet.setTypeDialog(DIALOG_TYPE_SHARE)
        modalBottomSheet.setListener(pdfListener)
        // The new sheet goes on parentFragmentManager before dismiss(), so it is owned by the same
        // manager and outlives this sheet.
        modalBottomSheet.show(parentFragmentManager, "Modal Preview Bottom Sheet")
        dismiss()
    }

    private val exportButtonClick = View.OnClickListener {
        onExportClick(it)
    }

    private fun onExportClick(view:View){
        Common.logFirebaseEvent("click_contextmenu_export")
        val modalBottomSheet = DocumentBottomSheetDialog()
        modalBottomSheet.setFile(file)
        modalBottomSheet.setTypeDialog(DIALOG_TYPE_SAVE)
        modalBottomSheet.setListener(pdfListener)
        modalBottomSheet.show(parentFragmentManager, "Modal Preview Bottom Sheet")
        dismiss()
    }

    private val renameButtonClick = View.OnClickListener{ view->
        onRenameClick(view)
    }

    private fun onRenameClick(view:View){
        Common.logFirebaseEvent("click_contextmenu_rename")
        // The host receives only the bare file name, not the full path.
        listener.onRequireName(file.name)
        dismiss()
    }

    private val deleteButtonClick = View.OnClickListener { view->
        onDeleteClick(view)
    }

    private fun onDeleteClick(view:View){
        Common.logFirebaseEvent("click_contextmenu_delete")
        // The confirmation dialog gets the absolute path under the same "path" key, and the
        // deletion itself is left to DeleteDialogFragment.
        DeleteDialogFragment.create(
            getString(R.string.lbl_delete),
            getString(R.string.quest_delete),
            bundleOf("path" to file.absolutePath)
        ).show(parentFragmentManager, "delete_file")
        dismiss()
    }

    override fun onDetach() {
        // Clearing pdfListener stops this fragment from holding the host's listener after detach.
        pdfListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Common.logFirebaseEvent("show_contextmenu")
    }
    companion object {
        /**
         * These codes are passed to setTypeDialog to pick between save and share behaviour.
         */
        const val DIALOG_TYPE_SAVE=0
        const val DIALOG_TYPE_SHARE=1
        fun show(fragmentManager: FragmentManager, file: File) {
            val fragment = BottomSheetDialog()
            // The path is stored in the arguments rather than a field, so the lazy file property
            // can still read it when the fragment is recreated.
            fragment.arguments = bundleOf("path" to file.absolutePath)
            fragment.show(fragmentManager, "Modal Bottom Sheet")
        }
    }
}
