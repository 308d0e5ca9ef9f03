/*
 * Binds the item_theme layout: a LinearLayoutCompat root holding a check image and a name text.
 * inflate creates the tree and delegates to bind. bind checks that both children exist before
 * building the holder, so a returned instance never holds null fields.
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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ItemThemeBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatImageView check;

  public final AppCompatTextView name;

  private ItemThemeBinding(LinearLayoutCompat rootView,
      AppCompatImageView check, AppCompatTextView name) {
    this.rootView = rootView;
    this.check = check;
    this.name = name;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ItemThemeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether the inflated root is added to parent; parent is otherwise used
   * only to size the root's layout params.
   */
  public static ItemThemeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * check is looked up before name, so a root missing both reports check.
   */
  public static ItemThemeBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.check;
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = ViewIds.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type throws a
      // ClassCastException.
      return new ItemThemeBinding((LinearLayoutCompat) rootView, check, name);
    }
    // The name in the message comes from the id of the failed lookup. An id with no resource entry
    // would make getResourceName throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
