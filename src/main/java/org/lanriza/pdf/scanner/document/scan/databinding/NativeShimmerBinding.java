/*
 * Wraps the native_shimmer layout so callers reach its root ConstraintLayout and two children,
 * Icon and RightLines, through typed final fields instead of repeated lookups. Both inflate
 * overloads end in bind, which resolves the two children once and throws if either is absent, so a
 * constructed binding always holds both.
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

public final class NativeShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView Icon;

  @NonNull
  public final LinearLayoutCompat RightLines;

  /**
   * Private, so every instance comes from bind, which has already found both children.
   */
  private NativeShimmerBinding(@NonNull ConstraintLayout rootView,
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
  public static NativeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params suited to that parent, while false makes the
    // call return the layout's own root rather than the parent; attaching is then done by hand
    // below. When attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.native_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeShimmerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves this block with id still holding the id just tried, so the lines after it
    // name exactly the child that was not found; reaching the return skips the throw entirely.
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

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new NativeShimmerBinding((ConstraintLayout) rootView, Icon, RightLines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
