/*
 * Binds the item_split_page layout: a FrameLayout root with a checkBox, an image, a nested
 * pageFrame FrameLayout, a pageNumber text view and a progressBar. inflate builds the tree,
 * attaches it to parent only on request, and passes it to bind. bind resolves the five ids in the
 * order checkBox, image, pageFrame, pageNumber, progressBar. The binding exists only when all five
 * were found; the first missing one aborts the rest and becomes a NullPointerException naming its
 * resource.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ItemSplitPageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final MaterialCheckBox checkBox;

  public final ShapeableImageView image;

  /**
   * Found by id through findChildViewById, which searches beneath the root, so pageFrame is a
   * separate FrameLayout from rootView even though both have the same type.
   */
  public final FrameLayout pageFrame;

  public final AppCompatTextView pageNumber;

  public final ProgressBar progressBar;

  private ItemSplitPageBinding(FrameLayout rootView, MaterialCheckBox checkBox,
      ShapeableImageView image, FrameLayout pageFrame,
      AppCompatTextView pageNumber, ProgressBar progressBar) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.pageFrame = pageFrame;
    this.pageNumber = pageNumber;
    this.progressBar = progressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemSplitPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSplitPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the layout's own FrameLayout; with
    // attachToParent true but a null parent, addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.item_split_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSplitPageBinding bind(View rootView) {
    String missingId;
    int id;
    missingId: {
      id = ViewIds.checkBox;
      MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = ViewIds.image;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = ViewIds.pageFrame;
      FrameLayout pageFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageFrame == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = ViewIds.pageNumber;
      AppCompatTextView pageNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      return new ItemSplitPageBinding((FrameLayout) rootView, checkBox, image, pageFrame, pageNumber,
          progressBar);
    }
    // Reached only by a break, so missingId always holds the resource name from getResourceName
    // for the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
