/*
 * Maps the item_split_pdf_viewer layout onto six typed child views plus its ConstraintLayout root.
 * Both inflate overloads end in bind, so every instance is built by the same checked lookup. The
 * holder is immutable after construction. Callers get fixed references to the check mark, cover
 * card, cover image, name and path texts, and the progress bar.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ItemSplitPdfViewerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView check;

  public final MaterialCardView cover;

  public final AppCompatImageView coverImg;

  public final TextView name;

  public final TextView path;

  public final ProgressBar progress;

  private ItemSplitPdfViewerBinding(ConstraintLayout rootView,
      AppCompatImageView check, MaterialCardView cover,
      AppCompatImageView coverImg, TextView name, TextView path,
      ProgressBar progress) {
    this.rootView = rootView;
    this.check = check;
    this.cover = cover;
    this.coverImg = coverImg;
    this.name = name;
    this.path = path;
    this.progress = progress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSplitPdfViewerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies layout params during inflation. The root joins parent
   * only through addView when attachToParent is true, and that call needs a non-null parent.
   */
  public static ItemSplitPdfViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_split_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants in order: check, cover, coverImg, name, path, progress. If
   * check is absent, the error names check even if others are missing too. Nothing is returned
   * until all six lookups succeed.
   */
  public static ItemSplitPdfViewerBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = ViewIds.cover;
      MaterialCardView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds.coverImg;
      AppCompatImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws a ClassCastException,
      // even when every child was found.
      return new ItemSplitPdfViewerBinding((ConstraintLayout) rootView, check, cover, coverImg,
          name, path, progress);
    }
    // Reached only by a break out of the labeled block. The id assigned just before the failed
    // lookup is resolved to its resource name, then thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
