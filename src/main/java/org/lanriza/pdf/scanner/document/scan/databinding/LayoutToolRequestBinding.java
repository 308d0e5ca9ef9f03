/*
 * Binds the layout_tool_request layout, whose root is a MaterialCardView that also serves as the
 * card field. The icon, subTitle and title are separate children. inflate passes the new root to
 * bind, which checks all three children before building the holder.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class LayoutToolRequestBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialCardView card;

  public final AppCompatImageView icon;

  public final AppCompatTextView subTitle;

  public final AppCompatTextView title;

  private LayoutToolRequestBinding(MaterialCardView rootView,
      MaterialCardView card, AppCompatImageView icon,
      AppCompatTextView subTitle, AppCompatTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static LayoutToolRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, and the root is attached to parent only when
   * attachToParent is true.
   */
  public static LayoutToolRequestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_tool_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The card cast runs before any lookup, so a root that is not a MaterialCardView throws a
   * ClassCastException before any id is checked. A null root fails at the first lookup's use of it
   * instead.
   */
  public static LayoutToolRequestBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // The root view itself is the card.
      MaterialCardView card = (MaterialCardView) rootView;

      // The card is not looked up by id; the child search runs over the root's descendants for
      // icon, then subTitle, then title.
      id = ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as card, so getRoot() and card refer
      // to one view.
      return new LayoutToolRequestBinding((MaterialCardView) rootView, card, icon, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
