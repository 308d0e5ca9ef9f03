/*
 * Binds the merge_item layout: a ConstraintLayout root with six required children, namely an inner
 * ConstraintLayout, an image view, a FrameLayout, two text views and an ImageView. inflate creates
 * the tree from LayoutIds.merge_item and passes it to bind, which looks up the children in a fixed
 * order and builds the binding only if every one is found. It has the same shape as
 * MergeItemFileBinding, except that it holds an AppCompatImageView called delete where that class
 * holds a CheckBox. A missing child raises a NullPointerException naming its resource.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class MergeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the ContentBox field below is a separate ConstraintLayout found inside
   * this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ContentBox;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private; bind calls it only after all six lookups have returned non-null views.
   */
  private MergeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ContentBox,
      @NonNull AppCompatImageView delete, @NonNull FrameLayout divider,
      @NonNull TextView itemDate, @NonNull ImageView itemIcon, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.ContentBox = ContentBox;
    this.delete = delete;
    this.divider = divider;
    this.itemDate = itemDate;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the root gets layout params only when the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false lets the parent supply layout params
    // without adding the root to it; with attachToParent true, the parent must not be null.
    View root = inflater.inflate(LayoutIds.merge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the message after a break names the first missing
    // view.
    int id;
    missingId: {
      // The id constant is _contentBox while the field it fills is ContentBox, so a rename on
      // either side has to keep this pairing.
      id = ViewIds._contentBox;
      // Any null result here or in the lookups that follow breaks out to the throw, which skips
      // the return.
      ConstraintLayout ContentBox = ViewBindings.findChildViewById(rootView, id);
      if (ContentBox == null) {
        break missingId;
      }

      id = ViewIds.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = ViewIds.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.itemDate;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = ViewIds.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = ViewIds.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws a ClassCastException otherwise.
      return new MergeItemBinding((ConstraintLayout) rootView, ContentBox, delete, divider,
          itemDate, itemIcon, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
