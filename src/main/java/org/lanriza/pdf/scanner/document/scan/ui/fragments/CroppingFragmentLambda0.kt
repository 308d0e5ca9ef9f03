package org.lanriza.pdf.scanner.document.scan.ui.fragments

/**
 * Runnable that calls CroppingFragment.refreshPolygons on the captured fragment.
 */
class CroppingFragmentLambda0(
    val fragment: CroppingFragment
) : Runnable {
    /**
     * Starts executing the active part of the class' code.
     */
    public override fun run() {
        CroppingFragment.refreshPolygons(fragment)
    }
}
