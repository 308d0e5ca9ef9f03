/*
 * Binds the activity_search layout to four typed views: an AppBarLayout, a Toolbar, a RecyclerView
 * and a SearchViewer from the utils.processing package. inflate creates an unattached root and
 * attaches it only on request. bind then looks up each view by its ViewIds constant and returns a
 * binding only when all four exist.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.lanriza.pdf.scanner.document.scan.utils.processing.SearchViewer;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivitySearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final RecyclerView dirRecycler;

  /**
   * bind requires the view under search_field to be a SearchViewer or a subclass of it; otherwise
   * the cast at its lookup throws.
   */
  public final SearchViewer searchField;

  public final Toolbar toolbar;

  private ActivitySearchBinding(ConstraintLayout rootView,
      AppBarLayout appBarLayout, RecyclerView dirRecycler,
      SearchViewer searchField, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dirRecycler = dirRecycler;
    this.searchField = searchField;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root, which bind needs; parent
    // only provides layout params.
    View root = inflater.inflate(LayoutIds.activity_search, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.dir_recycler;
      RecyclerView dirRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dirRecycler == null) {
        break missingId;
      }

      id = ViewIds.search_field;
      SearchViewer searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws.
      return new ActivitySearchBinding((ConstraintLayout) rootView, appBarLayout, dirRecycler,
          searchField, toolbar);
    }
    // For example, a layout without dir_recycler fails at the second lookup, and the message names
    // dir_recycler, leaving search_field and toolbar unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
