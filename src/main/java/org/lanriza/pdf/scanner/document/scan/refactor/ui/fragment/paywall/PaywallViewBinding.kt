/*
 * Looks up the paywall layout's child views by id once and holds them as fields next to the root
 * view, so screen code reads them without calling findViewById again. Callers either call inflate,
 * which inflates the layout and then hands the root to bind, or pass an already inflated root
 * straight to bind.
 */
package org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.paywall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.binding.ViewBinding
import com.google.android.material.card.MaterialCardView
import org.lanriza.pdf.scanner.document.scan.R

/**
 * View binding for the paywall screen.
 */
public class PaywallViewBinding private constructor(private val rootView: View,
    public val progressBar: ProgressBar,
    public val privacy: TextView,
    public val terms: TextView,
    public val close: ImageView,
    public val continueBtn: MaterialCardView,
    public val continueText: TextView,
    public val premText: TextView,
    public val glareFrame: View) : ViewBinding {
  override fun getRoot(): View = rootView

  public companion object {
    /**
     * Each child is found by id anywhere under rootView, so every id must exist in the passed
     * hierarchy; the root itself is kept for getRoot.
     */
    public fun bind(rootView: View): PaywallViewBinding {
      val progressBar = rootView.findViewById<ProgressBar>(R.id.progress_bar)
      val privacy = rootView.findViewById<TextView>(R.id.privacy)
      val terms = rootView.findViewById<TextView>(R.id.terms)
      val close = rootView.findViewById<ImageView>(R.id.close)
      val continueBtn = rootView.findViewById<MaterialCardView>(R.id.continue_btn)
      val continueText = rootView.findViewById<TextView>(R.id.continue_text)
      val premText = rootView.findViewById<TextView>(R.id.prem_text)
      val glareFrame = rootView.findViewById<View>(R.id.glare_frame)
      return PaywallViewBinding(rootView, progressBar, privacy, terms, close, continueBtn, continueText,
          premText, glareFrame)
    }

    public fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean):
        PaywallViewBinding {
      // Inflates with attachToRoot false so the returned view is the layout root itself, then
      // attaches it by hand only when asked; a null parent with attachToParent true just skips the
      // add.
      val root = inflater.inflate(R.layout.activity_premium_new4, parent, false)
      if (attachToParent) {
        parent?.addView(root)
      }
      return bind(root)
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container.
     */
    public fun inflate(inflater: LayoutInflater): PaywallViewBinding {
      return inflate(inflater, null, false)
    }
  }
}
