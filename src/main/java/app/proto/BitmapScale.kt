/*
 * The extension form of BitmapScaler.scale, for fitting a bitmap inside a size.
 */
package app.proto

import android.graphics.Bitmap
import android.util.Size

fun Bitmap.scale(size: Size, filter: Boolean): Bitmap = BitmapScaler.scale(this, size, filter)
