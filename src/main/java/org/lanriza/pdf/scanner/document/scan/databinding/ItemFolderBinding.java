/*
 * Inflates or wraps the item_folder layout and exposes its root LinearLayoutCompat plus the
 * fileCount, folderName and image child views as typed fields. Both inflate overloads lead into
 * bind. bind looks up each child by id and casts it. It then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. A binding therefore exists
 * only when all three children were found, so callers can use the public fields without null
 * checks.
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

public final class ItemFolderBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView fileCount;

  public final AppCompatTextView folderName;

  public final AppCompatImageView image;

  private ItemFolderBinding(LinearLayoutCompat rootView,
      AppCompatTextView fileCount, AppCompatTextView folderName,
      AppCompatImageView image) {
    this.rootView = rootView;
    this.fileCount = fileCount;
    this.folderName = folderName;
    this.image = image;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to take layout parameters from, and the new
   * view is not attached anywhere.
   */
  public static ItemFolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so root is the inflated layout itself
    // and not the parent; the addView below does any attaching.
    View root = inflater.inflate(LayoutIds.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFolderBinding bind(View rootView) {
    String missingId;
    int id;
    // Each lookup runs in order and breaks out at the first miss. If fileCount is present but
    // folderName is not, the message names folderName and image is never checked.
    missingId: {
      id = ViewIds.fileCount;
      AppCompatTextView fileCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fileCount == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = ViewIds.folderName;
      AppCompatTextView folderName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      id = ViewIds.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        missingId = rootView.getResources().getResourceName(id);
        break missingId;
      }
      return new ItemFolderBinding((LinearLayoutCompat) rootView, fileCount, folderName, image);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
