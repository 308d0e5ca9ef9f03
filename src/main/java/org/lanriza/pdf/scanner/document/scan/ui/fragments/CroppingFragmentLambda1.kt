package org.lanriza.pdf.scanner.document.scan.ui.fragments

/**
 * Runnable that calls CroppingFragment.hideProgress on the captured fragment.
 */
class CroppingFragmentLambda1(
    val fragment: CroppingFragment
) : Runnable {
    /**
     * Starts executing the active part of the class' code.
     */
    public override fun run() {
        CroppingFragment.hideProgress(fragment)
    }
}
