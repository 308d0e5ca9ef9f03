/*
 * Binds the item_cropping layout: a FrameLayout root with an image preview, a PolygonView and a
 * RotateLayout found beneath it. The root is exposed a second time as backFrame1. bind checks the
 * three children in order and throws naming the first absent one.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.github.rongi.rotate_layout.layout.RotateLayout;

import org.lanriza.pdf.scanner.document.scan.utils.processing.PolygonView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ItemCroppingBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView; bind assigns it straight from rootView rather than
   * by lookup.
   */
  public final FrameLayout backFrame1;

  public final AppCompatImageView imagePreview;

  public final PolygonView polygonView;

  public final RotateLayout sourceFrame;

  private ItemCroppingBinding(FrameLayout rootView, FrameLayout backFrame1,
      AppCompatImageView imagePreview, PolygonView polygonView,
      RotateLayout sourceFrame) {
    this.rootView = rootView;
    this.backFrame1 = backFrame1;
    this.imagePreview = imagePreview;
    this.polygonView = polygonView;
    this.sourceFrame = sourceFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemCroppingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCroppingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_cropping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCroppingBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Set before any id is assigned, so it can never be the view reported as missing; a root
      // that is not a FrameLayout fails this cast first.
      FrameLayout backFrame1 = (FrameLayout) rootView;

      id = ViewIds.image_preview;
      AppCompatImageView imagePreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = ViewIds.polygon_view;
      PolygonView polygonView = (PolygonView) ViewBindings.findChildViewById(rootView, id);
      if (polygonView == null) {
        break missingId;
      }

      id = ViewIds.source_frame;
      RotateLayout sourceFrame = (RotateLayout) ViewBindings.findChildViewById(rootView, id);
      if (sourceFrame == null) {
        break missingId;
      }

      // backFrame1 and the first argument are the same object, cast twice.
      return new ItemCroppingBinding((FrameLayout) rootView, backFrame1, imagePreview, polygonView,
          sourceFrame);
    }
    // Only image_preview, polygon_view or source_frame can reach this point, since id is never set
    // for backFrame1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
