/*
 * Wraps the item_textview layout, whose root is its only bound view, so getRoot and textview
 * return the same AppCompatTextView instance.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources2.LayoutIds;

public final class ItemTextviewBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  public final AppCompatTextView textview;

  private ItemTextviewBinding(AppCompatTextView rootView,
      AppCompatTextView textview) {
    this.rootView = rootView;
    this.textview = textview;
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static ItemTextviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTextviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup happens here. A null root is rejected with an explicit NullPointerException,
   * and a root that is not an AppCompatTextView throws a ClassCastException at the cast.
   */
  public static ItemTextviewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView textview = (AppCompatTextView) rootView;

    return new ItemTextviewBinding((AppCompatTextView) rootView, textview);
  }
}
