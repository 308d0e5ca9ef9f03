/*
 * Binds LayoutIds.exit_native_layout, whose root is a FrameLayout, to eleven typed fields. These
 * are a NativeAdView and a MediaView from the Google Mobile Ads library, four text views, a
 * MaterialButton named cta, an ImageView and a FrameLayout named icon and iconBox, a RatingBar,
 * and a LinearLayout named rateContainer. The binding only finds and holds these views. Nothing
 * here registers them with the NativeAdView or fills them with ad content, so that wiring is left
 * to callers.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class ExitNativeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final TextView body;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconBox;

  @NonNull
  public final MediaView mediaView;

  /**
   * A separate field from the root: getRoot returns the FrameLayout passed to bind, so code that
   * needs the ad view must use this field.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final LinearLayout rateContainer;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView secondary;

  /**
   * Private, and bind calls it only after all eleven lookups succeed. Four parameters share the
   * TextView type (adNotificationView, body, primary and secondary), so an argument out of order
   * would compile and swap text between them.
   */
  private ExitNativeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView adNotificationView, @NonNull TextView body, @NonNull MaterialButton cta,
      @NonNull ImageView icon, @NonNull FrameLayout iconBox, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primary,
      @NonNull LinearLayout rateContainer, @NonNull RatingBar ratingBar,
      @NonNull TextView secondary) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.iconBox = iconBox;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.rateContainer = rateContainer;
    this.ratingBar = ratingBar;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.exit_native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitNativeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which missing view is named. If both media_view and
    // rating_bar were absent, the message would name media_view, since its lookup comes first.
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

      id = ViewIds.iconBox;
      FrameLayout iconBox = ViewBindings.findChildViewById(rootView, id);
      if (iconBox == null) {
        break missingId;
      }

      id = ViewIds.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = ViewIds.native_ad_view;
      // The lookup is typed, so a view with id native_ad_view that is not a NativeAdView fails
      // here with ClassCastException, not with the missing-view message.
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

      // The root must be a FrameLayout. This cast is checked only after all eleven children are
      // found.
      return new ExitNativeLayoutBinding((FrameLayout) rootView, adNotificationView, body, cta,
          icon, iconBox, mediaView, nativeAdView, primary, rateContainer, ratingBar, secondary);
    }
    // getResourceName maps the int id back to its resource name, so the exception names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
