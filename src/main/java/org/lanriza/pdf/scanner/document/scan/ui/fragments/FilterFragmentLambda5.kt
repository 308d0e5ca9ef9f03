/*
 * Fragment result listener that hands each delivered request key and result Bundle straight to the
 * fragment's lambda5.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

private class FilterFragmentLambda5(private val fragment: FilterFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) = fragment.lambda5(requestKey, result)
}
