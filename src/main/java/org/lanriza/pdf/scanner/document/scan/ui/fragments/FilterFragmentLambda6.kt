/*
 * Runnable that fixes a text and an index at construction and passes both to lambda6 on each run.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

internal class FilterFragmentLambda6(private val fragment: FilterFragment, private val text: String, private val index: Int) : Runnable {
    override fun run() = fragment.lambda6(text, index)
}
