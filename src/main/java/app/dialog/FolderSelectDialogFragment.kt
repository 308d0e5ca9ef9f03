/*
 * Shows a dialog that offers the scanner's root folder and the directories
 * FolderScanner.listFiles2 returns for it as move targets for the document given in
 * "arg_doc_path". The list is sorted by the scanner's sorter and stripped of the folder that
 * currently holds the document. It is then handed to FolderSelectAdapter, which also receives this
 * fragment.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.DialogDocFolderSelectBinding
import files.FolderScanner
import files.Directory
import app.adapters.FolderSelectAdapter
import android.content.Context
import dagger.hilt.android.internal.managers.FragmentComponentManager

@AndroidEntryPoint
class FolderSelectDialogFragment : DialogFragment() {

    @Inject
    lateinit var fileManager: FolderScanner
    /**
     * Falls back to an empty path. File("").parent is null, so in that case no folder is removed
     * from the list.
     */
    val rootPathLazy by lazy { arguments?.getString("arg_doc_path") ?: "" }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as FolderSelectDialogFragment_GeneratedInjector).injectFolderSelectDialogFragment(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogDocFolderSelectBinding.inflate(layoutInflater)
        binding.cancel.setOnClickListener { dismiss() }
        val recycler = binding.recycler
        val rootPath = fileManager.rootPath
        val list = FolderScanner.listFiles2(rootPath, "")
            .filterIsInstance<Directory>().toMutableList()

        // The root is inserted before sorting, so the sorter, not index 0, decides where it ends
        // up.
        list.add(0, Directory(rootPath))
        val sortedList = list.toMutableList()
        fileManager.sort.sortFiles(sortedList)

        val updatedList = sortedList.toList().toMutableList()

        // The folder that already holds the document is not offered as a target
        val rootDir = File(rootPathLazy)
        // For example, a document at /root/A/doc.pdf removes the entry /root/A, which may be the
        // root itself.
        val item = updatedList.find { it.path == rootDir.parent }
        if (item != null) {
            updatedList.remove(item)
        }

        val adapter = FolderSelectAdapter(requireContext(), this)
        adapter.submitList(updatedList)
        recycler.adapter = adapter

        return MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogRounded)
            .setView(binding.root)
            .create()
    }
}
