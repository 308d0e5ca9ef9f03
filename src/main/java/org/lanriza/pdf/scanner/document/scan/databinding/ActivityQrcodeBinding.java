/*
 * Binds the views of the activity_qrcode layout, among them a CameraX PreviewView, to eight typed
 * fields. inflate creates the root and passes it to bind. bind resolves each required child by its
 * ViewIds constant in field order and builds the binding only when all eight are present.
 * Otherwise it throws, naming the first id it could not find.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityQrcodeBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot is its only accessor.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView back;

  public final PreviewView cameraPreview;

  public final FrameLayout fakeScanAvailableFrame;

  public final AppCompatImageView flashModeBtn;

  public final AppCompatImageView greedBtn;

  public final FrameLayout scanAvailableFrame;

  public final FrameLayout scanLine;

  public final LinearLayoutCompat topBar;

  /**
   * Only bind calls this, after checking every argument, so none of the eight view fields is ever
   * null.
   */
  private ActivityQrcodeBinding(ConstraintLayout rootView,
      AppCompatImageView back, PreviewView cameraPreview,
      FrameLayout fakeScanAvailableFrame, AppCompatImageView flashModeBtn,
      AppCompatImageView greedBtn, FrameLayout scanAvailableFrame,
      FrameLayout scanLine, LinearLayoutCompat topBar) {
    this.rootView = rootView;
    this.back = back;
    this.cameraPreview = cameraPreview;
    this.fakeScanAvailableFrame = fakeScanAvailableFrame;
    this.flashModeBtn = flashModeBtn;
    this.greedBtn = greedBtn;
    this.scanAvailableFrame = scanAvailableFrame;
    this.scanLine = scanLine;
    this.topBar = topBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityQrcodeBinding inflate(LayoutInflater inflater) {
    // Convenience overload: it uses no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  public static ActivityQrcodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root itself; a given
    // parent only shapes its layout params.
    View root = inflater.inflate(LayoutIds.activity_qrcode, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind any root that holds every id below; a layout lacking any of them makes this method
   * throw rather than return.
   */
  public static ActivityQrcodeBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.camera_preview;
      // The generic lookup casts to PreviewView at this assignment, so a view of another class
      // under camera_preview throws ClassCastException here.
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = ViewIds.fakeScanAvailableFrame;
      FrameLayout fakeScanAvailableFrame = ViewBindings.findChildViewById(rootView, id);
      if (fakeScanAvailableFrame == null) {
        break missingId;
      }

      id = ViewIds.flashModeBtn;
      AppCompatImageView flashModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashModeBtn == null) {
        break missingId;
      }

      id = ViewIds.greedBtn;
      AppCompatImageView greedBtn = ViewBindings.findChildViewById(rootView, id);
      if (greedBtn == null) {
        break missingId;
      }

      id = ViewIds.scanAvailableFrame;
      FrameLayout scanAvailableFrame = ViewBindings.findChildViewById(rootView, id);
      if (scanAvailableFrame == null) {
        break missingId;
      }

      id = ViewIds.scanLine;
      FrameLayout scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = ViewIds.topBar;
      LinearLayoutCompat topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root itself must be a ConstraintLayout
      // for this cast.
      return new ActivityQrcodeBinding((ConstraintLayout) rootView, back, cameraPreview,
          fakeScanAvailableFrame, flashModeBtn, greedBtn, scanAvailableFrame, scanLine, topBar);
    }
    // Resolves the failing id to its resource name for the message. For example, a layout without
    // scanLine reports scanLine even if topBar is also missing, since the lookups stop at the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
