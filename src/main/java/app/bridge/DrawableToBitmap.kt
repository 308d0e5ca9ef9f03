package app.bridge

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** The picture a drawable shows, as a bitmap of its intrinsic size. */
fun drawableToBitmap(drawable: Drawable?): Bitmap = drawable!!.toBitmap()
