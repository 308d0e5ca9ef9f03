/*
 * Holds a text with its box, where right is fixed at construction as left plus width.
 */
package app.convert

data class TextBounds(
    val text: String,
    val left: Float,
    val top: Float,
    val width: Float,
    val height: Float
) {
    override fun toString(): String {
        return text
    }

    val right: Float = left + width
}
