/*
 * Binds the item_document layout, a ConstraintLayout root with a preview card, icons, an options
 * image, a divider and text views for file name, date and page count. The root is exposed twice,
 * privately as rootView and publicly as cardIcon. bind fills the child fields in a fixed order and
 * stops at the first id it cannot find, throwing with that id's resource name, so the constructor
 * receives only non-null views.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ItemDocumentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(); a caller may use either reference.
   */
  public final ConstraintLayout cardIcon;

  /**
   * Typed as plain View because bind does not cast it, so any view class under ViewIds.divider is
   * accepted.
   */
  public final View divider;

  public final MaterialCardView imgItemBox;

  public final ConstraintLayout infoContainer;

  public final ImageView ivOptions;

  public final ImageView ivPreview;

  public final ImageView listIcon;

  public final TextView pagesCount;

  public final TextView tvFileDate;

  public final MaterialTextView tvFileName;

  private ItemDocumentBinding(ConstraintLayout rootView,
      ConstraintLayout cardIcon, View divider, MaterialCardView imgItemBox,
      ConstraintLayout infoContainer, ImageView ivOptions,
      ImageView ivPreview, ImageView listIcon, TextView pagesCount,
      TextView tvFileDate, MaterialTextView tvFileName) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.divider = divider;
    this.imgItemBox = imgItemBox;
    this.infoContainer = infoContainer;
    this.ivOptions = ivOptions;
    this.ivPreview = ivPreview;
    this.listIcon = listIcon;
    this.pagesCount = pagesCount;
    this.tvFileDate = tvFileDate;
    this.tvFileName = tvFileName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDocumentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDocumentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten public fields are filled, but only nine by id lookup; cardIcon comes from rootView
   * directly.
   */
  public static ItemDocumentBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Done before id is first assigned, which is why the failure path never has to report
      // cardIcon; the cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout cardIcon = (ConstraintLayout) rootView;

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.img_item_box;
      MaterialCardView imgItemBox = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (imgItemBox == null) {
        break missingId;
      }

      id = ViewIds.info_container;
      ConstraintLayout infoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = ViewIds.ivOptions;
      ImageView ivOptions = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = ViewIds.ivPreview;
      ImageView ivPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = ViewIds.list_icon;
      ImageView listIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (listIcon == null) {
        break missingId;
      }

      id = ViewIds.pages_count;
      TextView pagesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pagesCount == null) {
        break missingId;
      }

      id = ViewIds.tvFileDate;
      TextView tvFileDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileDate == null) {
        break missingId;
      }

      id = ViewIds.tvFileName;
      // The name view must be a MaterialTextView; a plain TextView under tvFileName would fail
      // this cast even though pagesCount and tvFileDate accept any TextView.
      MaterialTextView tvFileName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new ItemDocumentBinding((ConstraintLayout) rootView, cardIcon, divider, imgItemBox,
          infoContainer, ivOptions, ivPreview, listIcon, pagesCount, tvFileDate, tvFileName);
    }
    // If ViewIds.info_container were absent, divider and img_item_box would already be found and
    // the message would end with the resource name for info_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
