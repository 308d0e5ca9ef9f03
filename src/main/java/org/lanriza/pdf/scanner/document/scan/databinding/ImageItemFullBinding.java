/*
 * Binds the image_item_full layout, a FrameLayout holding a single SubsamplingScaleImageView, and
 * exposes that view as image.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ImageItemFullBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SubsamplingScaleImageView image;

  private ImageItemFullBinding(FrameLayout rootView, SubsamplingScaleImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageItemFullBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageItemFullBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.image_item_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageItemFullBinding bind(View rootView) {
    // With only one required child no labeled block is needed: the id is fixed before the lookup
    // so the failure branch can name it directly.
    int id = ViewIds.image;
    SubsamplingScaleImageView image = (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException after the child
    // check has passed.
    return new ImageItemFullBinding((FrameLayout) rootView, image);
  }
}
