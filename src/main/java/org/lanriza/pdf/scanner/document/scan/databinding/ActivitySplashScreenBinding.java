/*
 * Binds the splash screen layout. `inflate` creates the view tree and passes its root to `bind`,
 * which requires four children and returns a holder of typed references. The `splashRoot` field is
 * the root itself rather than a looked-up child, so it can never be reported missing and is always
 * the same object as `getRoot`.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivitySplashScreenBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView appNameText;

  public final CardView card;

  public final AppCompatImageView logoImg;

  public final ContentLoadingProgressBar progressBar;

  /**
   * Same object as `rootView`; it is assigned from the root in `bind`, not found by id.
   */
  public final ConstraintLayout splashRoot;

  private ActivitySplashScreenBinding(ConstraintLayout rootView,
      TextView appNameText, CardView card, AppCompatImageView logoImg,
      ContentLoadingProgressBar progressBar, ConstraintLayout splashRoot) {
    this.rootView = rootView;
    this.appNameText = appNameText;
    this.card = card;
    this.logoImg = logoImg;
    this.progressBar = progressBar;
    this.splashRoot = splashRoot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null; the inflater itself never attaches,
   * so `bind` always receives the layout root rather than `parent`.
   */
  public static ActivitySplashScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child of the wrong class under a known id fails with `ClassCastException` at its cast, not
   * with the missing-view message.
   */
  public static ActivitySplashScreenBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.app_name_text;
      TextView appNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = ViewIds.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.logo_img;
      AppCompatImageView logoImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup here; the root is reused, so a root that is not a `ConstraintLayout` fails with
      // `ClassCastException` at this cast, before the constructor call.
      ConstraintLayout splashRoot = (ConstraintLayout) rootView;

      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, appNameText, card,
          logoImg, progressBar, splashRoot);
    }
    // Only reached through a break, with `id` naming the failed lookup; for example, a missing
    // card yields a message ending in `id/card`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
