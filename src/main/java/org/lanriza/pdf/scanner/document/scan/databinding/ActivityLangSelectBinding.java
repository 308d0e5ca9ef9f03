/*
 * Binds the activity_lang_select layout: a confirm image, a nativeFrame FrameLayout, a
 * RecyclerView and a toolbar under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind finds the four views by id in declaration order and either returns a binding with every
 * field non-null or throws, naming the first missing id.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityLangSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView confirm;

  /**
   * Exposed as a plain FrameLayout; bind checks only that it exists and has that type, not what it
   * contains.
   */
  @NonNull
  public final FrameLayout nativeFrame;

  /**
   * Any RecyclerView subclass with this id would also pass the cast in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLangSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView confirm, @NonNull FrameLayout nativeFrame,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.nativeFrame = nativeFrame;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLangSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own root rather than the parent, which an
    // attaching inflate would return; addView then attaches it when requested.
    View root = inflater.inflate(LayoutIds.activity_lang_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLangSelectBinding bind(@NonNull View rootView) {
    int id;
    // Order is confirm, nativeFrame, recyclerView, toolbar; if only recyclerView and toolbar are
    // missing, the message names recyclerView.
    missingId: {
      id = ViewIds.confirm;
      AppCompatImageView confirm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = ViewIds.nativeFrame;
      FrameLayout nativeFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeFrame == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLangSelectBinding((ConstraintLayout) rootView, confirm, nativeFrame,
          recyclerView, toolbar);
    }
    // The failing id is resolved through the root's resources, so it must exist in the app's
    // resource tables, or getResourceName itself throws.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
