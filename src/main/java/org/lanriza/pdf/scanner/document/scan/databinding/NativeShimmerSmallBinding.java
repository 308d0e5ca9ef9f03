/*
 * Binds the native_shimmer_small layout: a ConstraintLayout root with an Icon card and a
 * RightLines column, exposed as final fields. It looks up the same two child ids as the larger
 * shimmer binding but inflates a different layout. Callers either inflate through one of the two
 * overloads or pass an already inflated view to bind, and get an exception rather than a partial
 * binding if a child is missing.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class NativeShimmerSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView Icon;

  @NonNull
  public final LinearLayoutCompat RightLines;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private NativeShimmerSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView Icon, @NonNull LinearLayoutCompat RightLines) {
    this.rootView = rootView;
    this.Icon = Icon;
    this.RightLines = RightLines;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeShimmerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeShimmerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attach false the inflater returns the inflated
    // root, which is what bind needs. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.native_shimmer_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeShimmerSmallBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run Icon then RightLines; if both are absent, only the Icon id is reported, because
    // the first failed lookup breaks out before the second runs.
    missingId: {
      id = ViewIds._icon;
      MaterialCardView Icon = ViewBindings.findChildViewById(rootView, id);
      if (Icon == null) {
        break missingId;
      }

      id = ViewIds._right_lines;
      LinearLayoutCompat RightLines = ViewBindings.findChildViewById(rootView, id);
      if (RightLines == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new NativeShimmerSmallBinding((ConstraintLayout) rootView, Icon, RightLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
