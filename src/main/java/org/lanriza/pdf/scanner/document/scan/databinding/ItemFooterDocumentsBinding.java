/*
 * Gives typed access to the item_footer_documents layout: a FrameLayout root holding footerLabel,
 * footerLayout (a MaterialCardView) and imagePreview. inflate creates the view tree, attaches it
 * to parent only on request, and hands it to bind. bind resolves the three ids in order and
 * constructs the binding only when all are found. Otherwise it throws a NullPointerException whose
 * message carries the missing view's resource name.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ItemFooterDocumentsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView footerLabel;

  public final MaterialCardView footerLayout;

  public final ImageView imagePreview;

  private ItemFooterDocumentsBinding(FrameLayout rootView,
      TextView footerLabel, MaterialCardView footerLayout,
      ImageView imagePreview) {
    this.rootView = rootView;
    this.footerLabel = footerLabel;
    this.footerLayout = footerLayout;
    this.imagePreview = imagePreview;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemFooterDocumentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFooterDocumentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so the returned root is always the
    // inflated FrameLayout and never parent.
    View root = inflater.inflate(LayoutIds.item_footer_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFooterDocumentsBinding bind(View rootView) {
    String missingId;
    int id;
    // The labeled block lets each failed lookup jump straight to the single throw below with
    // missingId set. The successful path leaves the method through the return inside the block, so
    // the throw is reached only on a miss.
    missingId: {
      id = ViewIds.footer_label;
      TextView footerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = ViewIds.footer_layout;
      MaterialCardView footerLayout = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = ViewIds.image_preview;
      ImageView imagePreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      return new ItemFooterDocumentsBinding((FrameLayout) rootView, footerLabel, footerLayout,
          imagePreview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
