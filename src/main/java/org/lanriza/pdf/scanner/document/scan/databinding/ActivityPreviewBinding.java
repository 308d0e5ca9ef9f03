/*
 * Binds the views of the activity_preview layout to typed public fields, so callers reach them
 * without repeated id lookups. Either inflate overload creates the layout root and hands it to
 * bind. bind looks up thirteen required child views by their ViewIds constants and builds the
 * binding through the private constructor. If any of those views is absent, bind stops at the
 * first missing one and throws instead of returning a partial binding, so every public field of an
 * existing binding holds a non-null view.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot; bind casts it to ConstraintLayout
   * before it is stored here.
   */
  private final ConstraintLayout rootView;

  public final TextView buttonCropImage;

  public final TextView buttonFilterSet;

  public final TextView buttonOcr;

  public final TextView buttonSaveImage;

  public final TextView buttonSignImage;

  public final LinearLayout buttonsLayout;

  public final LinearLayoutCompat centerBox;

  public final ViewPager2 containerPages;

  public final LinearLayout counterLayout;

  public final TextView pageNumber;

  public final ContentLoadingProgressBar progressBar;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to create a binding, and it passes only views it has already
   * checked for null.
   */
  private ActivityPreviewBinding(ConstraintLayout rootView,
      TextView buttonCropImage, TextView buttonFilterSet,
      TextView buttonOcr, TextView buttonSaveImage,
      TextView buttonSignImage, LinearLayout buttonsLayout,
      LinearLayoutCompat centerBox, ViewPager2 containerPages,
      LinearLayout counterLayout, TextView pageNumber,
      ContentLoadingProgressBar progressBar, Toolbar toolbar,
      TextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonCropImage = buttonCropImage;
    this.buttonFilterSet = buttonFilterSet;
    this.buttonOcr = buttonOcr;
    this.buttonSaveImage = buttonSaveImage;
    this.buttonSignImage = buttonSignImage;
    this.buttonsLayout = buttonsLayout;
    this.centerBox = centerBox;
    this.containerPages = containerPages;
    this.counterLayout = counterLayout;
    this.pageNumber = pageNumber;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated layout root rather
    // than the parent; parent still supplies the layout params the root is created with.
    View root = inflater.inflate(LayoutIds.activity_preview, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflation, so passing true with a null parent fails
      // here with a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. The lookups run in a fixed order from
   * button_crop_image to toolbar_title, and every one of them is required.
   */
  public static ActivityPreviewBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The block can only be left through the return inside it or a break, so any path that reaches
    // the code after it comes from a missing view.
    missingId: {
      id = ViewIds.button_crop_image;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id; the result is cast to the variable's declared type at this assignment.
      TextView buttonCropImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonCropImage == null) {
        break missingId;
      }

      id = ViewIds.button_filter_set;
      TextView buttonFilterSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilterSet == null) {
        break missingId;
      }

      id = ViewIds.button_ocr;
      TextView buttonOcr = ViewBindings.findChildViewById(rootView, id);
      if (buttonOcr == null) {
        break missingId;
      }

      id = ViewIds.button_save_image;
      TextView buttonSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveImage == null) {
        break missingId;
      }

      id = ViewIds.button_sign_image;
      TextView buttonSignImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignImage == null) {
        break missingId;
      }

      id = ViewIds.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = ViewIds.centerBox;
      LinearLayoutCompat centerBox = ViewBindings.findChildViewById(rootView, id);
      if (centerBox == null) {
        break missingId;
      }

      id = ViewIds.container_pages;
      ViewPager2 containerPages = ViewBindings.findChildViewById(rootView, id);
      if (containerPages == null) {
        break missingId;
      }

      id = ViewIds.counter_layout;
      LinearLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = ViewIds.page_number;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; rootView must also be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new ActivityPreviewBinding((ConstraintLayout) rootView, buttonCropImage,
          buttonFilterSet, buttonOcr, buttonSaveImage, buttonSignImage, buttonsLayout, centerBox,
          containerPages, counterLayout, pageNumber, progressBar, toolbar, toolbarTitle);
    }
    // Worked case: if button_ocr is absent, id still equals ViewIds.button_ocr, so the message
    // names button_ocr even when toolbar is also missing, because bind stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
