/*
 * Binds the image_item layout, rooted in a ConstraintLayout, to four typed child views: the image,
 * its card, and a position frame with its number text. Callers inflate through inflate, which
 * hands the new root to bind, or call bind on an existing view; bind checks the children in a
 * fixed order and reports the first absent one by its resource name.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ImageItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView image;

  public final FrameLayout imagePosition;

  public final TextView imagePositionNum;

  public final MaterialCardView imgBox;

  private ImageItemBinding(ConstraintLayout rootView, AppCompatImageView image,
      FrameLayout imagePosition, TextView imagePositionNum,
      MaterialCardView imgBox) {
    this.rootView = rootView;
    this.image = image;
    this.imagePosition = imagePosition;
    this.imagePositionNum = imagePositionNum;
    this.imgBox = imgBox;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView afterwards means the returned binding always wraps the
    // layout root itself, not parent, whichever way attachToParent is set.
    View root = inflater.inflate(LayoutIds.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageItemBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run image, imagePosition, imagePositionNum, imgBox; if image and imgBox were both
    // absent, only image would be named, because the first break ends the search.
    missingId: {
      id = ViewIds.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.imagePosition;
      FrameLayout imagePosition = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imagePosition == null) {
        break missingId;
      }

      id = ViewIds.imagePositionNum;
      TextView imagePositionNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imagePositionNum == null) {
        break missingId;
      }

      id = ViewIds.imgBox;
      MaterialCardView imgBox = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (imgBox == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found, so a wrong
      // root type surfaces only when every child is present.
      return new ImageItemBinding((ConstraintLayout) rootView, image, imagePosition,
          imagePositionNum, imgBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
