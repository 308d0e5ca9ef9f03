/*
 * Runs a non-cancelable rating dialog whose texts and button label follow the chosen stars. Once
 * resumed, it starts two self-repeating animations and records the show time. The button sends low
 * ratings to a feedback dialog and top ratings to the market after marking the app rated. Leaving
 * through back or the market path records a cancel time, then either finishes the host activity or
 * only dismisses, depending on an argument.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.DialogFragment
import org.lanriza.pdf.scanner.document.scan.utils.PrefRate
import splitties.fragmentargs.argOrDefault
import app.proto.whenResumed
import app.resources2.StringIds
import app.resources2.StyleIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.databinding.RateLayoutBinding

/** Dialog asking the user to rate the app with a star rating bar. */
@AndroidEntryPoint
class RateDialogFragment : HiltFragmentBase(2) {

	/**
	 * Stored in the fragment arguments, so it survives recreation. The default, true, makes
	 * leaving the dialog finish the activity.
	 */
	var isFinishActivityByExit by argOrDefault(true)
	@Inject
	lateinit var ratePrefs: PrefRate

	/**
	 * A single binding is shared by the dialog, the listeners and both animation loops.
	 */
	val binding by lazy { RateLayoutBinding.inflate(layoutInflater) }

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Outside touches and the default back behavior cannot close the dialog, so back is
		// handled by the key listener below.
		isCancelable = false
		lifecycle.whenResumed {
			animateArrow()
			animateRipple()
			ratePrefs.updateLastShowTime()
		}
		// The second line's number is Math.random()*5 + 10 truncated, so it is always between 10
		// and 14.
		binding.ratingBar.setOnRatingChangeListener { _,rating,fromUser ->
			binding.tvPusText.text = getString(StringIds.you_rated_of_5, rating.toInt()) + "\n" +
					getString(StringIds.app_deserves_of_5, (Math.random()*(15-10) + 10).toInt())
			// The rating is a float here, so 4.5 counts as above 4 and shows the five-star texts.
			if (rating<=4) {
				binding.tvDialogDes.text = getString(StringIds.medium_mean_not_achieve_max_encouragement)
				binding.tvDialogContent.text = getString(StringIds.write_comment_help_us_improve)
				binding.btnRate.text = getString(StringIds.feedback)
			} else {
				binding.tvDialogDes.text = getString(StringIds.only_5_we_have_passion_dream)
				binding.tvDialogContent.text = getString(StringIds.granting_5_stars_help_us_feel_appreciated)
				binding.btnRate.text = getString(StringIds.rate)
			}
			binding.tvPusText.visibility = View.VISIBLE
			binding.tvDiaText.visibility = View.VISIBLE
		}
		binding.btnRate.setOnClickListener {
			// Truncated to an Int, so 4.5 becomes 4 and goes to feedback.
			val rating = binding.ratingBar.rating.toInt()
			// Dismissed first, so the feedback dialog or the market opens without this dialog on
			// top.
			dismiss()
			if (rating<=4) {
				requireActivity().showFeedbackDialog(isFinishActivityByExit)
			} else {
				// Marks the app rated before finishOrDismiss, which also records a cancel time.
				ratePrefs.rated()
				Utils.openMarket(requireContext())
				finishOrDismiss()
			}
		}

		return MaterialAlertDialogBuilder(requireContext(), StyleIds.AlertDialogTheme).run {
			setView(binding.root)
			create()
		}.apply {
			// Acting only on ACTION_UP handles each back press once. Returning true consumes it,
			// so the default handling never runs.
			setOnKeyListener { _, keyCode, event ->
				if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
					finishOrDismiss()
					true
				} else {
					false
				}
			}
		}
	}

	override fun onStart() {
		super.onStart()
		// Full width, with the height fitted to the content.
		dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
		// A transparent window background, so only the layout's own background is drawn.
		dialog?.window?.setBackgroundDrawable(0.toDrawable())
	}

	/**
	 * Loops forever: 8px down over 700 ms, back over 500 ms, 1 s pause. It stops only when
	 * isAdded is checked at the next cycle.
	 */
	fun animateArrow() {
		if (!isAdded) return
		binding.arrow.run {
			animate()
				.translationY(8f)
				.setInterpolator(LinearInterpolator())
				.setDuration(700)
				.withEndAction {
					binding.arrow.animate()
						.translationY(0f)
						.setInterpolator(LinearInterpolator())
						.setDuration(500)
						.withEndAction {
							binding.arrow.postDelayed({
								animateArrow()
							}, 1000)
						}
						.start()
				}
				.start()
		}
	}
	/**
	 * Fades the ripple out while it scales to three times its size over 1.4 s, then restarts after
	 * 0.5 s. Resetting alpha and scale first makes each cycle start from the same state. Like the
	 * arrow, it stops only when isAdded is false at the start of a cycle.
	 */
	fun animateRipple() {
		if (!isAdded) return
		binding.rippleView.run {
			alpha = 1f
			scaleX = 1f
			scaleY = 1f
			animate()
				.alpha(0f)
				.setInterpolator(DecelerateInterpolator())
				.setDuration(1400)
				.start()
			animate()
				.scaleX(3f)
				.scaleY(3f)
				.setInterpolator(DecelerateInterpolator())
				.setDuration(1400)
				.withEndAction {
					binding.rippleView.postDelayed({
						animateRipple()
					}, 500)
				}
				.start()
		}
	}

	fun finishOrDismiss() {
		// Leaving counts as a cancel: the dialog waits a day before it is offered again.
		ratePrefs.updateCancelTime()
		if (isFinishActivityByExit) requireActivity().finish()
		else dismiss()
	}
}
