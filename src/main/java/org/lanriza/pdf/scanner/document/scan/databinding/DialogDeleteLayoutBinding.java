/*
 * Binds the dialog_delete_layout layout, whose only required child is a ShapeableImageView exposed
 * as signPreview under a ConstraintLayout root. inflate creates the tree, and bind checks that
 * single child. bind either returns the binding or throws a NullPointerException with the resource
 * name of the missing id.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class DialogDeleteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView signPreview;

  private DialogDeleteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView signPreview) {
    this.rootView = rootView;
    this.signPreview = signPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root. When attachment is requested, it
    // goes through addView and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_delete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The resource id is sign_preview while the field is signPreview. The lookup goes by the id,
      // so renaming the field alone changes nothing in how the layout is matched.
      id = ViewIds.sign_preview;
      ShapeableImageView signPreview = ViewBindings.findChildViewById(rootView, id);
      if (signPreview == null) {
        break missingId;
      }

      return new DialogDeleteLayoutBinding((ConstraintLayout) rootView, signPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
