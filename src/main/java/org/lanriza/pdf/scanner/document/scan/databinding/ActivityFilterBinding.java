/*
 * Binds the activity_filter layout: a ConstraintLayout root holding a fragment container, a
 * LinearLayout, a save button and a toolbar. The inflate overloads produce the tree and delegate
 * to bind. bind resolves the four views by id in order and either returns a fully populated
 * instance or throws, naming the first id it could not find.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FragmentContainerView, so the view with the filterFrame id must be that class, or
   * bind fails on the cast.
   */
  @NonNull
  public final FragmentContainerView filterFrame;

  @NonNull
  public final LinearLayout linearLayoutNext;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView filterFrame, @NonNull LinearLayout linearLayoutNext,
      @NonNull Button saveButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.filterFrame = filterFrame;
    this.linearLayoutNext = linearLayoutNext;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters, with attachment forced off here and done by
    // addView below; that call needs a non-null parent when the flag is true.
    View root = inflater.inflate(LayoutIds.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run filterFrame, linear_layout_next, save_button, then toolbar; a break leaves id at
    // the failing one for the message below.
    missingId: {
      id = ViewIds.filterFrame;
      FragmentContainerView filterFrame = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (filterFrame == null) {
        break missingId;
      }

      id = ViewIds.linear_layout_next;
      LinearLayout linearLayoutNext = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNext == null) {
        break missingId;
      }

      id = ViewIds.save_button;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails at this cast rather than at
      // the null checks.
      return new ActivityFilterBinding((ConstraintLayout) rootView, filterFrame, linearLayoutNext,
          saveButton, toolbar);
    }
    // getResourceName resolves the failing id to its resource name for the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
