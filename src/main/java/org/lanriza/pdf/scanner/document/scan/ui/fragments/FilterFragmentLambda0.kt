/*
 * Runnable that calls the fragment's lambda0 each time it runs.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

private class FilterFragmentLambda0(private val fragment: FilterFragment) : Runnable {
    override fun run() = fragment.lambda0()
}
