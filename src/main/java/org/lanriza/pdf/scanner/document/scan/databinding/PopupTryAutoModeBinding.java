/*
 * Wraps the popup_try_auto_mode layout, whose root is a FrameLayout, and binds no children, so
 * getRoot is the only handle it offers. inflate builds the view and passes it to bind, which
 * checks for null and casts.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.LayoutIds;

public final class PopupTryAutoModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PopupTryAutoModeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTryAutoModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTryAutoModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; false keeps the returned view as the layout root.
    // Attaching with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.popup_try_auto_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTryAutoModeBinding bind(@NonNull View rootView) {
    // A null root would otherwise cast without error and leave the binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException.
    return new PopupTryAutoModeBinding((FrameLayout) rootView);
  }
}
