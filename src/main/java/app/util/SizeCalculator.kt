/*
 * Scales a size to fit bounds while keeping its aspect ratio, and swaps width and height for
 * quarter turns; fitSize and both calculate overloads only forward to fit or rotated.
 */
package app.util

import android.util.Size
import kotlin.math.roundToInt

object SizeCalculator {
    /**
     * Largest size of [size]'s aspect ratio inside [bounds]. Without [upscale] a size that already
     * fits is returned unchanged. Example: 4000x3000 in 1000x1000 gives 1000x750.
     */
    fun fit(size: Size, bounds: Size, upscale: Boolean): Size {
        // A zero or negative side has no ratio to scale by, so the size comes back as it is.
        if (size.width <= 0 || size.height <= 0) return size
        if (!upscale && size.width <= bounds.width && size.height <= bounds.height) return size
        // The smaller ratio makes both sides fit: with upscale, 300x100 in 600x600 takes min(2.0,
        // 6.0) = 2.0 and gives 600x200.
        val scale = minOf(bounds.width.toDouble() / size.width, bounds.height.toDouble() / size.height)
        return Size(
            (size.width * scale).roundToInt().coerceAtLeast(1),
            (size.height * scale).roundToInt().coerceAtLeast(1)
        )
    }

    fun fitSize(size: Size, bounds: Size, upscale: Boolean): Size = fit(size, bounds, upscale)

    fun calculate(size: Size, bounds: Size, upscale: Boolean): Size = fit(size, bounds, upscale)

    /**
     * Size after turning by [rotation] degrees: a quarter turn swaps width and height.
     */
    fun rotated(size: Size, rotation: Int): Size =
        if (Math.floorMod(rotation, 180) == 90) Size(size.height, size.width) else size

    /**
     * Forwards to rotated, where floorMod makes -90 and 270 swap the sides just as 90 does, while
     * 180 and 0 keep them.
     */
    fun calculate(size: Size, rotation: Int): Size = rotated(size, rotation)
}
