/*
 * Binds the item_preview layout, whose root is itself a SubsamplingScaleImageView. bind casts that
 * one view and stores it as both the root and imagePreview, so the two fields always refer to the
 * same object.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.resources2.LayoutIds;

public final class ItemPreviewBinding implements ViewBinding {
  private final SubsamplingScaleImageView rootView;

  public final SubsamplingScaleImageView imagePreview;

  private ItemPreviewBinding(SubsamplingScaleImageView rootView,
      SubsamplingScaleImageView imagePreview) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
  }

  @Override
  public SubsamplingScaleImageView getRoot() {
    return rootView;
  }

  public static ItemPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPreviewBinding bind(View rootView) {
    // The explicit null check gives a clear message, since no child lookup runs; a root of another
    // view type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SubsamplingScaleImageView imagePreview = (SubsamplingScaleImageView) rootView;

    return new ItemPreviewBinding((SubsamplingScaleImageView) rootView, imagePreview);
  }
}
