/*
 * Binds the premium-offer layout, exposing fifteen child views under a ConstraintLayout root:
 * close and continue controls, two guidelines, an image, five text views, a loading progress bar,
 * two radio buttons and a radio group. Instances come only from bind, reached directly or through
 * either inflate overload. bind resolves each child by id in a fixed order and returns the binding
 * only when all are found. Fields are final and set once, so the object is a fixed set of
 * references into the inflated tree.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityPremiumV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final LinearLayout endLayout;

  /**
   * Guidelines are ConstraintLayout helpers that affect positioning but are still View subclasses.
   * They must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView iconsLayout;

  /**
   * premText, privacy, terms, textComment and textHeader are all TextView, so the compiler cannot
   * catch a mix-up among them where they are passed to the constructor.
   */
  @NonNull
  public final TextView premText;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatRadioButton radioBuyMonth;

  @NonNull
  public final AppCompatRadioButton radioBuyYear;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textHeader;

  /**
   * Parameter order must match the argument order in bind. Many neighbouring parameters share a
   * type, so a swap compiles and silently binds the wrong view to a field.
   */
  private ActivityPremiumV1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull Button continueBtn, @NonNull LinearLayout endLayout, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView iconsLayout, @NonNull TextView premText,
      @NonNull TextView privacy, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull AppCompatRadioButton radioBuyMonth, @NonNull AppCompatRadioButton radioBuyYear,
      @NonNull RadioGroup radioGroup, @NonNull TextView terms, @NonNull TextView textComment,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.close = close;
    this.continueBtn = continueBtn;
    this.endLayout = endLayout;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.iconsLayout = iconsLayout;
    this.premText = premText;
    this.privacy = privacy;
    this.progressBar = progressBar;
    this.radioBuyMonth = radioBuyMonth;
    this.radioBuyYear = radioBuyYear;
    this.radioGroup = radioGroup;
    this.terms = terms;
    this.textComment = textComment;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so parent only supplies layout parameters.
    // The root is attached by addView afterwards, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_premium_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumV1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = ViewIds.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = ViewIds.icons_layout;
      ImageView iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = ViewIds.premText;
      TextView premText = ViewBindings.findChildViewById(rootView, id);
      if (premText == null) {
        break missingId;
      }

      id = ViewIds.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // radio_buy_month and radio_buy_year are looked up from rootView independently of
      // radio_group. Each is therefore required on its own, wherever it sits in the tree.
      id = ViewIds.radio_buy_month;
      AppCompatRadioButton radioBuyMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioBuyMonth == null) {
        break missingId;
      }

      id = ViewIds.radio_buy_year;
      AppCompatRadioButton radioBuyYear = ViewBindings.findChildViewById(rootView, id);
      if (radioBuyYear == null) {
        break missingId;
      }

      id = ViewIds.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = ViewIds.text_comment;
      TextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = ViewIds.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all fifteen lookups succeed. A root of
      // another type then fails with ClassCastException rather than the missing-view exception.
      return new ActivityPremiumV1Binding((ConstraintLayout) rootView, close, continueBtn, endLayout,
          guideline, guideline2, iconsLayout, premText, privacy, progressBar, radioBuyMonth,
          radioBuyYear, radioGroup, terms, textComment, textHeader);
    }
    // Example: if close and continueBtn are found but end_layout is absent, the block exits at the
    // third check with id equal to ViewIds.end_layout. The message then names the resource id
    // end_layout, not the field name endLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
