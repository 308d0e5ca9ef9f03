/*
 * Runs shape detection on each uri in turn, taking the recognized points for that page from
 * pointsRecognizedAll by the same index, so that list needs at least as many entries as uris.
 * After each page it advances the progress dialog and reports the inserted item to the page
 * adapter. It then dismisses the dialog and, after layout, binds the current page's holder and
 * shows its polygon.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.graphics.PointF
import android.util.SparseArray
import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import org.lanriza.pdf.scanner.document.scan.adapters.CroppingAdapter

internal suspend fun CroppingFragment.loadImages(pointsRecognizedAll: ArrayList<SparseArray<PointF>>, srcHeight: Int) {
  var counter = 0
  for (uri in uris) {
    shapeDetection(uri, counter, pointsRecognizedAll[counter], srcHeight)
    progressAlertDialog?.updateProgress()
    binding.containerPages.adapter?.notifyItemInserted(counter)
    counter++
  }
  System.gc()
  // With only one page the dialog stays up for an extra 500 ms before it is dismissed.
  if (counter == 1) {
    delay(500)
  }
  dismissDialog()
  binding.containerPages.post {
    val recyclerView = binding.containerPages.get(0) as RecyclerView
    // The holder can be missing if the page is not laid out yet; then holder is left as it was and
    // no polygon is shown.
    if (recyclerView.findViewHolderForAdapterPosition(binding.counter.current) != null) {
      this.holder = recyclerView.findViewHolderForAdapterPosition(this@loadImages.binding.counter.current) as CroppingAdapter.ViewHolder
      updateCurrentPoints()
      updatePolygon(this@loadImages.binding.counter.current)
      holder.binding.polygonView.visibility = View.VISIBLE
    }
  }
}
