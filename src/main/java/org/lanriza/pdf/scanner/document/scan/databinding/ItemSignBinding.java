/*
 * Binds the item_sign layout: a ConstraintLayout root with a delete ImageView and a signPreview
 * ShapeableImageView. inflate creates and optionally attaches the tree, then hands it to bind.
 * bind looks up delete before sign_preview and builds the binding only when both exist. Otherwise
 * it throws a NullPointerException whose message names the first missing view's resource.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ItemSignBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Declared as plain ImageView, so any ImageView subclass with this id in the layout passes the
   * cast.
   */
  public final ImageView delete;

  public final ShapeableImageView signPreview;

  private ItemSignBinding(ConstraintLayout rootView, ImageView delete,
      ShapeableImageView signPreview) {
    this.rootView = rootView;
    this.delete = delete;
    this.signPreview = signPreview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSignBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSignBinding bind(View rootView) {
    String missingId;
    int id;
    missingId: {
      id = ViewIds.delete;
      ImageView delete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = ViewIds.sign_preview;
      // The lookup casts to ShapeableImageView; a view with this id of a different class throws
      // ClassCastException rather than the missing-view exception.
      ShapeableImageView signPreview = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (signPreview == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      return new ItemSignBinding((ConstraintLayout) rootView, delete, signPreview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
