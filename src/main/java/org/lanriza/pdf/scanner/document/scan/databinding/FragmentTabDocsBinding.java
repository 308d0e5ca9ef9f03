/*
 * Wraps LayoutIds.fragment_tab_docs, a ConstraintLayout root with one FragmentContainerView, in a
 * binding. Both inflate overloads build the tree and call bind, which checks the single ID and
 * throws a NullPointerException naming it if it is absent.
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

public final class FragmentTabDocsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child field. It is found by ViewIds.fragmentContainer and cast to
   * FragmentContainerView, so it is never null on a built instance.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentTabDocsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_tab_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabDocsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new FragmentTabDocsBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    // Reached only when fragmentContainer is missing, since it is the single lookup.
    // getResourceName gives that ID's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
