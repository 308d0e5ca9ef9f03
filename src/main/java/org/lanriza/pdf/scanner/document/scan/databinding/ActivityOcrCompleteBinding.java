/*
 * Wraps the inflated OCR-result layout and gives typed access to its ConstraintLayout root and
 * five child views. Callers can use either inflate overload, which inflates the layout and passes
 * the root to bind, or call bind directly on an existing view. bind resolves each child by id and
 * either returns a fully populated object or throws. Every field is final and set once, so the
 * object keeps no other state.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityOcrCompleteBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout only after all five lookups
   * succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomBox;

  @NonNull
  public final AppCompatTextView copy;

  @NonNull
  public final AppCompatEditText ocrEditText;

  @NonNull
  public final AppCompatTextView share;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOcrCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomBox, @NonNull AppCompatTextView copy,
      @NonNull AppCompatEditText ocrEditText, @NonNull AppCompatTextView share,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBox = bottomBox;
    this.copy = copy;
    this.ocrEditText = ocrEditText;
    this.share = share;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent supplies only layout
   * parameters. Attaching is done afterwards by addView, which means parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivityOcrCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_ocr_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrCompleteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.bottomBox;
      LinearLayoutCompat bottomBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomBox == null) {
        break missingId;
      }

      id = ViewIds.copy;
      AppCompatTextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = ViewIds.ocr_edit_text;
      AppCompatEditText ocrEditText = ViewBindings.findChildViewById(rootView, id);
      if (ocrEditText == null) {
        break missingId;
      }

      id = ViewIds.share;
      AppCompatTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // copy and share have the same type, so swapping them here would still compile but bind each
      // field to the other view. The argument order must match the constructor parameters.
      return new ActivityOcrCompleteBinding((ConstraintLayout) rootView, bottomBox, copy,
          ocrEditText, share, toolbar);
    }
    // Example: if bottomBox, copy and ocr_edit_text are found but share is absent, id still holds
    // ViewIds.share. The message then ends with that id's resource name, in the form
    // package:id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
