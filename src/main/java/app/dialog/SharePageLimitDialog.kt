/*
 * Shows the daily share page limit dialog, listing the pages from the "pages" argument as
 * thumbnails loaded with Glide. Close only dismisses. Continue sends the dialog's own argument
 * bundle back through the parent fragment manager under "page_removed" and then dismisses. The
 * receiver gets exactly the arguments the dialog was created with.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.data.ShareLimitManager
import app.proto.logEvent
import app.proto.DisplayUtil
import app.resources2.StyleIds
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.databinding.DialogSharePageLimitBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemPageBinding

@AndroidEntryPoint
class SharePageLimitDialog : DialogFragment() {

	@Inject
	lateinit var shareLimitManager: ShareLimitManager

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		logEvent(bundleOf("param" to ""), "show_share_daily_limit")
		// requireArguments throws if the dialog was shown without arguments.
		val args = requireArguments()

		val binding = DialogSharePageLimitBinding.inflate(layoutInflater)

		binding.close.setOnClickListener {
			dismiss()
		}

		binding.continueBtn.setOnClickListener {
			parentFragmentManager.setFragmentResult("page_removed", args)
			dismiss()
		}

		// Clearing first means a recreated dialog does not show the thumbnails twice.
		binding.pagesBox.removeAllViews()
		// If "pages" is missing, the box stays empty.
		val pages = args.getStringArrayList("pages")
		pages?.forEach { path ->
			val item = ItemPageBinding.inflate(layoutInflater, binding.pagesBox, false)
			binding.pagesBox.addView(item.root)
			Glide.with(item.page).load(path).into(item.page)
		}

		return MaterialAlertDialogBuilder(requireContext(), StyleIds.MaterialAlertDialogRounded).run {
			// An 8 dp inset on each side keeps the rounded dialog off the screen edges.
			setBackgroundInsetStart(DisplayUtil.dpToPx(requireContext(), 8))
			setBackgroundInsetEnd(DisplayUtil.dpToPx(requireContext(), 8))
			setView(binding.root)
			create().apply {
				// A heavy 0.9 dim behind the dialog.
				window?.setDimAmount(0.9f)
			}
		}
	}

}
