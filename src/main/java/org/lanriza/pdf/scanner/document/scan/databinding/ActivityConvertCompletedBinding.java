/*
 * Wraps the screen layout shown after a conversion, exposing its eight required children as typed
 * final fields. inflate builds the tree from LayoutIds.activity_convert_completed and passes its
 * root to bind. bind looks the children up in a fixed order and builds the binding only when all
 * are present; otherwise it throws a NullPointerException naming the first missing resource.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * getRoot hands back the ConstraintLayout given to bind; each public field is set once in the
 * constructor.
 */
@SuppressWarnings("NullableProblems")
public final class ActivityConvertCompletedBinding implements ViewBinding {
  /**
   * The root view of this binding instance.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnBox;

  /**
   * ViewIds.close is the same constant used by the camera layout, but here the view must be an
   * AppCompatImageView rather than a text view.
   */
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FrameLayout nativeFrame;

  @NonNull
  public final MaterialButton open;

  /**
   * file path.
   */
  @NonNull
  public final AppCompatTextView path;

  /**
   * file preview.
   */
  @NonNull
  public final AppCompatImageView preview;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so only bind creates instances, after null-checking every argument.
   */
  private ActivityConvertCompletedBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull LinearLayoutCompat btnBox,
                                          @NonNull AppCompatImageView close,
                                          @NonNull FrameLayout nativeFrame,
                                          @NonNull MaterialButton open,
                                          @NonNull AppCompatTextView path,
                                          @NonNull AppCompatImageView preview,
                                          @NonNull MaterialButton share,
                                          @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnBox = btnBox;
    this.close = close;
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
  public static ActivityConvertCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvertCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; the attach happens by addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_convert_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent child, so only that id is reported. For example, if btnBox and close
   * are found but nativeFrame is not, the message names ViewIds.nativeFrame and open through title
   * are never checked. The root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityConvertCompletedBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view can be reported after the block.
    int id;
    missingId: {
      id = ViewIds.btnBox;
      LinearLayoutCompat btnBox = ViewBindings.findChildViewById(rootView, id);
      if (btnBox == null) {
        break missingId;
      }

      id = ViewIds.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      // Same constant as the camera layout's nested preview sub-layout; here the lookup is
      // assigned to AppCompatImageView, and a different class at this id throws
      // ClassCastException.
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

      // Argument order must match the private constructor's parameters.
      return new ActivityConvertCompletedBinding((ConstraintLayout) rootView, btnBox, close,
          nativeFrame, open, path, preview, share, title);
    }
    // Only reached through a break, so id is the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
