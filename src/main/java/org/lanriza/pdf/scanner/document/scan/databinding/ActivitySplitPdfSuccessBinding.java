/*
 * Binds the split-PDF success screen layout. `inflate` builds the view tree and passes its root to
 * `bind`, which requires seven children, including a recycler view and a frame layout, and returns
 * an immutable holder of typed references. `getRoot` returns the `ConstraintLayout` root for the
 * caller to show. Any missing child makes `bind` throw, so no holder exists with a null field.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivitySplitPdfSuccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView close;

  /**
   * Bound as a plain `FrameLayout`; `bind` requires only that it exists and says nothing about its
   * contents.
   */
  public final FrameLayout nativeFrame;

  public final MaterialButton open;

  public final AppCompatImageView preview;

  /**
   * Only the `RecyclerView` itself is bound; no adapter or layout manager is set here.
   */
  public final RecyclerView recycler;

  public final MaterialButton share;

  public final AppCompatTextView title;

  /**
   * Private, so `bind` is the only way to obtain an instance; it stores the references it is given
   * without checks.
   */
  private ActivitySplitPdfSuccessBinding(ConstraintLayout rootView,
      AppCompatImageView close, FrameLayout nativeFrame,
      MaterialButton open, AppCompatImageView preview,
      RecyclerView recycler, MaterialButton share, AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.nativeFrame = nativeFrame;
    this.open = open;
    this.preview = preview;
    this.recycler = recycler;
    this.share = share;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySplitPdfSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null, since it receives `addView`.
   */
  public static ActivitySplitPdfSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is `false` so the call returns the layout root for `bind`; attaching happens
    // afterwards through `addView`.
    View root = inflater.inflate(LayoutIds.activity_split_pdf_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A wrong widget class under a known id fails with `ClassCastException` at its cast, ahead of
   * any missing-view check for later ids.
   */
  public static ActivitySplitPdfSuccessBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with `id` still set to the lookup that returned null.
    missingId: {
      id = ViewIds.close;
      AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.nativeFrame;
      FrameLayout nativeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeFrame == null) {
        break missingId;
      }

      id = ViewIds.open;
      MaterialButton open = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = ViewIds.preview;
      AppCompatImageView preview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.share;
      MaterialButton share = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven views are found. `open` and `share` are both `MaterialButton`,
      // and `close` and `preview` are both `AppCompatImageView`, so swapping same-typed arguments
      // would compile and bind the wrong views.
      return new ActivitySplitPdfSuccessBinding((ConstraintLayout) rootView, close, nativeFrame,
          open, preview, recycler, share, title);
    }
    // Names the failed id as `package:type/entry`, so a missing title gives a message ending in
    // `id/title`, thrown as a `NullPointerException`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
