/*
 * Binds LayoutIds.fab_menu_layout: a ConstraintLayout root with a FloatingActionButton named
 * fabBtn, two FrameLayouts named camera and gallery, and an inner ConstraintLayout named box.
 * inflate builds the tree and passes its root to bind. bind finds the four views in a fixed order
 * and hands them to the private constructor. Any missing view aborts with a NullPointerException
 * that names its resource.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class FabMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout box;

  @NonNull
  public final FrameLayout camera;

  @NonNull
  public final FloatingActionButton fabBtn;

  @NonNull
  public final FrameLayout gallery;

  /**
   * camera and gallery share the FrameLayout type, so swapping them here or in the call from bind
   * would still compile.
   */
  private FabMenuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout box,
      @NonNull FrameLayout camera, @NonNull FloatingActionButton fabBtn,
      @NonNull FrameLayout gallery) {
    this.rootView = rootView;
    this.box = box;
    this.camera = camera;
    this.fabBtn = fabBtn;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached below only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.fab_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so a layout missing box and any other view reports box.
      id = ViewIds.box;
      ConstraintLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = ViewIds.camera;
      FrameLayout camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = ViewIds.fabBtn;
      FloatingActionButton fabBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabBtn == null) {
        break missingId;
      }

      id = ViewIds.gallery;
      FrameLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // The cast checks that the root is a ConstraintLayout, but only after all four children have
      // been found.
      return new FabMenuLayoutBinding((ConstraintLayout) rootView, box, camera, fabBtn, gallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
