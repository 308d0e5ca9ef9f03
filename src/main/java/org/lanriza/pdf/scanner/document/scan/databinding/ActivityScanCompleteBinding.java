/*
 * Binds the activity_scan_complete layout to twenty-one typed view fields, the largest set among
 * these bindings. The fields mix Material buttons and cards, AppCompat text and image views,
 * LinearLayoutCompat rows and two nested ConstraintLayouts. inflate builds the layout root without
 * attaching it, attaches it to the parent only on request, and then calls bind, which looks up
 * each field's view by a ViewIds constant in field order. A binding is created only once all
 * twenty-one lookups succeed. The first failed lookup ends bind with a NullPointerException naming
 * that id, and the views already found are dropped.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityScanCompleteBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is distinct from the field named view, which is
   * a ConstraintLayout found below it.
   */
  private final ConstraintLayout rootView;

  /**
   * MoreFeature and ViewTxt keep capitalised field names; bind fills them from
   * ViewIds._more_feature and ViewIds._viewTxt.
   */
  public final AppCompatTextView MoreFeature;

  public final AppCompatTextView ViewTxt;

  public final MaterialButton addPages;

  public final AppCompatImageView close;

  public final AppCompatImageView closeEasyUseRate;

  public final AppCompatImageView cover;

  public final AppCompatTextView done;

  public final MaterialCardView easyToUseBox;

  public final LinearLayoutCompat email;

  public final AppCompatTextView name;

  public final MaterialCardView noEasyBtn;

  public final AppCompatTextView pageCount;

  public final LinearLayoutCompat pdfReader;

  public final MaterialCardView previewBox;

  /**
   * rateBox and view are ConstraintLayouts nested inside the root, and each is looked up like any
   * other child.
   */
  public final ConstraintLayout rateBox;

  public final LinearLayoutCompat save;

  public final MaterialButton share;

  public final LinearLayoutCompat sign;

  public final LinearLayoutCompat thanksBox;

  public final ConstraintLayout view;

  public final MaterialCardView yesEasyBtn;

  /**
   * Private; bind passes all twenty-one views in their declared order, and each one is already
   * known to be non-null.
   */
  private ActivityScanCompleteBinding(ConstraintLayout rootView,
      AppCompatTextView MoreFeature, AppCompatTextView ViewTxt,
      MaterialButton addPages, AppCompatImageView close,
      AppCompatImageView closeEasyUseRate, AppCompatImageView cover,
      AppCompatTextView done, MaterialCardView easyToUseBox,
      LinearLayoutCompat email, AppCompatTextView name,
      MaterialCardView noEasyBtn, AppCompatTextView pageCount,
      LinearLayoutCompat pdfReader, MaterialCardView previewBox,
      ConstraintLayout rateBox, LinearLayoutCompat save,
      MaterialButton share, LinearLayoutCompat sign,
      LinearLayoutCompat thanksBox, ConstraintLayout view,
      MaterialCardView yesEasyBtn) {
    this.rootView = rootView;
    this.MoreFeature = MoreFeature;
    this.ViewTxt = ViewTxt;
    this.addPages = addPages;
    this.close = close;
    this.closeEasyUseRate = closeEasyUseRate;
    this.cover = cover;
    this.done = done;
    this.easyToUseBox = easyToUseBox;
    this.email = email;
    this.name = name;
    this.noEasyBtn = noEasyBtn;
    this.pageCount = pageCount;
    this.pdfReader = pdfReader;
    this.previewBox = previewBox;
    this.rateBox = rateBox;
    this.save = save;
    this.share = share;
    this.sign = sign;
    this.thanksBox = thanksBox;
    this.view = view;
    this.yesEasyBtn = yesEasyBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is inflated without container layout params and stays detached.
   */
  public static ActivityScanCompleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityScanCompleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the layout root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(LayoutIds.activity_scan_complete, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view can be bound, not just one from inflate, as long as all twenty-one ids exist beneath
   * it.
   */
  public static ActivityScanCompleteBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds._more_feature;
      AppCompatTextView MoreFeature = ViewBindings.findChildViewById(rootView, id);
      if (MoreFeature == null) {
        break missingId;
      }

      id = ViewIds._viewTxt;
      AppCompatTextView ViewTxt = ViewBindings.findChildViewById(rootView, id);
      if (ViewTxt == null) {
        break missingId;
      }

      // addPages and share are MaterialButtons, while done is a text view; each variable's
      // declared type sets the cast applied to the lookup result.
      id = ViewIds.addPages;
      MaterialButton addPages = ViewBindings.findChildViewById(rootView, id);
      if (addPages == null) {
        break missingId;
      }

      id = ViewIds.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.close_easy_use_rate;
      AppCompatImageView closeEasyUseRate = ViewBindings.findChildViewById(rootView, id);
      if (closeEasyUseRate == null) {
        break missingId;
      }

      id = ViewIds.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds.done;
      AppCompatTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = ViewIds.easyToUseBox;
      MaterialCardView easyToUseBox = ViewBindings.findChildViewById(rootView, id);
      if (easyToUseBox == null) {
        break missingId;
      }

      id = ViewIds.email;
      LinearLayoutCompat email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = ViewIds.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.noEasyBtn;
      MaterialCardView noEasyBtn = ViewBindings.findChildViewById(rootView, id);
      if (noEasyBtn == null) {
        break missingId;
      }

      id = ViewIds.pageCount;
      AppCompatTextView pageCount = ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      id = ViewIds.pdfReader;
      LinearLayoutCompat pdfReader = ViewBindings.findChildViewById(rootView, id);
      if (pdfReader == null) {
        break missingId;
      }

      id = ViewIds.previewBox;
      MaterialCardView previewBox = ViewBindings.findChildViewById(rootView, id);
      if (previewBox == null) {
        break missingId;
      }

      id = ViewIds.rateBox;
      ConstraintLayout rateBox = ViewBindings.findChildViewById(rootView, id);
      if (rateBox == null) {
        break missingId;
      }

      id = ViewIds.save;
      LinearLayoutCompat save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = ViewIds.share;
      // ViewIds.share is also used by the QR scan result binding for an AppCompatTextView. Here
      // the generic cast makes it a MaterialButton, so this layout must carry a MaterialButton
      // under that id, or the assignment throws ClassCastException.
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = ViewIds.sign;
      LinearLayoutCompat sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = ViewIds.thanksBox;
      LinearLayoutCompat thanksBox = ViewBindings.findChildViewById(rootView, id);
      if (thanksBox == null) {
        break missingId;
      }

      id = ViewIds.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds.yesEasyBtn;
      MaterialCardView yesEasyBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesEasyBtn == null) {
        break missingId;
      }

      // All twenty-one lookups passed; the root must also be a ConstraintLayout for this cast to
      // succeed.
      return new ActivityScanCompleteBinding((ConstraintLayout) rootView, MoreFeature, ViewTxt,
          addPages, close, closeEasyUseRate, cover, done, easyToUseBox, email, name, noEasyBtn,
          pageCount, pdfReader, previewBox, rateBox, save, share, sign, thanksBox, view, yesEasyBtn);
    }
    // Worked case: a layout missing both cover and thanksBox stops at cover, the sixth lookup, so
    // only cover is named and thanksBox is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
