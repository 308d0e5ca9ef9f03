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
        when (caseId) {
            9 -> {
                // An onboarding page's continue button: the host moves on from this page.
                val fragment = target as OnboardingFragment
                (fragment.requireActivity() as OnboardingHost)
                    .onContinueClick(fragment.requireArguments().getInt("position"))
            }
            // A screen's back arrow (QRScanResultActivity).
            22 -> (target as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            23 -> {
                // The scanned text goes to the clipboard.
                val context = view.context
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("QR", target as String))
                Toast.makeText(context, R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show()
            }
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
