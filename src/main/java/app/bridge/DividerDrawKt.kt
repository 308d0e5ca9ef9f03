/*
 * Paints a divider drawable on both sides of a RecyclerView item, either below and above it or to
 * its right and left. Edges follow the item's bounds shifted by its translation and pushed outward
 * by its layout margins, unless explicit bounds replace them. An optional opacity sets the
 * drawable's alpha.
 */
package app.bridge

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun drawDividerHorizontal(
    itemLayout: View,
    canvas: Canvas,
    divider: Drawable,
    minX: Int? = null,
    maxX: Int? = null,
    opacity: Float? = null
) {
    // This cast throws for any other layout params type.
    val params = itemLayout.layoutParams as RecyclerView.LayoutParams
    // Margins still apply to explicit bounds, so minX 10 with a leftMargin of 4 gives left 6.
    val left = (minX ?: (itemLayout.left + itemLayout.translationX.toInt())) - params.leftMargin
    val right = (maxX ?: (itemLayout.right + itemLayout.translationX.toInt())) + params.rightMargin
    // Opacity 0.5 gives alpha 127 after truncation, and null means 255.
    val alpha = (opacity?.let { 255 * it } ?: 255.0).toInt()
    divider.alpha = alpha
    // bottom
    var top = itemLayout.bottom + params.bottomMargin + itemLayout.translationY.toInt()
    divider.setBounds(left, top, right, top + divider.intrinsicHeight)
    divider.draw(canvas)
    // top
    top = itemLayout.top - params.topMargin + itemLayout.translationY.toInt()
    // The top divider ends at the top margin edge and extends up by intrinsicHeight.
    divider.setBounds(left, top - divider.intrinsicHeight, right, top)
    divider.draw(canvas)
}

fun drawDividerVertical(
    itemLayout: View,
    canvas: Canvas,
    divider: Drawable,
    minY: Int? = null,
    maxY: Int? = null,
    opacity: Float? = null
) {
    val params = itemLayout.layoutParams as RecyclerView.LayoutParams
    val top = (minY ?: (itemLayout.top + itemLayout.translationY.toInt())) - params.topMargin
    val bottom = (maxY ?: (itemLayout.bottom + itemLayout.translationY.toInt())) + params.bottomMargin
    val alpha = (opacity?.let { 255 * it } ?: 255.0).toInt()
    divider.alpha = alpha
    // right
    var left = itemLayout.right + params.rightMargin + itemLayout.translationX.toInt()
    divider.setBounds(left, top, left + divider.intrinsicWidth, bottom)
    divider.draw(canvas)
    // left
    left = itemLayout.left - params.leftMargin + itemLayout.translationX.toInt()
    divider.setBounds(left - divider.intrinsicWidth, top, left, bottom)
    divider.draw(canvas)
}
