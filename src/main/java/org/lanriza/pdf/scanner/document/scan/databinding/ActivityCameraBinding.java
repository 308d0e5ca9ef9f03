/*
 * Wraps the camera screen's layout so screen code reaches its views through typed final fields
 * instead of repeated id lookups. inflate builds the tree from LayoutIds.activity_camera and
 * passes its root to bind. bind looks up each required child by its ViewIds constant in a fixed
 * order, wraps three sub-layouts in their own binding objects, and only then calls the private
 * constructor. The first missing child ends the lookups and raises a NullPointerException naming
 * that resource, so a returned binding always has every field set.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import org.lanriza.pdf.scanner.document.scan.refactor.ui.activity.camera.sensor.AlignmentView;
import org.lanriza.pdf.scanner.document.scan.utils.processing.DocDetectFrame;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * getRoot hands back the ConstraintLayout that bind received, which is the view a caller places on
 * screen; the child fields below are all reachable only after bind has succeeded.
 */
@SuppressWarnings("NullableProblems")
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The root view of this binding instance.
   */
  private final ConstraintLayout rootView;

  /**
   * back action.
   */
  @NonNull
  public final FrameLayout back;

  /**
   * Camera modes.
   */
  @NonNull
  public final RecyclerView cameraModeRecycler;

  /**
   * Used for displaying the camera content.
   */
  @NonNull
  public final PreviewView cameraPreview;

  /**
   * Taking photo progress.
   */
  @NonNull
  public final CircularProgressIndicator captureProgress;

  @NonNull
  public final FrameLayout captureProgressFrame;

  /**
   * close action.
   */
  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final AppCompatTextView detectText;

  /**
   * Flash mode.
   */
  @NonNull
  public final AppCompatImageView flashModeBtn;

  @NonNull
  public final AppCompatImageView flyImage;

  @NonNull
  public final AppCompatImageView greedBtn;

  /**
   * Create photo.
   */
  @NonNull
  public final ImageButton ibCreatePhoto;

  /**
   * Holds the ModeCameraIdBinding built from the view at ViewIds.id_view, not that view itself, so
   * its children are reached through this object's own fields.
   */
  @NonNull
  public final ModeCameraIdBinding idView;

  /**
   * DocDetectFrame is a project view class; bind assigns the lookup to this type, so the layout
   * must put that exact class, or a subclass, at ViewIds.image_detect.
   */
  @NonNull
  public final DocDetectFrame imageDetect;

  @NonNull
  public final ImageView imageGrid;

  @NonNull
  public final AppCompatTextView mode;

  /**
   * Progress bar for specific mode.
   */
  @NonNull
  public final CircularProgressIndicator modeProgressBar;

  @NonNull
  public final AppCompatTextView modeSecondsProgress;

  @NonNull
  public final AppCompatImageView modeTakeCheckbox;

  /**
   * Page Mode related views.
   */
  @NonNull
  public final LinearLayoutCompat multiPageModeBox;

  @NonNull
  public final AppCompatImageView openCVImageView;

  /**
   * Like idView, this is the ModeCameraPassportBinding wrapped around the view found at
   * ViewIds.passport_view.
   */
  @NonNull
  public final ModeCameraPassportBinding passportView;

  /**
   * Camera photo mode.
   */
  @NonNull
  public final AppCompatImageView photoMode;

  /**
   * Preview photo.
   */
  @NonNull
  public final LayoutPhotoPreviewBinding preview;

  /**
   * Photo preview related views.
   */
  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final AppCompatImageView sensorViewBtn;

  /**
   * As with imageDetect, the view at ViewIds.tilt_sensor_view must be an AlignmentView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AlignmentView tiltSensorView;

  @NonNull
  public final LinearLayoutCompat topBar;

  @NonNull
  public final TextView tvMultiplePages;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout back,
                                @NonNull RecyclerView cameraModeRecycler,
                                @NonNull PreviewView cameraPreview,
                                @NonNull CircularProgressIndicator captureProgress,
                                @NonNull FrameLayout captureProgressFrame,
                                @NonNull AppCompatTextView close, @NonNull AppCompatTextView detectText,
                                @NonNull AppCompatImageView flashModeBtn,
                                @NonNull AppCompatImageView flyImage,
                                @NonNull AppCompatImageView greedBtn, @NonNull ImageButton ibCreatePhoto,
                                @NonNull ModeCameraIdBinding idView, @NonNull DocDetectFrame imageDetect,
                                @NonNull ImageView imageGrid, @NonNull AppCompatTextView mode,
                                @NonNull CircularProgressIndicator modeProgressBar,
                                @NonNull AppCompatTextView modeSecondsProgress,
                                @NonNull AppCompatImageView modeTakeCheckbox,
                                @NonNull LinearLayoutCompat multiPageModeBox,
                                @NonNull AppCompatImageView openCVImageView,
                                @NonNull ModeCameraPassportBinding passportView,
                                @NonNull AppCompatImageView photoMode,
                                @NonNull LayoutPhotoPreviewBinding preview,
                                @NonNull FrameLayout previewFrame,
                                @NonNull AppCompatImageView sensorViewBtn,
                                @NonNull AlignmentView tiltSensorView,
                                @NonNull LinearLayoutCompat topBar,
                                @NonNull TextView tvMultiplePages) {
    // Each field is assigned once here and never changes, so a binding always refers to the same
    // views for its whole life.
    this.rootView = rootView;
    this.back = back;
    this.cameraModeRecycler = cameraModeRecycler;
    this.cameraPreview = cameraPreview;
    this.captureProgress = captureProgress;
    this.captureProgressFrame = captureProgressFrame;
    this.close = close;
    this.detectText = detectText;
    this.flashModeBtn = flashModeBtn;
    this.flyImage = flyImage;
    this.greedBtn = greedBtn;
    this.ibCreatePhoto = ibCreatePhoto;
    this.idView = idView;
    this.imageDetect = imageDetect;
    this.imageGrid = imageGrid;
    this.mode = mode;
    this.modeProgressBar = modeProgressBar;
    this.modeSecondsProgress = modeSecondsProgress;
    this.modeTakeCheckbox = modeTakeCheckbox;
    this.multiPageModeBox = multiPageModeBox;
    this.openCVImageView = openCVImageView;
    this.passportView = passportView;
    this.photoMode = photoMode;
    this.preview = preview;
    this.previewFrame = previewFrame;
    this.sensorViewBtn = sensorViewBtn;
    this.tiltSensorView = tiltSensorView;
    this.topBar = topBar;
    this.tvMultiplePages = tvMultiplePages;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls are cheap and give the same
   * instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's own layout attributes and nothing is
   * attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while forcing attach to false lets LayoutInflater build the root's layout
   * params against that parent, while the actual attach is done by addView below. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks children in the order written and stops at the first one absent, so later ids are never
   * checked and the error names only the first gap. Example: if back is found but
   * cameraModeRecycler is not, id still holds ViewIds.cameraModeRecycler when the break leaves the
   * block, and that resource name goes into the message. The root must be a ConstraintLayout, or
   * the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view can be reported after the block.
    int id;
    // Labeled block used as a single failure exit: every break jumps to the lines after it, while
    // success returns from inside, so the code after the block runs only when a lookup failed.
    missingId: {
      id = ViewIds.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.cameraModeRecycler;
      RecyclerView cameraModeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cameraModeRecycler == null) {
        break missingId;
      }

      id = ViewIds.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = ViewIds.captureProgress;
      CircularProgressIndicator captureProgress = ViewBindings.findChildViewById(rootView, id);
      if (captureProgress == null) {
        break missingId;
      }

      id = ViewIds.captureProgressFrame;
      FrameLayout captureProgressFrame = ViewBindings.findChildViewById(rootView, id);
      if (captureProgressFrame == null) {
        break missingId;
      }

      id = ViewIds.close;
      AppCompatTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.detectText;
      AppCompatTextView detectText = ViewBindings.findChildViewById(rootView, id);
      if (detectText == null) {
        break missingId;
      }

      id = ViewIds.flashModeBtn;
      AppCompatImageView flashModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashModeBtn == null) {
        break missingId;
      }

      id = ViewIds.flyImage;
      AppCompatImageView flyImage = ViewBindings.findChildViewById(rootView, id);
      if (flyImage == null) {
        break missingId;
      }

      id = ViewIds.greedBtn;
      AppCompatImageView greedBtn = ViewBindings.findChildViewById(rootView, id);
      if (greedBtn == null) {
        break missingId;
      }

      id = ViewIds.ib_create_photo;
      ImageButton ibCreatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ibCreatePhoto == null) {
        break missingId;
      }

      // Looked up as a plain View and wrapped only after the null check, so an absent sub-layout
      // is reported under ViewIds.id_view before ModeCameraIdBinding.bind is ever called.
      id = ViewIds.id_view;
      View idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }
      ModeCameraIdBinding bindingIdView = ModeCameraIdBinding.bind(idView);

      id = ViewIds.image_detect;
      // findChildViewById is generic, so the cast happens at this assignment; a view of another
      // class at this id throws ClassCastException here instead of taking the missing-view path.
      DocDetectFrame imageDetect = ViewBindings.findChildViewById(rootView, id);
      if (imageDetect == null) {
        break missingId;
      }

      id = ViewIds.image_grid;
      ImageView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = ViewIds.mode;
      AppCompatTextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = ViewIds.mode_progress_bar;
      CircularProgressIndicator modeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (modeProgressBar == null) {
        break missingId;
      }

      id = ViewIds.mode_seconds_progress;
      AppCompatTextView modeSecondsProgress = ViewBindings.findChildViewById(rootView, id);
      if (modeSecondsProgress == null) {
        break missingId;
      }

      id = ViewIds.mode_take_checkbox;
      AppCompatImageView modeTakeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (modeTakeCheckbox == null) {
        break missingId;
      }

      id = ViewIds.multiPageModeBox;
      LinearLayoutCompat multiPageModeBox = ViewBindings.findChildViewById(rootView, id);
      if (multiPageModeBox == null) {
        break missingId;
      }

      id = ViewIds.openCVImageView;
      AppCompatImageView openCVImageView = ViewBindings.findChildViewById(rootView, id);
      if (openCVImageView == null) {
        break missingId;
      }

      // Same two-step pattern as idView: null check first, then ModeCameraPassportBinding.bind on
      // the found view.
      id = ViewIds.passport_view;
      View passportView = ViewBindings.findChildViewById(rootView, id);
      if (passportView == null) {
        break missingId;
      }
      ModeCameraPassportBinding bindingPassportView = ModeCameraPassportBinding.bind(passportView);

      id = ViewIds.photoMode;
      AppCompatImageView photoMode = ViewBindings.findChildViewById(rootView, id);
      if (photoMode == null) {
        break missingId;
      }

      // Third nested binding; the view at ViewIds.preview is wrapped in LayoutPhotoPreviewBinding
      // rather than stored raw. The same id constant is an image view in the convert-completed
      // layout, so each layout decides the type.
      id = ViewIds.preview;
      View preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }
      LayoutPhotoPreviewBinding bindingPreview = LayoutPhotoPreviewBinding.bind(preview);

      id = ViewIds.previewFrame;
      FrameLayout previewFrame = ViewBindings.findChildViewById(rootView, id);
      if (previewFrame == null) {
        break missingId;
      }

      id = ViewIds.sensorViewBtn;
      AppCompatImageView sensorViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (sensorViewBtn == null) {
        break missingId;
      }

      id = ViewIds.tilt_sensor_view;
      AlignmentView tiltSensorView = ViewBindings.findChildViewById(rootView, id);
      if (tiltSensorView == null) {
        break missingId;
      }

      id = ViewIds.topBar;
      LinearLayoutCompat topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Last check; getting past it means all 28 child lookups succeeded.
      id = ViewIds.tvMultiplePages;
      TextView tvMultiplePages = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplePages == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order; idView, passportView and
      // preview are passed as their binding objects, not as the views found.
      return new ActivityCameraBinding((ConstraintLayout) rootView, back, cameraModeRecycler,
          cameraPreview, captureProgress, captureProgressFrame, close, detectText, flashModeBtn,
          flyImage, greedBtn, ibCreatePhoto, bindingIdView, imageDetect, imageGrid, mode,
          modeProgressBar, modeSecondsProgress, modeTakeCheckbox, multiPageModeBox,
          openCVImageView, bindingPassportView, photoMode, bindingPreview, previewFrame,
          sensorViewBtn, tiltSensorView, topBar, tvMultiplePages);
    }
    // Reached only through a break, so id holds the first id that was not found; getResourceName
    // turns it into the readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try/catch; a layout that lacks a required child
    // fails at inflate or bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
