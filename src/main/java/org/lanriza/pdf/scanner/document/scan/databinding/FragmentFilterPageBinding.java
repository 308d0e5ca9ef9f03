/*
 * Wraps the fragment_filter_page layout, whose FrameLayout root holds a SubsamplingScaleImageView.
 * inflate builds the tree, and bind checks for image_preview before creating the binding, throwing
 * a NullPointerException with its resource name if that view is absent.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class FragmentFilterPageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout imageFrame;

  public final SubsamplingScaleImageView imagePreview;

  private FragmentFilterPageBinding(FrameLayout rootView,
      FrameLayout imageFrame, SubsamplingScaleImageView imagePreview) {
    this.rootView = rootView;
    this.imageFrame = imageFrame;
    this.imagePreview = imagePreview;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentFilterPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFilterPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_filter_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFilterPageBinding bind(View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      // imageFrame is the root itself, not a child, so it needs no lookup and cannot be missing;
      // the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout imageFrame = (FrameLayout) rootView;

      id = ViewIds.image_preview;
      SubsamplingScaleImageView imagePreview = (SubsamplingScaleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // The root is passed twice, so imageFrame and getRoot() return the same object.
      return new FragmentFilterPageBinding(imageFrame, imageFrame, imagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
