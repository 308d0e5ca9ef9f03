/*
 * Binds the item_image_view layout, whose root is a WatermarkImageView with no named children, so
 * the binding holds only the root and bind is just a null check plus a cast.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.lanriza.pdf.scanner.document.scan.utils.custom.WatermarkImageView;

import app.resources2.LayoutIds;

public final class ItemImageViewBinding implements ViewBinding {
  private final WatermarkImageView rootView;

  private ItemImageViewBinding(WatermarkImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  public WatermarkImageView getRoot() {
    return rootView;
  }

  public static ItemImageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemImageViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageViewBinding bind(View rootView) {
    // Fails fast on null with the parameter name as the message; a view that is not a
    // WatermarkImageView fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemImageViewBinding((WatermarkImageView) rootView);
  }
}
