/*
 * Binds the two child views of LayoutIds.fragment_pdf_page_selection, a RecyclerView and a
 * ProgressBar under a ConstraintLayout root, into one object. Both inflate overloads end in bind.
 * bind checks pagesRecycler first and progressBar second, and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FragmentPdfPageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pagesRecycler;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPdfPageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pagesRecycler, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.pagesRecycler = pagesRecycler;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfPageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfPageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. The root is added
    // in the next step, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_pdf_page_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfPageSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.pagesRecycler;
      RecyclerView pagesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pagesRecycler == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentPdfPageSelectionBinding((ConstraintLayout) rootView, pagesRecycler,
          progressBar);
    }
    // Because pagesRecycler is looked up first, a layout lacking both views reports only
    // pagesRecycler. The resource name comes from the Resources of the passed view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
