/*
 * Binds the activity_qrscan_result layout to eight typed fields: two LinearLayoutCompat
 * containers, two image views and four text views. inflate produces an unattached root and adds it
 * to a parent only on request. bind then resolves each required id and either returns a fully
 * populated binding or throws, naming the first missing id.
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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityQrscanResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; stored after bind casts it to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final LinearLayoutCompat actionBox;

  public final AppCompatImageView back;

  public final AppCompatTextView browse;

  public final AppCompatTextView copy;

  public final AppCompatImageView recentScan;

  public final AppCompatTextView scanResult;

  public final AppCompatTextView share;

  public final LinearLayoutCompat topBar;

  /**
   * Private; its arguments come only from bind's successful lookups.
   */
  private ActivityQrscanResultBinding(ConstraintLayout rootView,
      LinearLayoutCompat actionBox, AppCompatImageView back,
      AppCompatTextView browse, AppCompatTextView copy,
      AppCompatImageView recentScan, AppCompatTextView scanResult,
      AppCompatTextView share, LinearLayoutCompat topBar) {
    this.rootView = rootView;
    this.actionBox = actionBox;
    this.back = back;
    this.browse = browse;
    this.copy = copy;
    this.recentScan = recentScan;
    this.scanResult = scanResult;
    this.share = share;
    this.topBar = topBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityQrscanResultBinding inflate(LayoutInflater inflater) {
    // Passes null and false, so no container is involved.
    return inflate(inflater, null, false);
  }

  public static ActivityQrscanResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so root is the layout's own top view,
    // which is what bind expects.
    View root = inflater.inflate(LayoutIds.activity_qrscan_result, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * back and topBar use the same ViewIds constants as the QR code binding. Each lookup only
   * searches below the rootView passed here, so the two layouts do not clash.
   */
  public static ActivityQrscanResultBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.actionBox;
      LinearLayoutCompat actionBox = ViewBindings.findChildViewById(rootView, id);
      if (actionBox == null) {
        break missingId;
      }

      id = ViewIds.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.browse;
      AppCompatTextView browse = ViewBindings.findChildViewById(rootView, id);
      if (browse == null) {
        break missingId;
      }

      id = ViewIds.copy;
      AppCompatTextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = ViewIds.recentScan;
      AppCompatImageView recentScan = ViewBindings.findChildViewById(rootView, id);
      if (recentScan == null) {
        break missingId;
      }

      id = ViewIds.scanResult;
      // scanResult must be an AppCompatTextView or a subclass of it; otherwise the generic
      // lookup's cast at this assignment throws.
      AppCompatTextView scanResult = ViewBindings.findChildViewById(rootView, id);
      if (scanResult == null) {
        break missingId;
      }

      id = ViewIds.share;
      AppCompatTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = ViewIds.topBar;
      LinearLayoutCompat topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All eight views were found; a root that is not a ConstraintLayout fails this cast.
      return new ActivityQrscanResultBinding((ConstraintLayout) rootView, actionBox, back, browse,
          copy, recentScan, scanResult, share, topBar);
    }
    // Only reached via a break, so id names the first of the eight lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
