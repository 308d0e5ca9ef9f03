/*
 * Extension shortcuts for a view's laid-out size and for fitting a bitmap into a size.
 */
package app.proto

import android.graphics.Bitmap
import android.util.Size
import android.view.View

fun View.getViewSize(): Size = ViewSizeProvider.sizeOf(this)

fun Bitmap.scaleToFit(size: Size, highQuality: Boolean): Bitmap = BitmapScaler.scaleToFit(this, size, highQuality)
