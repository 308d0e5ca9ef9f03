/*
 * Wraps the document-select screen's layout, exposing a nested FAB-menu binding, a fragment
 * container and a toolbar as typed final fields. inflate builds the tree from
 * LayoutIds.activity_doc_select and passes its root to bind, which builds the binding only when
 * all three children are found and otherwise throws a NullPointerException naming the first
 * missing resource.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

@SuppressWarnings("NullableProblems")
public final class ActivityDocSelectBinding implements ViewBinding {
  /**
   * The root view of this binding instance.
   */
  private final ConstraintLayout rootView;

  /**
   * Holds the FabMenuLayoutBinding built from the view at ViewIds.fabLayout, so the menu's own
   * views are reached through that object.
   */
  @NonNull
  public final FabMenuLayoutBinding fabLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, after its null checks.
   */
  private ActivityDocSelectBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull FabMenuLayoutBinding fabLayout,
                                   @NonNull FragmentContainerView fragmentContainer,
                                   @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fabLayout = fabLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; attach happens by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_doc_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the checks in order and stops at the first gap; the root must be a ConstraintLayout for
   * the final cast.
   */
  @NonNull
  public static ActivityDocSelectBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so a missing view can be reported after the block.
    int id;
    missingId: {
      id = ViewIds.fabLayout;
      View fabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so an absent menu is reported under
      // ViewIds.fabLayout before FabMenuLayoutBinding.bind runs.
      FabMenuLayoutBinding bindingFabLayout = FabMenuLayoutBinding.bind(fabLayout);

      id = ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw fabLayout view.
      return new ActivityDocSelectBinding((ConstraintLayout) rootView, bindingFabLayout,
          fragmentContainer, toolbar);
    }
    // Reached only through a break, so id is the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
