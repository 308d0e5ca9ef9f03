package org.lanriza.pdf.scanner.document.scan.ui.fragments

/**
 * Captures both fragment and page index, so selectPage runs later with them.
 */
class CroppingFragmentLambda4(
    val fragment: CroppingFragment,
    val index: Int
) : Runnable {
    /**
     * Starts executing the active part of the class' code.
     */
    public override fun run() {
        CroppingFragment.selectPage(fragment, index)
    }
}
