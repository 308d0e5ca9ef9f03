/*
 * Asks the user to rate the app with a star bar and uses an arrow and a ripple animation as cues.
 * A five-star rating goes to the store listing and any lower rating shows a feedback toast. The
 * companion show waits for invokeOnResume on the activity lifecycle before adding the dialog.
 * onCreateDialog wires the listeners and queues the animations, the prefRate update and analytics.
 * Every exit goes through close, which either finishes the host activity or only dismisses the
 * dialog.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.RateLayoutBinding
import org.lanriza.pdf.scanner.document.scan.utils.PrefRate
import org.lanriza.pdf.scanner.document.scan.utils.invokeOnResume
import org.lanriza.pdf.scanner.document.scan.utils.logAnalytic
import splitties.fragmentargs.argOrDefault
import javax.inject.Inject

@AndroidEntryPoint
class RateDialogFragment : Hilt_RateDialogFragment() {
    companion object {
        fun show(activity: FragmentActivity, isFinishActivityByExit: Boolean = true) {
            activity.lifecycle.invokeOnResume {
                RateDialogFragment().apply {
                    this.isFinishActivityByExit = isFinishActivityByExit
                }.show(activity.supportFragmentManager, "rate_dialog")
            }
        }
    }

    /**
     * Inflated once and shared by onCreateDialog and both animation loops, so they all act on the
     * same views.
     */
    private val binding: RateLayoutBinding by lazy {
        RateLayoutBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var prefRate: PrefRate

    /**
     * Kept in the fragment arguments with a default of true, and show sets it before the dialog is
     * added.
     */
    private var isFinishActivityByExit by argOrDefault(true)


    // Bounces the arrow down and up repeatedly until the fragment is detached
    private fun animateArrow() {
        // The isAdded checks end the recursive loop once the fragment leaves.
        if (!isAdded) return
        // Translation is absolute, so the arrow moves between +8 and -8 pixels at 700 ms each way,
        // a 1400 ms cycle.
        binding.arrow.animate()
            .translationY(8f)
            .setInterpolator(LinearInterpolator())
            .setDuration(700)
            .withEndAction {
                if (!isAdded) return@withEndAction
                binding.arrow.animate()
                    .translationY(-8f)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(700)
                    .withEndAction { animateArrow() }
                    .start()
            }
            .start()
    }

    private fun animateRipple() {
        if (!isAdded) return
        // Resetting to full opacity and original size starts each pass fresh; without it the next
        // pass would begin from the faded, tripled state.
        binding.rippleView.alpha = 1f
        binding.rippleView.scaleX = 1f
        binding.rippleView.scaleY = 1f
        binding.rippleView.animate()
            .alpha(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(1400)
            .start()
        // Fades out while growing to three times its size over 1400 ms, then restarts while the
        // fragment is still added.
        binding.rippleView.animate()
            .scaleX(3f)
            .scaleY(3f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(1400)
            .withEndAction {
                if (!isAdded) return@withEndAction
                animateRipple()
            }.start()
    }

    private fun close() {
        // Unless the caller passed false, leaving the dialog also closes the screen behind it.
        if (isFinishActivityByExit) {
            requireActivity().finish()
        } else {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog cannot be cancelled, so the key listener below is the only way the back key
        // leaves it.
        isCancelable = false
        lifecycle.invokeOnResume {
            animateArrow()
            animateRipple()
            prefRate.updateLastShowTime()
            logAnalytic("show_rate_dialog")
        }

        binding.ratingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            val rate = rating.toInt()
            logAnalytic("click_rate_$rate")
            // rating.toInt() truncates, so a half-star rating of 0.5 still keeps the button
            // disabled.
            binding.btnRate.isEnabled = rate != 0
        }

        binding.btnRate.setOnClickListener {
            val rate = binding.ratingBar.rating.toInt()
            val packageName = requireActivity().packageName

            logAnalytic("click_rate_dialog_rateapp")
            logAnalytic("click_rate_dialog_rateapp_$rate")

            // Only a full five stars opens the store, because a rating of 4.5 truncates to 4 and
            // gets the feedback toast instead.
            if (rate > 4) {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "market://details?id=$packageName"
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // Opens the web listing when no app handles the market scheme.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=$packageName"
                            )
                        )
                    )
                }
            } else {
                Toast.makeText(requireContext(), getString(R.string.txt_feedback), Toast.LENGTH_LONG).show()
            }
            // Recorded for any rating, high or low, before leaving.
            prefRate.rated()
            close()
        }


        return MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme).setView(binding.root).create()
            .apply {
                setOnKeyListener { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        close()
                        return@setOnKeyListener true
                    }
                    false
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // Forces the window to the parent's width, and the transparent background lets the layout
        // draw its own shape.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
