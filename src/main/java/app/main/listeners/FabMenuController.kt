/*
 * Drives the floating action menu. The main button toggles between expand and collapse, which
 * rotate it, slide the camera and gallery items up or back, and fade a backdrop box in or out. In
 * this code the expanded flag is written only by expand and collapse. The backdrop gets a
 * collapsing click listener on expand and loses it on collapse. Item listeners are wrapped so that
 * each click is logged and followed by a delayed menu action.
 */
package app.main.listeners

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import app.tasks.TaskRunner
import org.lanriza.pdf.scanner.document.scan.databinding.FabMenuLayoutBinding

class FabMenuController(private val binding: FabMenuLayoutBinding) {
    var expanded = false

    init {
        binding.fabBtn.setOnClickListener(FabToggleClickListener(this, 0))
    }

    fun expand() {
        expanded = true
        binding.fabBtn.animate().rotation(45f).setInterpolator(LinearInterpolator()).start()
        binding.box.visibility = View.VISIBLE
        binding.box.setOnClickListener(FabToggleClickListener(this, 1))
        // The slide distance is the button's measured height, so before layout, while the height
        // is 0, the items do not move.
        binding.gallery.animate().setDuration(350).setInterpolator(DecelerateInterpolator())
            .translationY(-binding.fabBtn.height.toFloat()).start()
        binding.camera.animate().setDuration(250).setInterpolator(DecelerateInterpolator())
            .translationY(-binding.fabBtn.height.toFloat()).start()
        binding.box.animate().alpha(1f).setDuration(250).setInterpolator(DecelerateInterpolator())
            .start()
    }

    /** Closes the menu; returns whether it was open. */
    fun collapse(): Boolean {
        val wasExpanded = expanded
        expanded = false
        binding.fabBtn.animate().rotation(0f).setInterpolator(LinearInterpolator()).start()
        // Removing the listener keeps taps on the fading backdrop from calling collapse again.
        binding.box.setOnClickListener(null)
        binding.box.animate().alpha(0f).setInterpolator(LinearInterpolator()).withEndAction(
            TaskRunner(27, binding)
        ).start()
        binding.gallery.animate().setDuration(250).setInterpolator(DecelerateInterpolator())
            .translationY(0f).start()
        binding.camera.animate().setDuration(400).setInterpolator(DecelerateInterpolator())
            .translationY(0f).start()
        return wasExpanded
    }

    fun setCameraListener(listener: View.OnClickListener) {
        binding.camera.setOnClickListener(FabItemClickListener(listener, this, 0))
    }

    fun setGalleryListener(listener: View.OnClickListener) {
        binding.gallery.setOnClickListener(FabItemClickListener(listener, this, 1))
    }
}
