/*
 * Drives the main floating action menu. Tapping the FAB toggles it, and the isFabOpened flag
 * tracks whether it is open. Opening the menu rotates the plus icon 45 degrees, fades in the
 * backdrop box and slides the gallery and camera buttons up by one FAB height. Closing reverses
 * each of these animations. The camera and gallery setters return this so they can be chained, and
 * each one logs an analytics event, runs the caller's listener and then closes the menu. Both
 * public methods only start view animations, so they should be called on the UI thread.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.main

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import org.lanriza.pdf.scanner.document.scan.databinding.FabMenuLayoutBinding
import org.lanriza.pdf.scanner.document.scan.utils.Common

internal class MainFabMenu(private val binding: FabMenuLayoutBinding) {
    companion object {
        private const val TAG = "PDFSCN"
    }

    /**
     * Changes only through showMenu and hideMenu, and nothing guards against repeated calls while
     * animations are still running.
     */
    private var isFabOpened = false

    init {
        binding.fabBtn.setOnClickListener {
            if (isFabOpened) {
                hideMenu()
            } else {
                showMenu()
                // The event is logged only when opening, not when closing.
                Common.logFirebaseEvent("click_main_plus")

            }
        }
    }

    fun cameraClickListener(onClickListener: View.OnClickListener): MainFabMenu {
        binding.camera.setOnClickListener {
            Common.logFirebaseEvent("click_main_camera")
            onClickListener.onClick(it)
            // The 250 ms delay lets the caller's action start before the buttons slide back.
            it.postDelayed({ hideMenu() }, 250)
        }
        return this
    }

    fun galleryClickListener(onClickListener: View.OnClickListener): MainFabMenu {
        binding.gallery.setOnClickListener {
            Common.logFirebaseEvent("click_main_files")
            onClickListener.onClick(it)
            it.postDelayed({ hideMenu() }, 250)
        }
        return this
    }

    /**
     * Safe to call when the menu is already closed because it only re-targets the resting values.
     * It returns whether the menu was open beforehand, so a caller can tell if the call closed
     * anything.
     */
    fun hideMenu(): Boolean {
        val wasOpened = isFabOpened
        isFabOpened = false

        binding.fabBtn.animate().rotation(0f).setInterpolator(LinearInterpolator()).start()

        binding.box.let {
            // The listener is removed so taps on the fading backdrop do nothing, and GONE is set
            // only in the end action after the alpha reaches 0.
            it.setOnClickListener(null)
            it.animate().alpha(0f).setInterpolator(LinearInterpolator())
                .withEndAction { it.visibility = View.GONE }.start()
        }

        // The close durations (250 ms gallery, 400 ms camera) are the reverse of the open
        // durations (350 ms and 250 ms), so the buttons arrive back in the opposite order.
        binding.gallery.animate().setDuration(250).setInterpolator(DecelerateInterpolator())
            .translationY(0f).start()

        binding.camera.animate().setDuration(400).setInterpolator(DecelerateInterpolator())
            .translationY(0f).start()
        return wasOpened
    }

    fun showMenu() {
        isFabOpened = true

        val motionLayout = binding
        val fabToggle = binding.fabBtn

        // rotating plus sign
        fabToggle.animate().rotation(45f).setInterpolator(LinearInterpolator()).start()

        binding.box.let {
            it.visibility = View.VISIBLE
            // A tap on the backdrop outside the buttons closes the menu.
            it.setOnClickListener { hideMenu() }
        }

        // moving gallery button up
        motionLayout.gallery.animate().setDuration(350).setInterpolator(DecelerateInterpolator())
            .translationY(-fabToggle.height * 1f).start()

        // moving camera button up
        motionLayout.camera.animate().setDuration(250).setInterpolator(DecelerateInterpolator())
            .translationY(-fabToggle.height * 1f).start()

        // Visibility is set first so the fade from the previous alpha can be seen.
        binding.box.animate().alpha(1f).setDuration(250).setInterpolator(DecelerateInterpolator())
            .start()
    }

}
