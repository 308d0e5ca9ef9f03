/*
 * Binds the native_medium_shimmer layout: a FrameLayout root with six required MaterialCardView
 * children. inflate builds the tree from LayoutIds.native_medium_shimmer and passes its root to
 * bind. bind resolves body, cta, icon, media_view, primary and rateContainer in that order. If all
 * six are found it returns a binding with every field set; the first missing card stops the search
 * and triggers a NullPointerException that names its resource.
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

import com.google.android.material.card.MaterialCardView;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class NativeMediumShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView body;

  @NonNull
  public final MaterialCardView cta;

  @NonNull
  public final MaterialCardView icon;

  @NonNull
  public final MaterialCardView mediaView;

  @NonNull
  public final MaterialCardView primary;

  @NonNull
  public final MaterialCardView rateContainer;

  /**
   * Private; bind only calls it once all six cards have been found, so the constructor does no
   * checks.
   */
  private NativeMediumShimmerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView body, @NonNull MaterialCardView cta,
      @NonNull MaterialCardView icon, @NonNull MaterialCardView mediaView,
      @NonNull MaterialCardView primary, @NonNull MaterialCardView rateContainer) {
    this.rootView = rootView;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.mediaView = mediaView;
    this.primary = primary;
    this.rateContainer = rateContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeMediumShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeMediumShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(LayoutIds.native_medium_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeMediumShimmerBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id; if, say, icon and primary are both absent, the message names
    // icon because it is checked first.
    int id;
    // Each null result breaks out of this block past the return, so only a complete set of cards
    // produces a binding.
    missingId: {
      id = ViewIds.body;
      MaterialCardView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ViewIds.cta;
      MaterialCardView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = ViewIds.icon;
      MaterialCardView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The id constant is media_view while the field it fills is mediaView.
      id = ViewIds.media_view;
      MaterialCardView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = ViewIds.primary;
      MaterialCardView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = ViewIds.rateContainer;
      MaterialCardView rateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws a ClassCastException after
      // every lookup has succeeded.
      return new NativeMediumShimmerBinding((FrameLayout) rootView, body, cta, icon, mediaView,
          primary, rateContainer);
    }
    // Turns the failing id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
