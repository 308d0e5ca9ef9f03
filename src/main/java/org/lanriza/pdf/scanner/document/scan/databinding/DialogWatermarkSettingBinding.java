/*
 * Wraps the views of the layout LayoutIds.dialog_watermark_setting in one object, with a typed,
 * non-null field for each view: an edit text, two Material sliders, six text views, fourteen frame
 * layouts named color1 to color14, the linear layouts colorBox and topBar, a horizontal scroll
 * view, and the image views close and confirm. Either inflate overload inflates the layout and
 * hands its root to bind. bind looks up each view by id and passes them all to the private
 * constructor, so an instance exists only once every view has been found. The root itself is
 * private and is reached through getRoot.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

/**
 * Instances hold only references to views in one inflated tree. Every field is final, so a binding
 * keeps pointing at the views it was built with and never swaps one later.
 */
public final class DialogWatermarkSettingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type, and exposed only through
   * getRoot, which ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * The fourteen fields color1 to color14 all have the type FrameLayout, so only their position in
   * the constructor call keeps them apart.
   */
  @NonNull
  public final FrameLayout color1;

  @NonNull
  public final FrameLayout color10;

  @NonNull
  public final FrameLayout color11;

  @NonNull
  public final FrameLayout color12;

  @NonNull
  public final FrameLayout color13;

  @NonNull
  public final FrameLayout color14;

  @NonNull
  public final FrameLayout color2;

  @NonNull
  public final FrameLayout color3;

  @NonNull
  public final FrameLayout color4;

  @NonNull
  public final FrameLayout color5;

  @NonNull
  public final FrameLayout color6;

  @NonNull
  public final FrameLayout color7;

  @NonNull
  public final FrameLayout color8;

  @NonNull
  public final FrameLayout color9;

  @NonNull
  public final LinearLayoutCompat colorBox;

  @NonNull
  public final HorizontalScrollView colorBoxScrollView;

  @NonNull
  public final AppCompatImageView confirm;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final Slider sizeSlider;

  @NonNull
  public final AppCompatEditText text;

  @NonNull
  public final AppCompatTextView titleColor;

  @NonNull
  public final AppCompatTextView titleSize;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView titleTransparency;

  @NonNull
  public final LinearLayoutCompat topBar;

  @NonNull
  public final AppCompatTextView transparency;

  @NonNull
  public final Slider transparencySlider;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all 28
   * child views are found. Parameters follow the string order of the names, not numeric order:
   * color1 is followed by color10 through color14 and only then by color2. Because these share one
   * type, an argument out of place would still compile and silently swap two fields.
   */
  private DialogWatermarkSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull FrameLayout color1, @NonNull FrameLayout color10,
      @NonNull FrameLayout color11, @NonNull FrameLayout color12, @NonNull FrameLayout color13,
      @NonNull FrameLayout color14, @NonNull FrameLayout color2, @NonNull FrameLayout color3,
      @NonNull FrameLayout color4, @NonNull FrameLayout color5, @NonNull FrameLayout color6,
      @NonNull FrameLayout color7, @NonNull FrameLayout color8, @NonNull FrameLayout color9,
      @NonNull LinearLayoutCompat colorBox, @NonNull HorizontalScrollView colorBoxScrollView,
      @NonNull AppCompatImageView confirm, @NonNull AppCompatTextView size,
      @NonNull Slider sizeSlider, @NonNull AppCompatEditText text,
      @NonNull AppCompatTextView titleColor, @NonNull AppCompatTextView titleSize,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView titleTransparency,
      @NonNull LinearLayoutCompat topBar, @NonNull AppCompatTextView transparency,
      @NonNull Slider transparencySlider) {
    this.rootView = rootView;
    this.close = close;
    this.color1 = color1;
    this.color10 = color10;
    this.color11 = color11;
    this.color12 = color12;
    this.color13 = color13;
    this.color14 = color14;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.color8 = color8;
    this.color9 = color9;
    this.colorBox = colorBox;
    this.colorBoxScrollView = colorBoxScrollView;
    this.confirm = confirm;
    this.size = size;
    this.sizeSlider = sizeSlider;
    this.text = text;
    this.titleColor = titleColor;
    this.titleSize = titleSize;
    this.titleText = titleText;
    this.titleTransparency = titleTransparency;
    this.topBar = topBar;
    this.transparency = transparency;
    this.transparencySlider = transparencySlider;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind. This is the view to add to a window or
   * parent, and the views held in the fields sit beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. The root therefore
   * gets no layout params from a parent, and the caller must attach it.
   */
  @NonNull
  public static DialogWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent's
    // type without adding the root. The add is done below only when requested, so the same root
    // reaches bind either way.
    View root = inflater.inflate(LayoutIds.dialog_watermark_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatermarkSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was missing.
    int id;
    // Each lookup sets id first and breaks out on null, so the view reported is the first missing
    // one in this order. For example, a layout that lacks both close and confirm reports close.
    missingId: {
      id = ViewIds.close;
      // findChildViewById is generic in its return type, so the cast to AppCompatImageView happens
      // at this assignment. A view with this id but of another class fails with ClassCastException
      // rather than giving null.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.color1;
      FrameLayout color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = ViewIds.color10;
      FrameLayout color10 = ViewBindings.findChildViewById(rootView, id);
      if (color10 == null) {
        break missingId;
      }

      id = ViewIds.color11;
      FrameLayout color11 = ViewBindings.findChildViewById(rootView, id);
      if (color11 == null) {
        break missingId;
      }

      id = ViewIds.color12;
      FrameLayout color12 = ViewBindings.findChildViewById(rootView, id);
      if (color12 == null) {
        break missingId;
      }

      id = ViewIds.color13;
      FrameLayout color13 = ViewBindings.findChildViewById(rootView, id);
      if (color13 == null) {
        break missingId;
      }

      id = ViewIds.color14;
      FrameLayout color14 = ViewBindings.findChildViewById(rootView, id);
      if (color14 == null) {
        break missingId;
      }

      id = ViewIds.color2;
      FrameLayout color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = ViewIds.color3;
      FrameLayout color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = ViewIds.color4;
      FrameLayout color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = ViewIds.color5;
      FrameLayout color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = ViewIds.color6;
      FrameLayout color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }

      id = ViewIds.color7;
      FrameLayout color7 = ViewBindings.findChildViewById(rootView, id);
      if (color7 == null) {
        break missingId;
      }

      id = ViewIds.color8;
      FrameLayout color8 = ViewBindings.findChildViewById(rootView, id);
      if (color8 == null) {
        break missingId;
      }

      id = ViewIds.color9;
      FrameLayout color9 = ViewBindings.findChildViewById(rootView, id);
      if (color9 == null) {
        break missingId;
      }

      id = ViewIds.colorBox;
      LinearLayoutCompat colorBox = ViewBindings.findChildViewById(rootView, id);
      if (colorBox == null) {
        break missingId;
      }

      id = ViewIds.colorBoxScrollView;
      HorizontalScrollView colorBoxScrollView = ViewBindings.findChildViewById(rootView, id);
      if (colorBoxScrollView == null) {
        break missingId;
      }

      id = ViewIds.confirm;
      AppCompatImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = ViewIds.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = ViewIds.sizeSlider;
      Slider sizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (sizeSlider == null) {
        break missingId;
      }

      id = ViewIds.text;
      AppCompatEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.titleColor;
      AppCompatTextView titleColor = ViewBindings.findChildViewById(rootView, id);
      if (titleColor == null) {
        break missingId;
      }

      id = ViewIds.titleSize;
      AppCompatTextView titleSize = ViewBindings.findChildViewById(rootView, id);
      if (titleSize == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.titleTransparency;
      AppCompatTextView titleTransparency = ViewBindings.findChildViewById(rootView, id);
      if (titleTransparency == null) {
        break missingId;
      }

      id = ViewIds.topBar;
      LinearLayoutCompat topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = ViewIds.transparency;
      AppCompatTextView transparency = ViewBindings.findChildViewById(rootView, id);
      if (transparency == null) {
        break missingId;
      }

      id = ViewIds.transparencySlider;
      Slider transparencySlider = ViewBindings.findChildViewById(rootView, id);
      if (transparencySlider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails only after
      // every child lookup has passed.
      return new DialogWatermarkSettingBinding((ConstraintLayout) rootView, close, color1, color10,
          color11, color12, color13, color14, color2, color3, color4, color5, color6, color7,
          color8, color9, colorBox, colorBoxScrollView, confirm, size, sizeSlider, text,
          titleColor, titleSize, titleText, titleTransparency, topBar, transparency,
          transparencySlider);
    }
    // Turns the numeric id back into its resource name, so the message names the view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, meaning the tree lacks a view this binding requires. The
    // method throws rather than returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
