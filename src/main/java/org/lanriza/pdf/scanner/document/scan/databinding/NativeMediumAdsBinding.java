/*
 * Binds the native_medium_ads layout, built exactly like NativeAdsBinding but inflated from
 * LayoutIds.native_medium_ads. The FrameLayout root is cast once and stored as both rootView and
 * adFrame. bind then finds the TemplateView and the ShimmerFrameLayout by id, in that order. It
 * returns the binding when both are present; otherwise it throws a NullPointerException naming the
 * first id that is missing.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class NativeMediumAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same view as rootView, since the root is passed for both constructor arguments.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TemplateView adTemplate;

  @NonNull
  public final ShimmerFrameLayout placeShimmer;

  private NativeMediumAdsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull TemplateView adTemplate, @NonNull ShimmerFrameLayout placeShimmer) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adTemplate = adTemplate;
    this.placeShimmer = placeShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeMediumAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; where the root goes is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeMediumAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView attaches the root only when attachToParent is true, and
    // then the parent must be non-null.
    View root = inflater.inflate(LayoutIds.native_medium_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The FrameLayout cast runs before the lookups, so a root of the wrong type throws a
   * ClassCastException before any missing-view check.
   */
  @NonNull
  public static NativeMediumAdsBinding bind(@NonNull View rootView) {
    // The root view itself serves as the ad frame
    FrameLayout adFrame = (FrameLayout) rootView;
    // Records the id of each lookup so that the exception can name the one that failed.
    int id;
    missingId: {
      // The id constant ad_template feeds the field adTemplate; the two names differ, so keep the
      // pairing in mind when renaming.
      id = ViewIds.ad_template;
      TemplateView adTemplate = ViewBindings.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }

      id = ViewIds.placeShimmer;
      ShimmerFrameLayout placeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (placeShimmer == null) {
        break missingId;
      }

      // The same root object fills both the rootView and adFrame slots.
      return new NativeMediumAdsBinding(adFrame, adFrame, adTemplate, placeShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
