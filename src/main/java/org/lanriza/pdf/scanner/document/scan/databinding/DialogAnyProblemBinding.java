/*
 * Gives typed access to the dialog_any_problem layout: a ConstraintLayout root holding an image
 * view named check, buttons named no and yes, and text views named subtitle and title. The inflate
 * overloads create the tree and pass it to bind, which looks up all five children beneath the
 * root. bind returns a binding only when every child is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class DialogAnyProblemBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final MaterialButton no;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialButton yes;

  private DialogAnyProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView check, @NonNull MaterialButton no,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull MaterialButton yes) {
    this.rootView = rootView;
    this.check = check;
    this.no = no;
    this.subtitle = subtitle;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnyProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnyProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means the returned root
    // is the layout's own top view, which is what bind casts to ConstraintLayout.
    View root = inflater.inflate(LayoutIds.dialog_any_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnyProblemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.check;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the assigned type, so a view with this id but another class fails here with a
      // ClassCastException.
      AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = ViewIds.no;
      MaterialButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.yes;
      MaterialButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new DialogAnyProblemBinding((ConstraintLayout) rootView, check, no, subtitle, title,
          yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
