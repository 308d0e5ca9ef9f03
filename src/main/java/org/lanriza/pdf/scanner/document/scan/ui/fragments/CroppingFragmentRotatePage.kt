/*
 * Turns the current page by 90 degrees, plus when listener.angle is 0 and minus otherwise, and
 * keeps anglesFinal[current] at 0, 90, 180 or 270. It builds the rotated bitmap on the IO
 * dispatcher and scales it to the page's source frame. It then rotates the stored points, saves
 * the bitmap, clears the page's processed flag and redraws its polygon.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.graphics.Bitmap
import android.graphics.Matrix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CroppingFragment.rotatePage(listener: CroppingFragment.RotationListener) {
  this.isOperationProgress = true
  binding.progressBar.show()
  val current = binding.counter.current
  val matrix = Matrix()
  if (listener.angle == 0) {
    // For example, 270 plus 90 wraps to 0.
    if (this.anglesFinal[current] + 90 == 360) {
      this.anglesFinal[current] = 0
    } else {
      this.anglesFinal[current] = this.anglesFinal[current] + 90
    }
    matrix.postRotate(90F)
  } else {
    // For example, 0 minus 90 wraps to 270.
    if (this.anglesFinal[current] - 90 < 0) {
      this.anglesFinal[current] = 270
    } else {
      this.anglesFinal[current] = this.anglesFinal[current] - 90
    }
    matrix.postRotate(-90F)
  }
  // scaledBmp gets modified by rotating the bitmap
  withContext(Dispatchers.IO) {
    val bitmap =
      Bitmap.createBitmap(this@rotatePage.scaledBmp, 0, 0, this@rotatePage.scaledBmp.width, this@rotatePage.scaledBmp.height, matrix, true)
    this@rotatePage.scaledBmp = this@rotatePage.scaledBitmap(
      bitmap,
      this@rotatePage.holder.binding.sourceFrame.width,
      this@rotatePage.holder.binding.sourceFrame.height
    )
    this@rotatePage.rotatePoints(listener.angle, current)
    this@rotatePage.saveScaledBitmap(this@rotatePage.scaledBmp, current, false)
  }
  binding.progressBar.hide()
  // Flags the page as needing processing again, since its rotated bitmap was just saved.
  processedPictures[current] = false
  updatePolygon(current)
}
