/*
 * Holds typed references to the views of the adapter_dir layout so callers avoid repeated lookups.
 * Either inflate overload builds the view tree and passes its root to bind. bind finds each
 * required child by ID and constructs the binding only when all nine are present; otherwise it
 * throws, naming the first absent ID. The root ConstraintLayout is exposed both through getRoot()
 * and as the public cardIcon field, because bind treats the root itself as that card.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import org.lanriza.pdf.scanner.document.scan.R;

public final class AdapterDirBinding implements ViewBinding {
  /**
   * Root of the inflated layout, the same object as cardIcon, and the value returned by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCardView imgItemBox;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView listIcon;

  @NonNull
  public final TextView pagesCount;

  @NonNull
  public final TextView tvFileDate;

  @NonNull
  public final MaterialTextView tvFileName;

  private AdapterDirBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardIcon, @NonNull View divider,
      @NonNull MaterialCardView imgItemBox, @NonNull ConstraintLayout infoContainer,
      @NonNull ImageView ivOptions, @NonNull ImageView ivPreview, @NonNull ImageView listIcon,
      @NonNull TextView pagesCount, @NonNull TextView tvFileDate,
      @NonNull MaterialTextView tvFileName) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and is left
   * detached.
   */
  @NonNull
  public static AdapterDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters from
    // parent without adding the view; attaching is done just below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDirBinding bind(@NonNull View rootView) {
    // The root view is itself the cardIcon layout, so it is cast rather than looked up; a root of
    // another type throws ClassCastException here.
    ConstraintLayout cardIcon = (ConstraintLayout) rootView;

    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the first missing
    // view. For example, if divider exists but img_item_box does not, the message names
    // img_item_box and the later IDs are never checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_item_box;
      MaterialCardView imgItemBox = ViewBindings.findChildViewById(rootView, id);
      if (imgItemBox == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.list_icon;
      ImageView listIcon = ViewBindings.findChildViewById(rootView, id);
      if (listIcon == null) {
        break missingId;
      }

      id = R.id.pages_count;
      TextView pagesCount = ViewBindings.findChildViewById(rootView, id);
      if (pagesCount == null) {
        break missingId;
      }

      id = R.id.tvFileDate;
      TextView tvFileDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDate == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      MaterialTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new AdapterDirBinding((ConstraintLayout) rootView, cardIcon, divider, imgItemBox,
          infoContainer, ivOptions, ivPreview, listIcon, pagesCount, tvFileDate, tvFileName);
    }
    // Turns the numeric ID into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
