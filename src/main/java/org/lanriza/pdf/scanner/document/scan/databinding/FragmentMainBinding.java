/*
 * Gives typed access to the main fragment layout: its root ConstraintLayout, a
 * FragmentContainerView, and a nested binding for the quick-tool view. inflate creates the tree
 * and passes it to bind. bind checks both ids in turn and throws, naming the absent one, before
 * any binding is constructed.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LayoutQuickToolBinding quickTool;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LayoutQuickToolBinding quickTool) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.quickTool = quickTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the inflater uses the parent only for layout
    // params. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.quickTool;
      // The quick-tool view is fetched as a plain View because its children are bound by
      // LayoutQuickToolBinding rather than by this class.
      View quickTool = ViewBindings.findChildViewById(rootView, id);
      if (quickTool == null) {
        break missingId;
      }
      // The included view is bound only after its null check, so a missing include is reported
      // under the quickTool id before LayoutQuickToolBinding.bind runs.
      LayoutQuickToolBinding binding_quickTool = LayoutQuickToolBinding.bind(quickTool);

      return new FragmentMainBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_quickTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
