/*
 * Shows one of three onboarding pages, chosen by the position that create stores in the arguments,
 * and passes taps on that page's continue button to the host along with the position. The host is
 * held as the listener only between onAttach and onDetach.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentOnboard1Binding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentOnboard2Binding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentOnboard3Binding

class OnboardFragment : Fragment() {
    /**
     * This is read on first access, so it needs the arguments set by create; if the key is
     * missing, getInt returns 0.
     */
    private val position by lazy { requireArguments().getInt("position") }
    private var continueClickListener: ContinueClickListener? = null

    companion object {
        private const val TAG = "PDFSCN"
        fun create(position: Int): OnboardFragment {
            return OnboardFragment().apply {
                arguments = bundleOf("position" to position)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context must implement ContinueClickListener, or this cast throws
        // ClassCastException.
        continueClickListener = context as ContinueClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Positions 0, 1 and 2 select the first, second and third layout, and any other value
        // throws.
        val binding: ViewBinding = when (position) {
            0 -> FragmentOnboard1Binding.inflate(inflater, container, false)
            1 -> FragmentOnboard2Binding.inflate(inflater, container, false)
            2 -> FragmentOnboard3Binding.inflate(inflater, container, false)
            else -> throw IllegalArgumentException("Position must be within 0..3")
        }
        // Only a layout that contains a continueBtn gets a click handler, because the safe call
        // skips pages without one.
        binding.root.findViewById<View>(R.id.continueBtn)?.let {
            it.setOnClickListener {
                continueClickListener?.onContinueClick(position)
            }
        }
        return binding.root
    }

    interface ContinueClickListener {
        fun onContinueClick(position: Int)
    }

    override fun onDetach() {
        continueClickListener = null
        super.onDetach()
    }
}
