package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.view.View

/**
 * Click listener passing the clicked view to CroppingFragment.onNextClick for this fragment.
 */
class CroppingFragmentLambda7(
    val fragment: CroppingFragment
) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    public override fun onClick(v: View) {
        CroppingFragment.onNextClick(fragment, v)
    }
}
