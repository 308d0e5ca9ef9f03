package org.lanriza.pdf.scanner.document.scan.utils

import android.graphics.PointF
import android.util.SparseArray
import app.scan.points.PointConverter

/** A copy with new points, so the copy can change without touching these. */
fun SparseArray<PointF>.copy(): SparseArray<PointF> = PointConverter.cloneOf(this)
