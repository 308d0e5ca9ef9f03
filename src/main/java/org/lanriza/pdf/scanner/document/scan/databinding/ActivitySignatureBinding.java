/*
 * Binds the signature screen layout to typed fields. `inflate` builds the view tree from the
 * layout resource and hands its root to `bind`, which locates the eleven required children, casts
 * each to its widget type and returns a holder rooted at a `ConstraintLayout`. If any child is
 * absent, `bind` throws instead of returning, so code holding an instance can use every field
 * without null checks.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * An immutable holder whose final fields are assigned once in the private constructor, which only
 * `bind` calls.
 */
public final class ActivitySignatureBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout buttonsLayout;

  /**
   * Typed only as `TextView`, so the cast accepts any `TextView` subclass bound under this id.
   */
  public final TextView clearButton;

  /**
   * The group is kept alongside the five pointer buttons, each of which is found by its own id
   * rather than reached through the group.
   */
  public final RadioGroup colorsLayout;

  public final RadioButton pointerBlack;

  public final RadioButton pointerBlue;

  public final RadioButton pointerGreen;

  public final RadioButton pointerOrange;

  public final RadioButton pointerRed;

  public final Button saveButton;

  public final FrameLayout signLayout;

  public final Toolbar toolbar;

  /**
   * Stores references without checks; `bind` guarantees none of them is null.
   */
  private ActivitySignatureBinding(ConstraintLayout rootView,
      LinearLayout buttonsLayout, TextView clearButton,
      RadioGroup colorsLayout, RadioButton pointerBlack,
      RadioButton pointerBlue, RadioButton pointerGreen,
      RadioButton pointerOrange, RadioButton pointerRed,
      Button saveButton, FrameLayout signLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.clearButton = clearButton;
    this.colorsLayout = colorsLayout;
    this.pointerBlack = pointerBlack;
    this.pointerBlue = pointerBlue;
    this.pointerGreen = pointerGreen;
    this.pointerOrange = pointerOrange;
    this.pointerRed = pointerRed;
    this.saveButton = saveButton;
    this.signLayout = signLayout;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and `false`, so the result is detached and `addView` is never called.
   */
  public static ActivitySignatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * `attachToParent` set to true requires a non-null `parent`, which then receives `addView`.
   */
  public static ActivitySignatureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` stays `false` so the returned view is the layout root that `bind` needs;
    // `parent` only lends layout params here.
    View root = inflater.inflate(LayoutIds.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view of the wrong class under a right id raises `ClassCastException` at its cast rather than
   * the missing-view error. The root must be a `ConstraintLayout` for the final cast to succeed.
   */
  public static ActivitySignatureBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves the block with `id` set to the identifier that just failed, which the error
    // path turns into a name.
    missingId: {
      id = ViewIds.buttons_layout;
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = ViewIds.clear_button;
      TextView clearButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = ViewIds.colors_layout;
      RadioGroup colorsLayout = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (colorsLayout == null) {
        break missingId;
      }

      id = ViewIds.pointer_black;
      RadioButton pointerBlack = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (pointerBlack == null) {
        break missingId;
      }

      id = ViewIds.pointer_blue;
      RadioButton pointerBlue = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (pointerBlue == null) {
        break missingId;
      }

      id = ViewIds.pointer_green;
      RadioButton pointerGreen = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (pointerGreen == null) {
        break missingId;
      }

      id = ViewIds.pointer_orange;
      RadioButton pointerOrange = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (pointerOrange == null) {
        break missingId;
      }

      id = ViewIds.pointer_red;
      RadioButton pointerRed = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (pointerRed == null) {
        break missingId;
      }

      id = ViewIds.save_button;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.sign_layout;
      FrameLayout signLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. Argument order must follow the
      // constructor, where the five `RadioButton` parameters share a type and a swap would compile
      // unnoticed.
      return new ActivitySignatureBinding((ConstraintLayout) rootView, buttonsLayout, clearButton,
          colorsLayout, pointerBlack, pointerBlue, pointerGreen, pointerOrange, pointerRed,
          saveButton, signLayout, toolbar);
    }
    // Converts the failing id to its `package:type/entry` resource name, so a missing toolbar
    // gives a message ending in `id/toolbar`.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a `NullPointerException`; `bind` never returns a holder with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
