/*
 * Decides whether four ordered corners outline a usable document, checking count, distinctness,
 * frame bounds, convexity and area share, in that order.
 */
package proto

import android.util.Size
import org.opencv.core.Point
import kotlin.math.abs

object QuadValidator {
    /** A document must cover at least this share of the frame. */
    private const val MIN_AREA_RATIO = 0.1

    /** A quad covering more than this share is the frame itself. */
    private const val MAX_AREA_RATIO = 0.98

    /**
     * Checks corners ordered top-left, top-right, bottom-right, bottom-left: four distinct
     * corners inside the frame forming a convex quad of a document's size.
     */
    fun isValid(corners: List<Point>, frame: Size): Boolean {
        // Duplicates collapse in the set, so three distinct points plus a repeat fail here.
        if (corners.size != 4 || corners.toSet().size != 4) return false
        // Bounds are inclusive: a corner exactly on the right or bottom edge passes.
        if (corners.any { it.x < 0 || it.y < 0 || it.x > frame.width || it.y > frame.height }) return false
        var sign = 0
        for (i in 0 until 4) {
            val a = corners[i]
            val b = corners[(i + 1) % 4]
            val c = corners[(i + 2) % 4]
            // The z part of the cross product of edges a to b and b to c; for (0,0), (10,0),
            // (10,10) it is 10 times 10 minus 0 = 100. All four turns must share a sign, and zero
            // means three corners lie on one line.
            val cross = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x)
            if (cross == 0.0) return false
            val s = if (cross > 0) 1 else -1
            if (sign != 0 && s != sign) return false
            sign = s
        }
        val frameArea = frame.width.toDouble() * frame.height
        // A 10 by 10 square in a 100 by 100 frame gives 100/10000 = 0.01 and fails; 50 by 50 gives
        // 0.25 and passes.
        val ratio = area(corners) / frameArea
        return ratio >= MIN_AREA_RATIO && ratio <= MAX_AREA_RATIO
    }

    /** Shoelace area of a polygon. */
    fun area(corners: List<Point>): Double {
        var sum = 0.0
        for (i in corners.indices) {
            val a = corners[i]
            val b = corners[(i + 1) % corners.size]
            // For (0,0), (10,0), (10,10), (0,10) the terms are 0, 100, 100, 0, so the area is
            // 200/2 = 100; abs makes the winding direction irrelevant.
            sum += a.x * b.y - b.x * a.y
        }
        return abs(sum) / 2
    }
}
