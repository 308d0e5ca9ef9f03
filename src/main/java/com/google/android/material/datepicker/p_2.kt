/*
 * Each case casts target to the type it needs, then filters pages, saves filtered pages with a
 * progress dialog, navigates back, moves onboarding on, shares a compressed PDF, toggles gallery
 * selection, copies scanned text or removes a placed signature. The listener holds only its two
 * constructor values, so one instance can be set on several views of the same case.
 */
package com.google.android.material.datepicker

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import app.filter.OnboardingFragment
import app.filter.OnboardingHost
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.utils.processing.SignatureAppender

/**
 * One click listener shared by many views: caseId picks the action and target is what it acts
 * on. A target of another type than its case expects throws ClassCastException.
 */
class p_2(private val caseId: Int, private val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        // An unknown caseId throws IllegalArgumentException only when a view is clicked, not when
        // the listener is built.
        when (caseId) {
            // The clicked view's own id picks the filter through FilterType.ofTile, and the
            // dispatcher runs kind 5 on the target with a null argument.
            6 -> {
                // A filter tile (FilterFragment): its filter is given to every page.
                callbacks.CallbackDispatcher(target, 5, filters.FilterType.ofTile(view.id))(null)
            }
            7 -> {
                // The filter step's Next (ScanFilterFragment): the pages are saved through their
                // filters while the progress dialog counts them.
                val fragment = target as app.filter.ScanFilterFragment
                // The dialog's total is the page count, read before save starts.
                app.dialog.ProgressDialogFragment2.show(fragment.requireActivity(), fragment.filterFragment.value.pathListModel.paths.size)
                fragment.save()
            }
            // The gallery pager's back arrow: back to the grid it was opened from.
            8 -> (target as androidx.fragment.app.Fragment).parentFragmentManager.popBackStack()
            9 -> {
                // An onboarding page's continue button: the host moves on from this page.
                ((target as OnboardingFragment).requireActivity() as OnboardingHost).onContinueClick()
            }
            10 -> {
                // The compress finish screen's Share: the compressed PDF goes to the share sheet.
                val fragment = target as app.docs.compress.CompressFinishFragment
                // The file becomes a content URI for the receiving app, and the MIME type
                // application/pdf limits the share targets to apps that take PDFs.
                val context = fragment.requireContext()
                app.proto.ContextUtils.shareUri(context, app.proto.ScanFiles.toContentUri(context, fragment.file.value), "application/pdf")
            }
            14 -> {
                // A gallery tile's number: the image is picked or unpicked; every tile's number
                // follows, and the screen updates its continue button.
                val holder = target as app.adapters.ImageViewHolder
                val adapter = holder.owner as app.adapters.ImageAdapter
                // During a layout change the position can be NO_POSITION (-1); the range check
                // then ignores the click.
                val position = holder.absoluteAdapterPosition
                if (position in adapter.items.indices) {
                    val path = adapter.items[position]
                    adapter.selectionManager.toggleSelected(path)
                    // Rebinds every tile, not only the clicked one, since the other tiles' numbers
                    // can change too.
                    adapter.notifyDataSetChanged()
                    // The screen is told after the selection has changed, so it reads the new
                    // state.
                    adapter.itemClickListener.onImageSelected(path)
                }
            }
            // A screen's back arrow (QRScanResultActivity).
            22 -> (target as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            // Here target is the text itself; the clip label only describes the clip.
            23 -> {
                // The scanned text goes to the clipboard.
                val context = view.context
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("QR", target as String))
                Toast.makeText(context, R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show()
            }
            // invalidate redraws the page, so the removed views disappear at once.
            24 -> (target as SignatureAppender).run {
                // The signature's close corner: the signature and the corners shown with it leave
                // the page, so Save keeps the page as it was.
                removeView(signView)
                removeView(topRightCorner)
                removeView(bottomRightCorner)
                invalidate()
            }
            else -> throw IllegalArgumentException("No click action $caseId")
        }
    }
}
