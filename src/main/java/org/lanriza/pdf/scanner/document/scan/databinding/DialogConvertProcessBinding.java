/*
 * Binds the dialog_convert_process layout, whose LinearLayout root holds a ProgressBar, two plain
 * TextViews named percents and textProgress, and an AppCompatTextView named title. inflate creates
 * the tree from LayoutIds.dialog_convert_process, and bind resolves the four children by id.
 * Callers can then reach them through the fields without further lookups.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class DialogConvertProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView percents;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final AppCompatTextView title;

  private DialogConvertProcessBinding(@NonNull LinearLayout rootView, @NonNull TextView percents,
      @NonNull ProgressBar progressBar, @NonNull TextView textProgress,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.percents = percents;
    this.progressBar = progressBar;
    this.textProgress = textProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_convert_process, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent. The view is added after inflation because inflate was
      // told not to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertProcessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.percents;
      // The required class comes from the assignment: percents needs only a TextView, while title
      // below requires an AppCompatTextView. Swapping these classes in the layout breaks binding
      // with a ClassCastException.
      TextView percents = ViewBindings.findChildViewById(rootView, id);
      if (percents == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.textProgress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new DialogConvertProcessBinding((LinearLayout) rootView, percents, progressBar,
          textProgress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
