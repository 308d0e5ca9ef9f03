/*
 * Holds a box's horizontal and vertical bounds and round-trips it through comma-separated text.
 */
package org.lanriza.pdf.scanner.document.scan.utils

data class Point4F(val startX: Float, val endX: Float, val startY: Float, val endY: Float) {

    override fun toString(): String {
        return "$startX,$endX,$startY,$endY"
    }

    companion object {

        fun fromString(string: String): Point4F {
            val default = Point4F(0f, 0f, 0f, 0f)

            // Fewer than four parts or a non-numeric part yields the zero box, and parts after the
            // fourth are ignored; for example, "1,2,3" gives the zero box.
            return runCatching {
                val parts = string.split(',')
                Point4F(
                    parts[0].toFloat(),
                    parts[1].toFloat(),
                    parts[2].toFloat(),
                    parts[3].toFloat()
                )
            }.getOrDefault(default)
        }
    }
}
