/*
 * Binds the mode_camera_id layout, which has a ConstraintLayout root and a single required text
 * view, sideText. inflate builds the tree and passes its root to bind, which either wraps it or
 * throws a NullPointerException naming sideText's resource when that view is absent.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class ModeCameraIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView sideText;

  private ModeCameraIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView sideText) {
    // The fields are assigned as given; bind checks sideText for null before calling this
    // constructor.
    this.rootView = rootView;
    this.sideText = sideText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeCameraIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller must add the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeCameraIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says; addView below attaches, and it needs a
    // non-null parent to do so.
    View root = inflater.inflate(LayoutIds.mode_camera_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeCameraIdBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the only way to reach the throw is for sideText to be missing.
    missingId: {
      id = ViewIds.sideText;
      AppCompatTextView sideText = ViewBindings.findChildViewById(rootView, id);
      if (sideText == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ModeCameraIdBinding((ConstraintLayout) rootView, sideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
