/*
 * Connects the item_split_pdf layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up five required children by id and stores them, with the
 * root, in final public fields. Callers either inflate a fresh row or bind a root that is already
 * inflated, then read the fields directly.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ItemSplitPdfBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView coverImg;

  public final AppCompatImageView delete;

  public final TextView name;

  public final TextView pages;

  public final AppCompatImageView rename;

  private ItemSplitPdfBinding(ConstraintLayout rootView,
      ShapeableImageView coverImg, AppCompatImageView delete,
      TextView name, TextView pages, AppCompatImageView rename) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.delete = delete;
    this.name = name;
    this.pages = pages;
    this.rename = rename;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSplitPdfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so the root gets layout params
   * from that parent but is added only by the explicit addView below. If attachToParent is true
   * and parent is null, addView throws a NullPointerException.
   */
  public static ItemSplitPdfBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_split_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: coverImg, delete, name, pages, rename. The first absent view
   * ends the search, so only that id is reported even when later ones are also missing.
   */
  public static ItemSplitPdfBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.coverImg;
      ShapeableImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = ViewIds.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.pages;
      TextView pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      id = ViewIds.rename;
      AppCompatImageView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ItemSplitPdfBinding((ConstraintLayout) rootView, coverImg, delete, name, pages,
          rename);
    }
    // This line is reached only through a break, when id still holds the lookup that failed;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
