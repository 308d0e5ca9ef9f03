/*
 * Wraps the views of LayoutIds.fragment_scan_filter, rooted in a ConstraintLayout, in a single
 * holder. bind looks up four IDs in order. The first, filterFrame, is not kept as a view but
 * passed to FragmentFilterBinding.bind, so this binding holds another binding object for that part
 * of the tree. The other three are cast to their widget types, and a missing ID ends in a
 * NullPointerException that names it.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FragmentScanFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a binding, not a view: it holds whatever FragmentFilterBinding.bind returned for the
   * view with ID filterFrame.
   */
  @NonNull
  public final FragmentFilterBinding filterFrame;

  @NonNull
  public final LinearLayout linearLayoutNext;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final FrameLayout scanFrame;

  private FragmentScanFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentFilterBinding filterFrame, @NonNull LinearLayout linearLayoutNext,
      @NonNull Button nextButton, @NonNull FrameLayout scanFrame) {
    this.rootView = rootView;
    this.filterFrame = filterFrame;
    this.linearLayoutNext = linearLayoutNext;
    this.nextButton = nextButton;
    this.scanFrame = scanFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_scan_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.filterFrame;
      // No cast here, because the view is only handed on to FragmentFilterBinding.bind.
      View filterFrame = ViewBindings.findChildViewById(rootView, id);
      if (filterFrame == null) {
        break missingId;
      }
      // This call runs before the remaining lookups, so any exception it throws stops bind before
      // linear_layout_next is checked.
      FragmentFilterBinding binding_filterFrame = FragmentFilterBinding.bind(filterFrame);

      // The resource IDs linear_layout_next and next_button are in snake case while their fields
      // are in camel case, so match a field to its ID by the ID name, not the field name.
      id = ViewIds.linear_layout_next;
      LinearLayout linearLayoutNext = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNext == null) {
        break missingId;
      }

      id = ViewIds.next_button;
      Button nextButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.scanFrame;
      FrameLayout scanFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (scanFrame == null) {
        break missingId;
      }

      return new FragmentScanFilterBinding((ConstraintLayout) rootView, binding_filterFrame,
          linearLayoutNext, nextButton, scanFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
