/*
 * Binds the bottom sheet layout to typed fields holding its root LinearLayout and four
 * MaterialTextView buttons. Callers either inflate the layout through one of the inflate
 * overloads, which then call bind, or pass an already inflated view to bind directly; bind fails
 * with an exception unless all four children are found.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.lanriza.pdf.scanner.document.scan.R;

public final class BottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView btnDelete;

  @NonNull
  public final MaterialTextView btnExport;

  @NonNull
  public final MaterialTextView btnRename;

  @NonNull
  public final MaterialTextView btnShare;

  private BottomSheetViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView btnDelete, @NonNull MaterialTextView btnExport,
      @NonNull MaterialTextView btnRename, @NonNull MaterialTextView btnShare) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnExport = btnExport;
    this.btnRename = btnRename;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachment is requested the root is added
    // afterwards, so a non-null parent is needed in that case.
    View root = inflater.inflate(R.layout.bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when any child is null the break leaves id
    // holding the missing one for the error message below.
    missingId: {
      id = R.id.btnDelete;
      MaterialTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnExport;
      MaterialTextView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnRename;
      MaterialTextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so bind expects the view whose children were just
      // found to be one.
      return new BottomSheetViewBinding((LinearLayout) rootView, btnDelete, btnExport, btnRename,
          btnShare);
    }
    // Turns the missing numeric id into its resource name so the exception text names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
