/*
 * Binds the fragment_cropping layout to typed fields under a ConstraintLayout root: a ViewPager2
 * of pages, left and right image views, AppCompatTextView fields for delete, reset and both
 * rotations, a next button, a progress bar, an orientation row, a nested ConstraintLayout and an
 * included counter layout. inflate builds the tree and calls bind, which fetches each view in
 * turn. The counter view is wrapped in a LayoutCounterBinding before the remaining lookups
 * continue, and any missing id aborts with an exception naming it.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FragmentCroppingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnLeft;

  @NonNull
  public final AppCompatImageView btnRight;

  /**
   * A second ConstraintLayout inside the root, distinct from rootView; getRoot returns the outer
   * one.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ViewPager2 containerPages;

  /**
   * Holds a LayoutCounterBinding built from the view found under the counter id, not the view
   * itself, so the included layout's views are reached through that object.
   */
  @NonNull
  public final LayoutCounterBinding counter;

  @NonNull
  public final AppCompatTextView deleteButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayoutCompat orientationLayout;

  /**
   * ContentLoadingProgressBar delays show and hide calls to avoid brief flashes; bind only finds
   * it and sets nothing on it.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView resetDotsButton;

  @NonNull
  public final AppCompatTextView rotateLeftButton;

  @NonNull
  public final AppCompatTextView rotateRightButton;

  /**
   * Argument order follows the lookup order in bind. Several arguments share AppCompatTextView, so
   * swapping two would compile and bind the wrong views.
   */
  private FragmentCroppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnLeft, @NonNull AppCompatImageView btnRight,
      @NonNull ConstraintLayout constraintLayout, @NonNull ViewPager2 containerPages,
      @NonNull LayoutCounterBinding counter, @NonNull AppCompatTextView deleteButton,
      @NonNull Button nextButton, @NonNull LinearLayoutCompat orientationLayout,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull AppCompatTextView resetDotsButton,
      @NonNull AppCompatTextView rotateLeftButton, @NonNull AppCompatTextView rotateRightButton) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.constraintLayout = constraintLayout;
    this.containerPages = containerPages;
    this.counter = counter;
    this.deleteButton = deleteButton;
    this.nextButton = nextButton;
    this.orientationLayout = orientationLayout;
    this.progressBar = progressBar;
    this.resetDotsButton = resetDotsButton;
    this.rotateLeftButton = rotateLeftButton;
    this.rotateRightButton = rotateRightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params. With attachToParent true,
    // the explicit addView needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_cropping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCroppingBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Ids here are snake case (btn_left, container_pages) while fields are camel case, and
      // rotate_right_Button keeps its mixed case. Each lookup must use the exact id name.
      id = ViewIds.btn_left;
      AppCompatImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = ViewIds.btn_right;
      AppCompatImageView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = ViewIds.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.container_pages;
      ViewPager2 containerPages = ViewBindings.findChildViewById(rootView, id);
      if (containerPages == null) {
        break missingId;
      }

      id = ViewIds.counter;
      // Typed as plain View because it is handed to LayoutCounterBinding.bind rather than stored.
      View counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }
      // Any exception thrown by LayoutCounterBinding.bind leaves this method directly, skipping
      // the later lookups and the missing-id message below.
      LayoutCounterBinding binding_counter = LayoutCounterBinding.bind(counter);

      id = ViewIds.delete_button;
      AppCompatTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ViewIds.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.orientation_layout;
      LinearLayoutCompat orientationLayout = ViewBindings.findChildViewById(rootView, id);
      if (orientationLayout == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.reset_dots_button;
      AppCompatTextView resetDotsButton = ViewBindings.findChildViewById(rootView, id);
      if (resetDotsButton == null) {
        break missingId;
      }

      id = ViewIds.rotate_left_button;
      AppCompatTextView rotateLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeftButton == null) {
        break missingId;
      }

      id = ViewIds.rotate_right_Button;
      AppCompatTextView rotateRightButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateRightButton == null) {
        break missingId;
      }

      // Passes binding_counter, not the raw counter view; the cast requires a ConstraintLayout
      // root.
      return new FragmentCroppingBinding((ConstraintLayout) rootView, btnLeft, btnRight,
          constraintLayout, containerPages, binding_counter, deleteButton, nextButton,
          orientationLayout, progressBar, resetDotsButton, rotateLeftButton, rotateRightButton);
    }
    // For example, if rotate_right_Button is absent, id still holds ViewIds.rotate_right_Button
    // here and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
