/*
 * Binds the item_language_simple layout, with the same shape as the item_language binding: a
 * LinearLayoutCompat root with checkImg and lang children. It uses the same ViewIds.checkImg and
 * ViewIds.lang ids, so identical code can fill either layout, although the two binding classes are
 * distinct types. bind checks checkImg before lang and builds the binding only when both are
 * present.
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

public final class ItemLanguageSimpleBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatImageView checkImg;

  public final AppCompatTextView lang;

  private ItemLanguageSimpleBinding(LinearLayoutCompat rootView,
      AppCompatImageView checkImg, AppCompatTextView lang) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.lang = lang;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ItemLanguageSimpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLanguageSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout itself; when attachToParent is true the
    // root is added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(LayoutIds.item_language_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLanguageSimpleBinding bind(View rootView) {
    String missingId;
    int id;
    missingId: {
      id = ViewIds.checkImg;
      // When no matching view is found, findChildViewById returns null, and that case breaks out
      // to the throw with this id's resource name.
      AppCompatImageView checkImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = ViewIds.lang;
      AppCompatTextView lang = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      return new ItemLanguageSimpleBinding((LinearLayoutCompat) rootView, checkImg, lang);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
