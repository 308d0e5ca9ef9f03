/*
 * Click listener that passes the clicked view to the fragment's lambda1.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.view.View

private class FilterFragmentLambda1(private val fragment: FilterFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.lambda1(view)
}
