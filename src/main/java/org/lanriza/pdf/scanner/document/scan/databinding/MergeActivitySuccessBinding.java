/*
 * Gives typed access to the merge_activity_success layout: a ConstraintLayout root plus eight
 * required children, made up of two image views, three text views, two material buttons and one
 * FrameLayout. Either inflate method creates the tree from LayoutIds.merge_activity_success and
 * hands its root to bind. bind resolves the children one at a time in alphabetical field order,
 * from close to title. When all eight are found it returns a binding whose public fields are all
 * non-null; the first lookup that fails ends the search and raises a NullPointerException that
 * names that view's resource.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class MergeActivitySuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; the caller attaches or displays this view, not the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final FrameLayout nativeFrame;

  @NonNull
  public final MaterialButton open;

  @NonNull
  public final AppCompatTextView path;

  @NonNull
  public final AppCompatImageView preview;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so bind is the only way to get an instance; it assigns the views as given, with no
   * null checks of its own.
   */
  private MergeActivitySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView name,
      @NonNull FrameLayout nativeFrame, @NonNull MaterialButton open,
      @NonNull AppCompatTextView path, @NonNull AppCompatImageView preview,
      @NonNull MaterialButton share, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.name = name;
    this.nativeFrame = nativeFrame;
    this.open = open;
    this.path = path;
    this.preview = preview;
    this.share = share;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeActivitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which suits a root that the caller
    // installs itself, for instance as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeActivitySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params, because attachToRoot is false;
    // the explicit addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.merge_activity_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeActivitySuccessBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that it always holds the id that was being searched for when a
    // lookup came back null.
    int id;
    // The labeled block lets each missing view jump straight to the error path. With eight checks
    // in sequence, a layout lacking both path and share reports only path, since path is checked
    // first.
    missingId: {
      id = ViewIds.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.nativeFrame;
      FrameLayout nativeFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrame == null) {
        break missingId;
      }

      id = ViewIds.open;
      MaterialButton open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = ViewIds.path;
      AppCompatTextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = ViewIds.preview;
      AppCompatImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = ViewIds.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; a different root type throws a ClassCastException
      // here instead of the missing-view error.
      return new MergeActivitySuccessBinding((ConstraintLayout) rootView, close, name, nativeFrame,
          open, path, preview, share, title);
    }
    // getResourceName converts the int id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
