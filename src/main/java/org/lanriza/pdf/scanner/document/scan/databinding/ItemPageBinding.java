/*
 * Binds the item_page layout: a FrameLayout root with one AppCompatImageView, page. With only one
 * child to find, bind uses a direct if-and-throw instead of a labeled block, but it behaves the
 * same way. It returns a binding only when page is found and otherwise throws a
 * NullPointerException naming the missing resource.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ItemPageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView page;

  private ItemPageBinding(FrameLayout rootView, AppCompatImageView page) {
    this.rootView = rootView;
    this.page = page;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPageBinding bind(View rootView) {
    int id = ViewIds.page;
    AppCompatImageView page = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (page == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a missing page is reported before a
    // wrong root type would be.
    return new ItemPageBinding((FrameLayout) rootView, page);
  }
}
