/*
 * Holds direct references to the four child views of the item_documents layout. inflate builds the
 * tree and calls bind, which looks up delete, image_container, image_preview and page_number in
 * that order. The binding is built only if all four are found; otherwise bind throws with the
 * resource name of the first missing one.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import org.lanriza.pdf.scanner.document.scan.R;

public final class ItemDocumentsBinding implements ViewBinding {
  /**
   * Root layout returned by getRoot(); bind casts the given view to ConstraintLayout, so the
   * layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final AppCompatImageView imagePreview;

  @NonNull
  public final TextView pageNumber;

  private ItemDocumentsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull MaterialCardView imageContainer, @NonNull AppCompatImageView imagePreview,
      @NonNull TextView pageNumber) {
    this.rootView = rootView;
    this.delete = delete;
    this.imageContainer = imageContainer;
    this.imagePreview = imagePreview;
    this.pageNumber = pageNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters and never attaches, leaving that to the
    // explicit addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this block leaves it set to the ID
    // that was not found. For example, a layout lacking page_number passes three checks and fails
    // on the fourth.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image_container;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_preview;
      AppCompatImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.page_number;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      return new ItemDocumentsBinding((ConstraintLayout) rootView, delete, imageContainer,
          imagePreview, pageNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
