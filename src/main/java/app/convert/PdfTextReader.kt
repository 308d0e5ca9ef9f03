/*
 * Holds a loaded PDF document together with its text, grouped per page as lists of TextBounds in
 * pages, which ReaderListener is given access to at construction. close clears a private cache and
 * closes the document, so the reader cannot be used afterwards. insertWordSpaces joins a chunk to
 * the previous page's last item with a space item.
 */
package app.convert

import java.io.Closeable
import java.io.InputStream
import app.proto.loadPdfDocument

class PdfTextReader(srcIps: InputStream, password: String) : Closeable {

    private val cache = hashMapOf<Any, Any>()

    val document = loadPdfDocument(srcIps, password)
    val pages = arrayListOf<List<TextBounds>>()

    init { ReaderListener(this) }

    override fun close() {
        clearCache()
        document.close()
    }

    fun clearCache() {
        cache.clear()
    }

    companion object {

        // Adds a space item before the chunk when it continues the last line of the previous page
        fun insertWordSpaces(reader: PdfTextReader, chars: ArrayList<TextBounds>): List<TextBounds> {
            val items = chars
            // An empty chunk, or no earlier non-empty page, returns the same list unchanged.
            val firstItem = items.firstOrNull() ?: return items
            val lastItem = reader.pages.lastOrNull()?.lastOrNull() ?: return items
            return items.toMutableList().also {
                if (lastItem.top == firstItem.top &&
                    !lastItem.text.isBlank() && !firstItem.text.isBlank()
                ) {
                    // Example: last item left 100, right 110, and next item left 130 on the same
                    // top give a space at x 110 with width 30, measured left to left.
                    val gap = firstItem.left - lastItem.left
                    val spaceText = TextBounds(" ", lastItem.right, firstItem.top, gap, firstItem.height)
                    it.add(0, spaceText)
                }
            }
        }

    }

}
