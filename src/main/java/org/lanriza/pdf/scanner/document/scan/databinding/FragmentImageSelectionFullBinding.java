/*
 * Gives typed access to the views of the fragment_image_selection_full layout: a ConstraintLayout
 * root with image views back and checkBoxImage, a checkBox frame, a pageNum text view, a toolbar
 * and a ViewPager2. inflate builds the tree and passes its root to bind, which looks up the six
 * child views in a fixed order and builds the binding only when all of them are present. The
 * constructor is private and called only from bind, so every public field is non-null in any
 * instance.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class FragmentImageSelectionFullBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView back;

  public final FrameLayout checkBox;

  public final AppCompatImageView checkBoxImage;

  public final AppCompatTextView pageNum;

  public final ConstraintLayout toolbar;

  public final ViewPager2 viewPager;

  private FragmentImageSelectionFullBinding(ConstraintLayout rootView,
      AppCompatImageView back, FrameLayout checkBox,
      AppCompatImageView checkBoxImage, AppCompatTextView pageNum,
      ConstraintLayout toolbar, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.checkBox = checkBox;
    this.checkBoxImage = checkBoxImage;
    this.pageNum = pageNum;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentImageSelectionFullBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentImageSelectionFullBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root is returned; parent, if given, supplies
    // layout params. The manual addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_image_selection_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentImageSelectionFullBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If several views are missing, only the first in this order is reported; for example, with
      // checkBox and toolbar both absent, the exception names checkBox.
      id = ViewIds.back;
      AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      FrameLayout checkBox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.checkBoxImage;
      AppCompatImageView checkBoxImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxImage == null) {
        break missingId;
      }

      id = ViewIds.pageNum;
      AppCompatTextView pageNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pageNum == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // ConstraintLayout raises ClassCastException rather than a missing-view error.
      return new FragmentImageSelectionFullBinding((ConstraintLayout) rootView, back, checkBox,
          checkBoxImage, pageNum, toolbar, viewPager);
    }
    // Turns the numeric id into its full package:id/entry name; with pageNum missing, the message
    // ends in id/pageNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
