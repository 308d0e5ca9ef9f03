/*
 * Binds the layout_photo_preview layout, exposing a next icon, a preview icon and an image-count
 * text under a ConstraintLayout root. Both inflate overloads end in bind. bind requires all three
 * children, in a fixed order, before it constructs the immutable holder.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class LayoutPhotoPreviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView iconNext;

  public final AppCompatImageView iconPreview;

  public final TextView imageCount;

  private LayoutPhotoPreviewBinding(ConstraintLayout rootView,
      AppCompatImageView iconNext, AppCompatImageView iconPreview,
      TextView imageCount) {
    this.rootView = rootView;
    this.iconNext = iconNext;
    this.iconPreview = iconPreview;
    this.imageCount = imageCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from for the root.
   */
  public static LayoutPhotoPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPhotoPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fields use camelCase while the resource ids keep underscores, for example iconNext is found by
   * icon_next. Lookups stop at the first missing id in the order icon_next, icon_preview,
   * image_count.
   */
  public static LayoutPhotoPreviewBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.icon_next;
      AppCompatImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = ViewIds.icon_preview;
      AppCompatImageView iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) {
        break missingId;
      }

      id = ViewIds.image_count;
      TextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and only a fully resolved set of three views reaches
      // this constructor.
      return new LayoutPhotoPreviewBinding((ConstraintLayout) rootView, iconNext, iconPreview,
          imageCount);
    }
    // id still holds whichever of the three lookups returned null, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
