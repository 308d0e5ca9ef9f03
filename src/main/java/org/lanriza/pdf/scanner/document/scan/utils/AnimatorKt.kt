/*
 * Starts linear, integer-valued animations and returns the running animator, so callers can cancel
 * or chain it. animateColor blends two packed ARGB colors and passes each frame's color, then the
 * end, to an optional ColorAnimatorListener. animateSize turns a view into a square that grows or
 * shrinks by rewriting its layout params on every frame.
 */
package org.lanriza.pdf.scanner.document.scan.utils

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.animation.ValueAnimator

fun animateColor(from: Int, to: Int, targetDuration: Long = 350, listener: ColorAnimatorListener? = null): ValueAnimator {
    val animator = ObjectAnimator.ofInt(from, to)
    animator.run {
        duration = targetDuration
        interpolator = LinearInterpolator()
        // ArgbEvaluator interpolates each color channel separately instead of treating the whole
        // int as one number.
        setEvaluator(ArgbEvaluator())
        addUpdateListener {
            listener?.onUpdate(it.animatedValue as Int)
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            // Android also calls onAnimationEnd after a cancel, so onEnd runs on cancel as well.
            override fun onAnimationEnd(p0: Animator) {
                listener?.onEnd()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }

        })
        start()
    }
    return animator
}

fun View.animateSize(toSize: Int, targetDuration: Long = 350): ValueAnimator {
    // The start size is the mean of the current width and height, for example 100x60 starts at 80.
    // Before layout both are 0.
    val animator = ObjectAnimator.ofInt((width + height) / 2, toSize)
    animator.run {
        duration = targetDuration
        interpolator = LinearInterpolator()
        addUpdateListener {
            val value = it.animatedValue as Int
            val params = layoutParams as ViewGroup.LayoutParams
            params.width = value
            params.height = value
            // Assigning layoutParams again requests a relayout, which changing the fields alone
            // does not.
            layoutParams = params
        }
        start()
    }
    return animator
}
