/*
 * Binds the layout_counter layout, exposing its single required TextView, tvCounter, next to the
 * LinearLayout root. inflate always passes the new root to bind, which checks that tvCounter is
 * present before building the holder.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class LayoutCounterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCounter;

  private LayoutCounterBinding(LinearLayout rootView, TextView tvCounter) {
    this.rootView = rootView;
    this.tvCounter = tvCounter;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutCounterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCounterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup is made, so a failure always reports tvCounter. The root must also be a
   * LinearLayout for the final cast to succeed.
   */
  public static LayoutCounterBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      return new LayoutCounterBinding((LinearLayout) rootView, tvCounter);
    }
    // The message is built by concatenating a fixed prefix with the resolved resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
