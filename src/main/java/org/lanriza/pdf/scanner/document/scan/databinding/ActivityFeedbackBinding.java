/*
 * Collects typed references to the nine named views of the activity_feedback layout beneath its
 * ScrollView root. Either inflate overload inflates that layout and calls bind. bind looks up each
 * view by id in alphabetical field order, casts it to its widget type and passes them all to the
 * private constructor. A lookup that returns null aborts the whole bind with an exception naming
 * that id, so a returned instance has every field set.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as its concrete ScrollView
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ChipGroup chipBox;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topFrame;

  @NonNull
  public final AppCompatTextView warnText;

  private ActivityFeedbackBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView back,
      @NonNull ChipGroup chipBox, @NonNull FrameLayout divider, @NonNull AppCompatEditText editText,
      @NonNull AppCompatImageView icon, @NonNull MaterialButton submit,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout topFrame,
      @NonNull AppCompatTextView warnText) {
    this.rootView = rootView;
    this.back = back;
    this.chipBox = chipBox;
    this.divider = divider;
    this.editText = editText;
    this.icon = icon;
    this.submit = submit;
    this.title = title;
    this.topFrame = topFrame;
    this.warnText = warnText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: with no parent, no layout parameters are generated for
    // the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the parent serves only for layout parameters until
    // addView runs.
    View root = inflater.inflate(LayoutIds.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so whichever check breaks out leaves id naming the
    // first absent view; if icon, submit and warnText were all missing, only icon would be
    // reported.
    missingId: {
      id = ViewIds.back;
      // If a view with this id exists but is not an AppCompatImageView, the cast throws
      // ClassCastException instead of the null check failing.
      AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.chipBox;
      ChipGroup chipBox = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipBox == null) {
        break missingId;
      }

      id = ViewIds.divider;
      FrameLayout divider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.editText;
      AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.submit;
      MaterialButton submit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.topFrame;
      ConstraintLayout topFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = ViewIds.warnText;
      AppCompatTextView warnText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (warnText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root itself must be a ScrollView, or
      // this cast fails.
      return new ActivityFeedbackBinding((ScrollView) rootView, back, chipBox, divider, editText,
          icon, submit, title, topFrame, warnText);
    }
    // NullPointerException signals a layout that lacks a required view; getResourceName converts
    // the numeric id into a readable name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
