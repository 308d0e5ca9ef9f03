/*
 * Binds LayoutIds.fragment_split_pdf to an object holding its ConstraintLayout root, a
 * RecyclerView named pagesRecycler and a ProgressBar. The fields, lookup order and error handling
 * are the same as in FragmentPdfPageSelectionBinding; only the inflated layout differs.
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

public final class FragmentSplitPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pagesRecycler;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentSplitPdfBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSplitPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplitPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false. Attaching happens next by hand, only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.fragment_split_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplitPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.pagesRecycler;
      // A cast of null is legal Java, so a missing view passes the cast and is caught by the null
      // check. A view of another class would throw ClassCastException here.
      RecyclerView pagesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pagesRecycler == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentSplitPdfBinding((ConstraintLayout) rootView, pagesRecycler,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
