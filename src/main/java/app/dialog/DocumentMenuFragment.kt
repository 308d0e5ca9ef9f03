/*
 * Bottom-sheet context menu for one document or folder, built from the "path" argument and bound
 * to its host activity. onAttach injects the sorter and billing manager and casts the host to the
 * PDF and rename callbacks. onCreateView shows the entry's header, sets which buttons appear and
 * wires each to a DocumentMenuClickListener. Those listeners call back into getDocument, callback,
 * listener and the injected fields.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.proto.logEvent
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import app.main.PasswordStore
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import billing.BillingManager
import dagger.hilt.android.AndroidEntryPoint
import document.viewholder.PdfViewHolder
import document.viewholder.FolderViewHolder
import files.FileEntry
import files.JpgFile
import files.Directory
import files.FileSorter
import javax.inject.Inject
import app.bridge.ImageFolders
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.io.File
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.DialogMenuDirItemBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity

@Suppress("unused")
@AndroidEntryPoint
class DocumentMenuFragment : BottomSheetDialogFragment() {
    lateinit var binding: DialogMenuDirItemBinding

    /**
     * The casts throw if "path" or "password" is missing from the arguments. Both are read on first
     * use.
     */
    val documentItem by lazy { ImageFolders.detectSource(File(arguments?.getString("path") as String)) }
    val documentName by lazy { arguments?.getString("password") as String }

    /**
     * Cleared in onDetach, so it is non-null only while attached; the print action dereferences it
     * with !!.
     */
    var callback: PdfCreatorListener? = null
    lateinit var listener: RenameListener
    @Inject
    lateinit var sorter: FileSorter
    @Inject
    lateinit var billingProvider: BillingManager

    /**
     * These listeners are built with the fragment itself, before any view exists, and only read
     * its state when clicked.
     */
    val shareClick = DocumentMenuClickListener(this, 0)
    val exportClick = DocumentMenuClickListener(this, 1)
    val renameClick = DocumentMenuClickListener(this, 2)
    val deleteClick = DocumentMenuClickListener(this, 3)
    val lockClick = DocumentMenuClickListener(this, 4)
    val moveClick = DocumentMenuClickListener(this, 5)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as DocumentMenuFragment_GeneratedInjector).injectDocumentMenuFragment(this)
        // Both casts throw ClassCastException unless the host context implements
        // PdfCreatorListener and RenameListener.
        callback = context as PdfCreatorListener
        listener = context as RenameListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMenuDirItemBinding.inflate(layoutInflater)

        binding.item.ivOptions.visibility = View.GONE
        // An entry that is neither a JpgFile nor a Directory leaves the header row unbound.
        when (val document = getDocument()) {
            is JpgFile -> PdfViewHolder(binding.item, null).bindPdf(document)
            is Directory -> FolderViewHolder(binding.item, null).bindFolder(document)
        }

        // Lock and move are offered only for single files, not for folders.
        binding.btnLock.isVisible = getDocument() is JpgFile
        binding.moveTo.isVisible = getDocument() is JpgFile
        binding.btnShare.setOnClickListener(shareClick)
        binding.btnExport.setOnClickListener(exportClick)
        binding.btnRename.setOnClickListener(renameClick)
        binding.btnDelete.setOnClickListener(deleteClick)
        binding.btnLock.setOnClickListener(lockClick)
        binding.moveTo.setOnClickListener(moveClick)

        val hasPassword = PasswordStore.hasPassword(getDocument().path)
        // The button reflects the current lock state: a stored password shows unlock, otherwise
        // lock.
        val lockText = if (hasPassword) R.string.str_unlock else R.string.str_lock
        val lockIcon = if (hasPassword) R.drawable.ic_unlock_outlined else R.drawable.ic_lock_outlined
        binding.btnLock.apply {
            setText(lockText)
            // The icon goes on the start side: left in left-to-right layouts, right in
            // right-to-left ones, since this setter takes left, top, right, bottom.
            val drawableStart = if (layoutDirection == View.LAYOUT_DIRECTION_LTR) lockIcon else 0
            val drawableEnd = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) lockIcon else 0
            setCompoundDrawablesWithIntrinsicBounds(drawableStart, 0, drawableEnd, 0)
        }

        // Print is shown only inside DocumentsActivity, and its listener uses id 6, which the
        // click listener's else branch handles.
        binding.btnPrint.isVisible = activity is DocumentsActivity
        binding.btnPrint.setOnClickListener(DocumentMenuClickListener(this@DocumentMenuFragment, 6))

        return binding.root
    }

    override fun onDetach() {
        // Only callback is released here; listener keeps its reference to the host.
        callback = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent(bundleOf("param" to ""), "show_contextmenu")
    }

    fun getDocument(): FileEntry = documentItem

}
