/*
 * Binds the item_product_v5 layout: a ConstraintLayout root holding a MaterialCardView card, an
 * AppCompatImageView radio, and price, savePercent and trialText text views. inflate builds the
 * view tree and delegates to bind. bind resolves the five children in the order card, price,
 * radio, savePercent, trialText and constructs the binding only when every one is present. price,
 * savePercent and trialText use the same ViewIds constants as the item_product_v3 binding. Here,
 * though, the card is a child under a ConstraintLayout root rather than the root itself.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ItemProductV5Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialCardView card;

  public final MaterialTextView price;

  public final AppCompatImageView radio;

  public final MaterialTextView savePercent;

  public final MaterialTextView trialText;

  private ItemProductV5Binding(ConstraintLayout rootView, MaterialCardView card,
      MaterialTextView price, AppCompatImageView radio,
      MaterialTextView savePercent, MaterialTextView trialText) {
    this.rootView = rootView;
    this.card = card;
    this.price = price;
    this.radio = radio;
    this.savePercent = savePercent;
    this.trialText = trialText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemProductV5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductV5Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching through addView afterwards keeps root pointing
    // at the inflated ConstraintLayout.
    View root = inflater.inflate(LayoutIds.item_product_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductV5Binding bind(View rootView) {
    String missingId;
    int id;
    // Example: if card, price and radio are found but savePercent is not, the break skips the
    // trialText lookup and the exception message carries savePercent's resource name.
    missingId: {
      id = ViewIds.card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = ViewIds.price;
      MaterialTextView price = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = ViewIds.radio;
      AppCompatImageView radio = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = ViewIds.savePercent;
      MaterialTextView savePercent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (savePercent == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = ViewIds.trial_text;
      MaterialTextView trialText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (trialText == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      // The root cast runs last, after all five lookups; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ItemProductV5Binding((ConstraintLayout) rootView, card, price, radio, savePercent,
          trialText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
