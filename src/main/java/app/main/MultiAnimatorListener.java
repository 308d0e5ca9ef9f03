/*
 * One Animator listener serves three animations, selected by kind. With 0 it resumes an
 * AnimationAwaiter's coroutine when the animation ends. With 1 it drives the camera countdown
 * views, and with any other value it runs a screen-flash callback at the end. Each branch casts
 * target, so the target's type must match the kind or a ClassCastException follows; cancel and
 * repeat events do nothing for any kind.
 */
package app.main;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.lifecycle.Lifecycle;

import logging.Logger;

import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.CameraActivity;

import anim.AnimationAwaiter;
import countdown.CountdownViews;
import flash.FlashCallback;
import kotlin.Unit;

public final class MultiAnimatorListener implements Animator.AnimatorListener {
    /**
     * Selects the branch taken in onAnimationStart and onAnimationEnd, and so fixes what type
     * target must have.
     */
    public final int kind;
    public final Object target;

    private final void onResumeStart(Animator animator) {
    }

    private final void onResumeCancel(Animator animator) {
    }

    private final void onResumeRepeat(Animator animator) {
    }

    private final void onCountdownCancel(Animator animator) {
    }

    private final void onCountdownRepeat(Animator animator) {
    }

    private final void onFlashStart(Animator animator) {
    }

    private final void onFlashCancel(Animator animator) {
    }

    private final void onFlashRepeat(Animator animator) {
    }

    public MultiAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int kind = this.kind;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int kind = this.kind;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only the countdown reacts at start: the progress bar becomes determinate at 0 and the
        // text shows "3".
        if (this.kind == 1) {
            CountdownViews views = (CountdownViews) this.target;
            views.progressBar.setIndeterminate(false);
            views.progressBar.setProgress(0);
            views.countdownText.setText("3");
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        if (i == 0) {
            AnimationAwaiter awaiter = (AnimationAwaiter) this.target;
            // A null awaiter is allowed and does nothing. Both awaiter kinds resume the
            // continuation with Unit, so the suspended caller continues only after the animation
            // ends.
            if (awaiter != null) {
                switch (awaiter.kind) {
                    case 0:
                        awaiter.continuation.resumeWith(Unit.INSTANCE);
                        return;
                    default:
                        awaiter.continuation.resumeWith(Unit.INSTANCE);
                        return;
                }
            } else {
                return;
            }
        } else if (i == 1) {
            CountdownViews views = (CountdownViews) this.target;
            // If the lifecycle owner is below STARTED, nothing happens, so a countdown that ends
            // after the screen stops leaves the activity untouched.
            if (views.lifecycleOwner.lifecycle().currentState.isAtLeast(Lifecycle.State.STARTED)) {
                views.countdownText.setText("");
                ((CameraActivity) views.activity).onCountdownEnd();
                // 0 is View.VISIBLE. The progress bar then refills from 0 to 100 over 800 ms,
                // slowing toward the end.
                views.overlay.setVisibility(0);
                int[] values = new int[2];
                values[0] = 0;
                values[1] = 100;
                ObjectAnimator duration = ObjectAnimator.ofInt(views.progressBar, "progress", values).setDuration(800);
                duration.setInterpolator(new DecelerateInterpolator());
                duration.start();
                return;
            }
            return;
        } else {
            // Every kind other than 0 and 1 lands here, so target must be a FlashCallback.
            Logger.log("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd");
            ((FlashCallback) this.target).run();
        }
    }
}
