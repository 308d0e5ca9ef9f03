/*
 * Binds the main_top_native_template layout, which holds an ad layout under a FrameLayout root.
 * The NativeAdView is a child found by id, not the root. Its headline, body, call-to-action
 * button, icon, rating bar and its container, secondary text and notification text are found as
 * further children. inflate delegates to bind, which requires all nine views and stops at the
 * first missing one.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class MainTopNativeTemplateBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView adNotificationView;

  public final TextView body;

  public final MaterialButton cta;

  public final ImageView icon;

  /**
   * This is the child view with native_ad_view id; getRoot returns the outer FrameLayout, not this
   * view.
   */
  public final NativeAdView nativeAdView;

  public final TextView primary;

  public final LinearLayout rateContainer;

  public final RatingBar ratingBar;

  public final TextView secondary;

  private MainTopNativeTemplateBinding(FrameLayout rootView,
      TextView adNotificationView, TextView body, MaterialButton cta,
      ImageView icon, NativeAdView nativeAdView, TextView primary,
      LinearLayout rateContainer, RatingBar ratingBar,
      TextView secondary) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.rateContainer = rateContainer;
    this.ratingBar = ratingBar;
    this.secondary = secondary;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MainTopNativeTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with addView
   * after inflation instead of by the inflater.
   */
  public static MainTopNativeTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.main_top_native_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in declaration order from ad_notification_view to secondary. If body and cta
   * are both missing, only body is reported. Each lookup stores its id first, so the error path
   * can name the exact view that was absent.
   */
  public static MainTopNativeTemplateBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.ad_notification_view;
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = ViewIds.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ViewIds.cta;
      MaterialButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The id native_ad_view maps to the camelCase field nativeAdView, in the same way as
      // rating_bar to ratingBar. rateContainer, by contrast, uses the same name for both.
      id = ViewIds.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = ViewIds.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = ViewIds.rateContainer;
      LinearLayout rateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateContainer == null) {
        break missingId;
      }

      id = ViewIds.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and the arguments must stay aligned with the constructor's
      // parameter order.
      return new MainTopNativeTemplateBinding((FrameLayout) rootView, adNotificationView, body, cta,
          icon, nativeAdView, primary, rateContainer, ratingBar, secondary);
    }
    // A missing id with no resource entry would make getResourceName throw its own exception
    // before this NullPointerException is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
