/*
 * Binds the split-PDF screen layout. `inflate` produces the view tree and passes its root to
 * `bind`, which requires four children, including a fragment container, and returns a holder of
 * typed references rooted at a `ConstraintLayout`. A missing child makes `bind` throw, so every
 * field of a returned holder is set.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivitySplitPdfBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton continueBtn;

  /**
   * Holds the container view only; this class does nothing with fragments.
   */
  public final FragmentContainerView fragmentContainer;

  public final Toolbar toolbar;

  public final AppCompatImageView toolbarBtn;

  private ActivitySplitPdfBinding(ConstraintLayout rootView,
      MaterialButton continueBtn, FragmentContainerView fragmentContainer,
      Toolbar toolbar, AppCompatImageView toolbarBtn) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarBtn = toolbarBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and `false`, so the view is returned detached and `addView` is not
   * reached.
   */
  public static ActivitySplitPdfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * `attachToParent` set to true needs a non-null `parent`; the inflater is told not to attach, so
   * the view `bind` receives is the layout root and not `parent`.
   */
  public static ActivitySplitPdfBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_split_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast to its field's type, so a wrong widget class under a right id throws
   * `ClassCastException` instead of the missing-view error.
   */
  public static ActivitySplitPdfBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the return to the error path, leaving `id` at the lookup that failed.
    missingId: {
      id = ViewIds.continueBtn;
      MaterialButton continueBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbarBtn;
      AppCompatImageView toolbarBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBtn == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast fails if the layout root is not
      // a `ConstraintLayout`.
      return new ActivitySplitPdfBinding((ConstraintLayout) rootView, continueBtn, fragmentContainer, toolbar, toolbarBtn);
    }
    // Resolves the failed id to a `package:type/entry` name, so a missing `toolbarBtn` gives a
    // message ending in `id/toolbarBtn`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
