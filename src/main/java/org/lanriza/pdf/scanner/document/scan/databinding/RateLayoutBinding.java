/*
 * Binds the rate_layout dialog: a ConstraintLayout root with a rating bar, a smile image inside a
 * smileBox frame, a Space named smileCenterGuide, arrow and ripple images, a content box, a rate
 * button and four text views. bind looks the twelve children up one after another and throws on
 * the first that is absent, so a constructed binding always holds all twelve. Callers inflate
 * through either overload or bind an existing view, then read and update the dialog through the
 * final fields, which are set once and never change.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import org.lanriza.pdf.scanner.document.scan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.willy.ratingbar.BaseRatingBar;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class RateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final MaterialButton btnRate;

  @NonNull
  public final LinearLayoutCompat contentBox;

  @NonNull
  public final ImageView imageSmile;

  /**
   * Typed as the rating library's BaseRatingBar, so the view with this id must be that class or a
   * subclass or bind throws ClassCastException.
   */
  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final AppCompatImageView rippleView;

  @NonNull
  public final FrameLayout smileBox;

  /**
   * Bound like every other child, so the layout must still contain it even if callers never read
   * it.
   */
  @NonNull
  public final Space smileCenterGuide;

  @NonNull
  public final TextView tvDiaText;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogDes;

  @NonNull
  public final TextView tvPusText;

  /**
   * Private; bind calls it only after every one of the twelve lookups has returned a view.
   */
  private RateLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrow,
      @NonNull MaterialButton btnRate, @NonNull LinearLayoutCompat contentBox,
      @NonNull ImageView imageSmile, @NonNull BaseRatingBar ratingBar,
      @NonNull AppCompatImageView rippleView, @NonNull FrameLayout smileBox,
      @NonNull Space smileCenterGuide, TextView tvDiaText, TextView tvDialogContent, TextView tvDialogDes, TextView tvPusText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnRate = btnRate;
    this.contentBox = contentBox;
    this.imageSmile = imageSmile;
    this.ratingBar = ratingBar;
    this.rippleView = rippleView;
    this.smileBox = smileBox;
    this.smileCenterGuide = smileCenterGuide;
    this.tvDiaText = tvDiaText;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogDes = tvDialogDes;
    this.tvPusText = tvPusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; with attach false the inflater returns the layout
    // root, which bind needs, and attaching happens below. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.rate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the child just tried. For
    // example, if only tvDialogDes is missing, the first ten lookups succeed, id is the
    // tvDialogDes id at the break, and tvPusText is never looked up.
    missingId: {
      id = ViewIds.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ViewIds.btn_rate;
      MaterialButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = ViewIds.contentBox;
      LinearLayoutCompat contentBox = ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      id = ViewIds.image_smile;
      // Declared as ImageView, so any ImageView subclass with this id is accepted, while arrow and
      // rippleView must be AppCompatImageView.
      ImageView imageSmile = ViewBindings.findChildViewById(rootView, id);
      if (imageSmile == null) {
        break missingId;
      }

      id = ViewIds.rating_bar;
      BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds.rippleView;
      AppCompatImageView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = ViewIds.smileBox;
      FrameLayout smileBox = ViewBindings.findChildViewById(rootView, id);
      if (smileBox == null) {
        break missingId;
      }

      id = ViewIds.smileCenterGuide;
      Space smileCenterGuide = ViewBindings.findChildViewById(rootView, id);
      if (smileCenterGuide == null) {
        break missingId;
      }

      // The rating texts the dialog fills in as the rating changes.
      id = R.id.tvDiaText;
      // These four ids are read from the app's R class rather than ViewIds, but they are checked
      // the same way and each is required.
      TextView tvDiaText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaText == null) {
        break missingId;
      }
      id = R.id.tvDialogContent;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }
      id = R.id.tvDialogDes;
      TextView tvDialogDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDes == null) {
        break missingId;
      }
      id = R.id.tvPusText;
      TextView tvPusText = ViewBindings.findChildViewById(rootView, id);
      if (tvPusText == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; the root must be a ConstraintLayout or
      // the cast throws.
      return new RateLayoutBinding((ConstraintLayout) rootView, arrow, btnRate, contentBox,
          imageSmile, ratingBar, rippleView, smileBox, smileCenterGuide, tvDiaText, tvDialogContent, tvDialogDes, tvPusText);
    }
    // getResourceName converts the failing int id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
