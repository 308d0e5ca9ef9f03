/*
 * Wraps the glare layout, whose root is a LinearLayoutCompat, and exposes only that root since no
 * child views are bound.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources2.LayoutIds;

public final class GlareBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  private GlareBinding(LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static GlareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GlareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.glare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GlareBinding bind(View rootView) {
    // Without child lookups the root is the only thing to check, so a null view fails here with
    // the message "rootView"; a view that is not a LinearLayoutCompat fails the cast on the next
    // statement.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GlareBinding((LinearLayoutCompat) rootView);
  }
}
