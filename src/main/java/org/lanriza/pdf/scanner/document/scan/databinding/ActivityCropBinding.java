/*
 * Wraps the crop screen's layout, exposing its eleven required children as typed final fields.
 * inflate builds the tree from LayoutIds.activity_crop and passes its root to bind. bind looks the
 * children up in a fixed order, building the binding only when all are present. The first missing
 * child ends the lookups with a NullPointerException naming its resource, so a returned binding
 * never holds a null field.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lanriza.pdf.scanner.document.scan.utils.processing.PolygonView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * getRoot hands back the ConstraintLayout given to bind, which is a different view from the
 * orientationLayout child field even though both share that type.
 */
@SuppressWarnings("NullableProblems")
public final class ActivityCropBinding implements ViewBinding {
  /**
   * The root view of this binding instance.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backFrame;

  @NonNull
  public final ImageView imagePreview;

  /**
   * A nested ConstraintLayout found under the root by ViewIds.orientation_layout, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout orientationLayout;

  /**
   * PolygonView is a project view class; bind assigns the lookup to this type, so the view at
   * ViewIds.polygon_view must be that class or a subclass.
   */
  @NonNull
  public final PolygonView polygonView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView resetDotsButton;

  @NonNull
  public final AppCompatTextView rotateLeftButton;

  @NonNull
  public final AppCompatTextView rotateRightButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final FrameLayout sourceFrame;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private ActivityCropBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout backFrame,
                              @NonNull ImageView imagePreview,
                              @NonNull ConstraintLayout orientationLayout,
                              @NonNull PolygonView polygonView,
                              @NonNull ContentLoadingProgressBar progressBar,
                              @NonNull AppCompatTextView resetDotsButton,
                              @NonNull AppCompatTextView rotateLeftButton,
                              @NonNull AppCompatTextView rotateRightButton,
                              @NonNull Button saveButton, @NonNull FrameLayout sourceFrame,
                              @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backFrame = backFrame;
    this.imagePreview = imagePreview;
    this.orientationLayout = orientationLayout;
    this.polygonView = polygonView;
    this.progressBar = progressBar;
    this.resetDotsButton = resetDotsButton;
    this.rotateLeftButton = rotateLeftButton;
    this.rotateRightButton = rotateRightButton;
    this.saveButton = saveButton;
    this.sourceFrame = sourceFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root without attaching it;
    // the attach is done by addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened when bind runs, so a missing child throws with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Checks children in the order written and stops at the first gap. For example, if backFrame and
   * imagePreview exist but orientationLayout does not, id holds ViewIds.orientation_layout at the
   * break and the eight later views are never checked. The root must be a ConstraintLayout or the
   * final cast throws.
   */
  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view can be reported after the block.
    int id;
    missingId: {
      id = ViewIds.back_frame;
      FrameLayout backFrame = ViewBindings.findChildViewById(rootView, id);
      if (backFrame == null) {
        break missingId;
      }

      id = ViewIds.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = ViewIds.orientation_layout;
      ConstraintLayout orientationLayout = ViewBindings.findChildViewById(rootView, id);
      if (orientationLayout == null) {
        break missingId;
      }

      id = ViewIds.polygon_view;
      PolygonView polygonView = ViewBindings.findChildViewById(rootView, id);
      if (polygonView == null) {
        break missingId;
      }

      // ContentLoadingProgressBar is checked like any other view; its type is fixed only by this
      // assignment, which throws ClassCastException if the layout holds another class here.
      id = ViewIds.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.reset_dots_button;
      AppCompatTextView resetDotsButton = ViewBindings.findChildViewById(rootView, id);
      if (resetDotsButton == null) {
        break missingId;
      }

      id = ViewIds.rotate_left_button;
      AppCompatTextView rotateLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeftButton == null) {
        break missingId;
      }

      // The constant name mixes case unlike its neighbours and must be used exactly as ViewIds
      // spells it.
      id = ViewIds.rotate_right_Button;
      AppCompatTextView rotateRightButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateRightButton == null) {
        break missingId;
      }

      id = ViewIds.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.source_frame;
      FrameLayout sourceFrame = ViewBindings.findChildViewById(rootView, id);
      if (sourceFrame == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list.
      return new ActivityCropBinding((ConstraintLayout) rootView, backFrame, imagePreview,
          orientationLayout, polygonView, progressBar, resetDotsButton, rotateLeftButton,
          rotateRightButton, saveButton, sourceFrame, toolbar);
    }
    // Only reached through a break, so id is the first id not found, turned into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
