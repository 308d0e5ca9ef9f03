/*
 * Wraps the item_folder_select layout, whose root is itself an AppCompatTextView, so bind needs no
 * child lookups: rootView is cast once and stored as both the root and folderName.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources2.LayoutIds;

public final class ItemFolderSelectBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  public final AppCompatTextView folderName;

  private ItemFolderSelectBinding(AppCompatTextView rootView,
      AppCompatTextView folderName) {
    this.rootView = rootView;
    this.folderName = folderName;
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static ItemFolderSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFolderSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_folder_select, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFolderSelectBinding bind(View rootView) {
    // An explicit null check is needed because no child lookup runs that would fail first; a
    // non-null view of another type fails the cast with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView folderName = (AppCompatTextView) rootView;

    return new ItemFolderSelectBinding((AppCompatTextView) rootView, folderName);
  }
}
