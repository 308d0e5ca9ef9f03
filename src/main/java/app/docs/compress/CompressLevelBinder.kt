/*
 * Fills the compress-level screen: a cover from preview.png in the document folder, the output
 * name, the page count, and click handlers for both levels and the compress button.
 */
package app.docs.compress

import app.main.DispatchingClickListener
import app.resources2.StringIds
import com.bumptech.glide.Glide
import files.FileEntry
import files.JpgFile
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCompressLevelBinding
import java.io.File

class CompressLevelBinder(val fragment: CompressLevelFragment, val documentFile: JpgFile, val pages: List<File>) : (FragmentCompressLevelBinding) -> Unit {
    override fun invoke(binding: FragmentCompressLevelBinding) = binding.run {
        val context = fragment.requireActivity()

        Glide.with(context)
            .load(File(documentFile.path, "preview.png"))
            .into(cover)

        name.text = fragment.fileName as String
        pageCount.text = buildString {
            append(pages.size)
            append(" ")
            // For example, 1 page gives "1 " plus the page string, and 3 pages give "3 " plus the
            // pages string.
            append(if (pages.size == 1) fragment.context!!.resources.getString(StringIds.page) else fragment.context!!.resources.getString(StringIds.pages))
        }

        // Kind 0 is the medium level and kind 1 is the high level.
        levelMedium.setOnClickListener(LevelClickListener(fragment, 0))
        levelHigh.setOnClickListener(LevelClickListener(fragment, 1))

        // The compress button gets the same page list that was counted above, with code 5.
        compressBtn.setOnClickListener(DispatchingClickListener(fragment, 5, pages))
    }
}
