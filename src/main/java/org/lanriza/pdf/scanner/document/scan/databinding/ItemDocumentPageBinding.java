/*
 * Binds the item_document_page layout, rooted in a ConstraintLayout, to a delete image, a card
 * container, an image preview and a page number text. bind finds the four children in that order
 * and throws naming the first absent id, so every field of a built instance is non-null.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ItemDocumentPageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView delete;

  public final MaterialCardView imageContainer;

  public final AppCompatImageView imagePreview;

  public final TextView pageNumber;

  private ItemDocumentPageBinding(ConstraintLayout rootView, ImageView delete,
      MaterialCardView imageContainer, AppCompatImageView imagePreview,
      TextView pageNumber) {
    this.rootView = rootView;
    this.delete = delete;
    this.imageContainer = imageContainer;
    this.imagePreview = imagePreview;
    this.pageNumber = pageNumber;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDocumentPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDocumentPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is what bind receives; if attachToParent
    // is true it is added to parent afterwards.
    View root = inflater.inflate(LayoutIds.item_document_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDocumentPageBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.delete;
      ImageView delete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = ViewIds.image_container;
      MaterialCardView imageContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // Shares ViewIds.image_preview with the cropping item layout; the id resolves separately
      // within each root, since the lookup searches only below the given view.
      id = ViewIds.image_preview;
      AppCompatImageView imagePreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = ViewIds.page_number;
      TextView pageNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      return new ItemDocumentPageBinding((ConstraintLayout) rootView, delete, imageContainer,
          imagePreview, pageNumber);
    }
    // Reached only through a break, with id set to whichever of delete, image_container,
    // image_preview or page_number was not found; getResourceName turns it into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
