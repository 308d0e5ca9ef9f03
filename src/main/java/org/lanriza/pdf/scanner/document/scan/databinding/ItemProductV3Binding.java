/*
 * Binds the item_product_v3 layout: a MaterialCardView root carrying price, savePercent and
 * trialText text views. inflate creates the tree, optionally attaches it to parent, and passes it
 * to bind. bind finds the three views by id in that order and returns a binding only once all were
 * found. The first missing view stops the lookup and becomes a NullPointerException naming its
 * resource entry.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ItemProductV3Binding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialTextView price;

  public final MaterialTextView savePercent;

  public final MaterialTextView trialText;

  private ItemProductV3Binding(MaterialCardView rootView, MaterialTextView price,
      MaterialTextView savePercent, MaterialTextView trialText) {
    this.rootView = rootView;
    this.price = price;
    this.savePercent = savePercent;
    this.trialText = trialText;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Overload for callers without a parent; the inflated card is returned unattached and without
   * layout parameters from a parent.
   */
  public static ItemProductV3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductV3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_product_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductV3Binding bind(View rootView) {
    String missingId;
    int id;
    missingId: {
      id = ViewIds.price;
      MaterialTextView price = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = ViewIds.savePercent;
      MaterialTextView savePercent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (savePercent == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // The field trialText is looked up under ViewIds.trial_text, so the field name and the id
      // name differ, and renaming one leaves the other unchanged.
      id = ViewIds.trial_text;
      MaterialTextView trialText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (trialText == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      return new ItemProductV3Binding((MaterialCardView) rootView, price, savePercent, trialText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
