/*
 * Wraps the progress_layout layout, whose only view is a ContentLoadingProgressBar serving as the
 * root. Both getRoot and the progressBar field therefore refer to the same object, and bind fills
 * them by casting the root rather than searching for a child.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import app.resources2.LayoutIds;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ContentLoadingProgressBar rootView;

  /**
   * The same object as rootView, kept under a named field so callers can use it as a progress bar
   * directly.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  private ProgressLayoutBinding(@NonNull ContentLoadingProgressBar rootView,
      @NonNull ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ContentLoadingProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the progress bar itself; the manual addView needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast without error and both fields would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view, so it is cast instead of looked up; a root of another
    // type throws ClassCastException here.
    ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) rootView;

    return new ProgressLayoutBinding((ContentLoadingProgressBar) rootView, progressBar);
  }
}
