/*
 * Binds the dialog_doc_folder_select layout: a LinearLayoutCompat root with an AppCompatTextView
 * named cancel and a RecyclerView named recycler. inflate builds the tree, and bind looks up both
 * children in that order, so a layout missing both reports cancel. Once construction succeeds, the
 * fields are final and non-null.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class DialogDocFolderSelectBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RecyclerView recycler;

  private DialogDocFolderSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView cancel, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocFolderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocFolderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout parameters from it. The
    // explicit addView below does the attaching.
    View root = inflater.inflate(LayoutIds.dialog_doc_folder_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocFolderSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.cancel;
      // Searches only beneath rootView, so a cancel id on the root itself would not be found.
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat or a subclass of it.
      return new DialogDocFolderSelectBinding((LinearLayoutCompat) rootView, cancel, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
