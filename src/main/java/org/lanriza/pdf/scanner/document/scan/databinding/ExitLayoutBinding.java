/*
 * Binds LayoutIds.exit_layout, whose root is a LinearLayoutCompat, with three text views named
 * title, negativeBtn and positiveBtn beneath it. It also holds an included layout, which is
 * wrapped in its own NativeMediumAdsBinding rather than kept as a plain view. inflate builds the
 * tree and calls bind. bind finds the included root and binds it, then checks the three text views
 * before constructing the instance.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class ExitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not a View but a nested binding for the view with id exit_native. Its views are reached
   * through this field's own members.
   */
  @NonNull
  public final NativeMediumAdsBinding exitNative;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final TextView title;

  private ExitLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NativeMediumAdsBinding exitNative, @NonNull TextView negativeBtn,
      @NonNull TextView positiveBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.exitNative = exitNative;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent to get layout params, but attached only when attachToParent is true,
    // in which case parent must not be null.
    View root = inflater.inflate(LayoutIds.exit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.exit_native;
      // Found as a plain View because it is handed to NativeMediumAdsBinding.bind rather than
      // stored directly.
      View exitNative = ViewBindings.findChildViewById(rootView, id);
      if (exitNative == null) {
        break missingId;
      }
      // This nested bind runs before negativeBtn, positiveBtn and title are looked up. If it
      // throws, the checks of those three text views never run.
      NativeMediumAdsBinding binding_exitNative = NativeMediumAdsBinding.bind(exitNative);

      id = ViewIds.negativeBtn;
      TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = ViewIds.positiveBtn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ExitLayoutBinding((LinearLayoutCompat) rootView, binding_exitNative, negativeBtn,
          positiveBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
