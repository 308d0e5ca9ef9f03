/*
 * Gives the OCR screen typed access to its root ConstraintLayout and twelve child views: an image,
 * an editable text field, several text views, a button, a frame, a card and a nested
 * ConstraintLayout. inflate builds the view tree from fragment_ocr and hands it to bind. bind
 * resolves the children one by one, in the same order as the fields, and constructs the holder
 * only when every lookup succeeds. A failed lookup ends the search at once and raises a
 * NullPointerException that carries the resource name of that id, so later ids are never checked.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FragmentOcrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomBox;

  @NonNull
  public final AppCompatTextView copy;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView export;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final AppCompatTextView noFound;

  @NonNull
  public final AppCompatTextView ocrAgain;

  @NonNull
  public final ConstraintLayout orientationLayout;

  @NonNull
  public final AppCompatTextView photo;

  @NonNull
  public final MaterialCardView tabBox;

  @NonNull
  public final AppCompatTextView text;

  private FragmentOcrBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomBox, @NonNull AppCompatTextView copy,
      @NonNull AppCompatEditText editText, @NonNull AppCompatTextView export,
      @NonNull AppCompatImageView imageView, @NonNull Button nextButton,
      @NonNull AppCompatTextView noFound, @NonNull AppCompatTextView ocrAgain,
      @NonNull ConstraintLayout orientationLayout, @NonNull AppCompatTextView photo,
      @NonNull MaterialCardView tabBox, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.bottomBox = bottomBox;
    this.copy = copy;
    this.editText = editText;
    this.export = export;
    this.imageView = imageView;
    this.nextButton = nextButton;
    this.noFound = noFound;
    this.ocrAgain = ocrAgain;
    this.orientationLayout = orientationLayout;
    this.photo = photo;
    this.tabBox = tabBox;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to create layout params, and attachToRoot is false
    // here whatever the flag says. The conditional addView does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every null check jump to the same error path. id is reassigned before
    // each lookup, so that path reports the last id that was tried.
    missingId: {
      id = ViewIds.bottomBox;
      FrameLayout bottomBox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBox == null) {
        break missingId;
      }

      id = ViewIds.copy;
      AppCompatTextView copy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = ViewIds.editText;
      AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.export;
      AppCompatTextView export = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      AppCompatImageView imageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The id is named next_button, unlike the field nextButton, so a missing-view message shows
      // the id's name rather than the field's.
      id = ViewIds.next_button;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.noFound;
      AppCompatTextView noFound = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noFound == null) {
        break missingId;
      }

      id = ViewIds.ocrAgain;
      AppCompatTextView ocrAgain = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ocrAgain == null) {
        break missingId;
      }

      // orientation_layout is the id behind the orientationLayout field. This nested
      // ConstraintLayout is a separate view from the root, which has the same type.
      id = ViewIds.orientation_layout;
      ConstraintLayout orientationLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (orientationLayout == null) {
        break missingId;
      }

      id = ViewIds.photo;
      AppCompatTextView photo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = ViewIds.tabBox;
      MaterialCardView tabBox = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (tabBox == null) {
        break missingId;
      }

      id = ViewIds.text;
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout. Any other root
      // type throws ClassCastException here, after all twelve children were found.
      return new FragmentOcrBinding((ConstraintLayout) rootView, bottomBox, copy, editText, export,
          imageView, nextButton, noFound, ocrAgain, orientationLayout, photo, tabBox, text);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the id
    // even though only its integer was kept. For example, a missing tabBox gives a name ending in
    // id/tabBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
