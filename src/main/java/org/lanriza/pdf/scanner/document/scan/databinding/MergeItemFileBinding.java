/*
 * Binds the merge_item_file layout: a ConstraintLayout root with six required children, namely an
 * inner ConstraintLayout, a CheckBox, a FrameLayout, two text views and an ImageView. inflate
 * creates the tree from LayoutIds.merge_item_file and hands it to bind, which resolves each child
 * in turn and returns a binding only when all are present. It matches MergeItemBinding in shape,
 * with a CheckBox called checkBox taking the place of the delete image view. When a child is
 * missing, bind throws a NullPointerException that names the missing resource.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class MergeItemFileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is a different view from the ContentBox field, which is found inside
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ContentBox;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private constructor that trusts bind to pass six non-null views.
   */
  private MergeItemFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ContentBox, @NonNull CheckBox checkBox,
      @NonNull FrameLayout divider, @NonNull TextView itemDate, @NonNull ImageView itemIcon,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.ContentBox = ContentBox;
    this.checkBox = checkBox;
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
  public static MergeItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; if attachToParent is true, a null parent
    // makes addView throw.
    View root = inflater.inflate(LayoutIds.merge_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeItemFileBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup, so a failure can report which view was missing.
    int id;
    missingId: {
      // The field ContentBox is filled from the id constant _contentBox; both names must stay in
      // step.
      id = ViewIds._contentBox;
      ConstraintLayout ContentBox = ViewBindings.findChildViewById(rootView, id);
      if (ContentBox == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      // The type comes from the assignment target; a view with this id that is not a CheckBox
      // would fail with a ClassCastException rather than the missing-view error.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      // Needs the root to be a ConstraintLayout, or this cast throws.
      return new MergeItemFileBinding((ConstraintLayout) rootView, ContentBox, checkBox, divider,
          itemDate, itemIcon, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
