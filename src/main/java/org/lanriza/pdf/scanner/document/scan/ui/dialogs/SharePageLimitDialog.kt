/*
 * Shows a dialog when sharing hits the page limit. It lists thumbnails of the pages passed in
 * through show and logs an analytics event when it is shown and when either button is tapped. On
 * continue, it hands the same arguments, tagged with the page-limit source, to the paywall
 * launcher and then dismisses itself.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.DialogSharePageLimitBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemPageBinding
import org.lanriza.pdf.scanner.document.scan.utils.Common
import org.lanriza.pdf.scanner.document.scan.utils.dp
import org.lanriza.pdf.scanner.document.scan.utils.setDimAmount
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PayWallLauncher

@AndroidEntryPoint
class SharePageLimitDialog : Hilt_SharePageLimitDialog() {
    @Inject
    lateinit var payWallLauncher: PayWallLauncher

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Common.logFirebaseEvent("show_share_daily_limit")

        // The arguments are set by show, and requireArguments throws if none were set.
        val args = requireArguments()
        val binding = DialogSharePageLimitBinding.inflate(layoutInflater)
        binding.close.setOnClickListener {
            Common.logFirebaseEvent("click_share_daily_limit_close")
            this.dismiss()
        }
        binding.continueBtn.setOnClickListener {
            payWallLauncher.launch(
                requireContext(),
                bundleOf().apply {
                    // Copies every argument, including the pages list, so the paywall receives
                    // them along with the source key added on the next line.
                    putAll(args)
                    putString("open_paywall_from", "pagelimit")
                },
            )
            Common.logFirebaseEvent("click_share_daily_limit_continue")
            this.dismiss()
        }

        // Clears any views the layout itself declares in the box, so the box ends up with exactly
        // one item per page string.
        binding.pagesBox.removeAllViews()
        for (page in args.getStringArrayList("pages") ?: emptyList()) {
            // Inflating against the box gives the item its layout params, but it is not attached
            // here because addView attaches it on the next line.
            val item = ItemPageBinding.inflate(layoutInflater, binding.pagesBox, false)
            binding.pagesBox.addView(item.root)
            // Each string is handed to Glide as the load source, so it must be something Glide can
            // resolve, such as a file path or URI.
            Glide.with(item.page).load(page).into(item.page)
        }

        return MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogRounded)
            .setBackgroundInsetStart(requireContext().dp(8))
            .setBackgroundInsetEnd(requireContext().dp(8))
            .setView(binding.root)
            .create()
            .setDimAmount(0.9F)
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            pages: List<String>,
        ) {
            SharePageLimitDialog().apply {
                // A bundle stores a string list as an ArrayList, so the list is copied into one.
                // The "pages" key must match the key read in onCreateDialog.
                arguments = bundleOf("pages" to ArrayList(pages))
            }.show(fragmentManager, "share_limit_dialog")
        }
    }
}
