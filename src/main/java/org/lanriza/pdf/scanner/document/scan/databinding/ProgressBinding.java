/*
 * Binds the progress layout: a LinearLayout root holding a title, a progress bar and two text
 * views, percents and textProgress. bind looks the four children up in that order and throws on
 * the first that is missing, so a constructed binding always holds all four. Callers inflate
 * through either overload or bind an existing view, then update the progress display through the
 * final fields.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView percents;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textProgress;

  /**
   * Typed as AppCompatTextView, so the view with the title id must be that class or a subclass,
   * while percents and textProgress accept any TextView.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; bind calls it only after all four lookups returned views.
   */
  private ProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView percents,
      @NonNull ProgressBar progressBar, @NonNull TextView textProgress,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.percents = percents;
    this.progressBar = progressBar;
    this.textProgress = textProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params; attach stays false so bind receives the LinearLayout root
    // rather than the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so at a break it holds the id that failed. If percents
    // and title are both missing, the message names percents, since the search stops at the first
    // failure.
    missingId: {
      id = ViewIds.percents;
      TextView percents = ViewBindings.findChildViewById(rootView, id);
      if (percents == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.textProgress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = ViewIds.title;
      // The generic lookup result is cast to AppCompatTextView at this assignment; a plain
      // TextView with this id would throw ClassCastException here.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ProgressBinding((LinearLayout) rootView, percents, progressBar, textProgress,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
