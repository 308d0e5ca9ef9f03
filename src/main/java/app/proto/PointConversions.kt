/*
 * Converts an OpenCV double-precision point to an Android float point.
 */
package app.proto

import android.graphics.PointF
import org.opencv.core.Point

fun Point.toPointF(): PointF = PointF(x.toFloat(), y.toFloat())
