/*
 * Binds the mode_camera_passport layout: a ConstraintLayout root holding two required
 * FrameLayouts, tlAngle and trAngle. inflate builds the tree from LayoutIds.mode_camera_passport
 * and passes it to bind, which checks tlAngle first and trAngle second. If both exist, it returns
 * a binding with both fields set; otherwise it throws a NullPointerException naming the first one
 * that is missing.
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

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class ModeCameraPassportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout tlAngle;

  @NonNull
  public final FrameLayout trAngle;

  /**
   * Private; bind only constructs an instance after both frames have been found.
   */
  private ModeCameraPassportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout tlAngle, @NonNull FrameLayout trAngle) {
    this.rootView = rootView;
    this.tlAngle = tlAngle;
    this.trAngle = trAngle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeCameraPassportBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeCameraPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; if attachToParent is true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(LayoutIds.mode_camera_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeCameraPassportBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so if both frames are missing the message names tlAngle, since
    // it is checked first.
    int id;
    // A null lookup breaks past the return to the throw that follows the block.
    missingId: {
      id = ViewIds.tlAngle;
      FrameLayout tlAngle = ViewBindings.findChildViewById(rootView, id);
      if (tlAngle == null) {
        break missingId;
      }

      id = ViewIds.trAngle;
      FrameLayout trAngle = ViewBindings.findChildViewById(rootView, id);
      if (trAngle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type fails at this cast.
      return new ModeCameraPassportBinding((ConstraintLayout) rootView, tlAngle, trAngle);
    }
    // Converts the id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
