/*
 * Base fragment that inflates a view binding supplied by a subclass and holds it only while the
 * view exists, giving access to it through useVB.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class CommonFragment<B : ViewBinding> : Fragment() {
    private var viewBinding: B? = null

    abstract fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Uses the fragment's own layoutInflater rather than the parameter, and never attaches to
        // the container, since a fragment must return an unattached root.
        viewBinding = createViewBinding(layoutInflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be garbage-collected while the fragment
        // instance lives on.
        viewBinding = null
    }

    /**
     * Runs the block on the binding and returns its result. It returns null without running the
     * block when no view exists, such as before onCreateView or after onDestroyView.
     */
    fun <R> useVB(use: B.() -> R): R? {
        return viewBinding?.use()
    }
}
