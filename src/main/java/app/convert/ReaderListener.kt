/*
 * Extracts a PDF's text with its positions, one page at a time, by running PDFTextStripper once
 * per page from the constructor. The stripper's callbacks append chunks, word gaps and line breaks
 * to the current page's list, and PdfTextReader.insertWordSpaces turns that list into the entry
 * added to reader.pages. Every page is read as soon as the object is built, so reader.document
 * must already be open.
 */
package app.convert

import com.tom_roush.pdfbox.text.PDFTextStripper
import com.tom_roush.pdfbox.text.TextPosition

/**
 * Reads the reader's document page by page and stores each page's text chunks, with their
 * bounds, in reader.pages. A line break ends each line.
 */
class ReaderListener(private val reader: PdfTextReader) : PDFTextStripper() {

    private var chunks = ArrayList<TextBounds>()

    init {
        // Orders the text by its place on the page rather than by content-stream order, so chunks
        // follow reading position.
        sortByPosition = true
        for (page in 1..reader.document.numberOfPages) {
            startPage = page
            endPage = page
            // A fresh list for each page keeps each page's chunks apart. With zero pages the loop
            // never runs and reader.pages gets nothing.
            chunks = ArrayList()
            getText(reader.document)
            reader.pages.add(PdfTextReader.insertWordSpaces(reader, chunks))
        }
    }

    override fun writeString(text: String, textPositions: MutableList<TextPosition>) {
        val first = textPositions.firstOrNull()
        val last = textPositions.lastOrNull()
        if (first == null || last == null) {
            chunks.add(TextBounds(text, 0f, 0f, 0f, 0f))
            return
        }
        // The width runs from the first glyph's start to the last glyph's end: with the first at x
        // 10 and the last at x 50 and width 6, the width is 46.
        chunks.add(TextBounds(text, first.xDirAdj, first.yDirAdj, last.xDirAdj + last.widthDirAdj - first.xDirAdj, first.heightDir))
    }

    override fun writeWordSeparator() {
        chunks.add(TextBounds(wordSeparator, 0f, 0f, 0f, 0f))
    }

    override fun writeLineSeparator() {
        chunks.add(TextBounds("\n", 0f, 0f, 0f, 0f))
    }
}
