/*
 * Binds the watermark screen layout. `inflate` builds the view tree and passes its root to `bind`,
 * which requires seven children and returns an immutable holder of typed references rooted at a
 * `ConstraintLayout`. The bottom bar is itself a `ConstraintLayout` child, separate from the root.
 * Any missing child makes `bind` throw, so every field of a returned holder is set.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityWatermarkBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A nested `ConstraintLayout` found by id; it is distinct from `rootView`, and `getRoot` never
   * returns it.
   */
  public final ConstraintLayout bottomBar;

  public final AppCompatTextView clear;

  /**
   * Typed as `Button`, so the cast accepts any `Button` subclass under this id.
   */
  public final Button done;

  public final AppCompatTextView edit;

  public final RecyclerView recycler;

  public final AppCompatTextView share;

  public final Toolbar toolbar;

  private ActivityWatermarkBinding(ConstraintLayout rootView,
      ConstraintLayout bottomBar, AppCompatTextView clear, Button done,
      AppCompatTextView edit, RecyclerView recycler,
      AppCompatTextView share, Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clear = clear;
    this.done = done;
    this.edit = edit;
    this.recycler = recycler;
    this.share = share;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and `false`, giving a detached view and never calling `addView`.
   */
  public static ActivityWatermarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * `attachToParent` set to true requires a non-null `parent`, which receives `addView`.
   */
  public static ActivityWatermarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is `false` so the layout root, not `parent`, comes back for `bind`.
    View root = inflater.inflate(LayoutIds.activity_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast to its field's type; a wrong class under the right id throws
   * `ClassCastException` rather than the missing-view error.
   */
  public static ActivityWatermarkBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break exits with `id` holding the lookup that failed, which the code after the block
    // reports.
    missingId: {
      id = ViewIds.bottomBar;
      ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.clear;
      AppCompatTextView clear = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = ViewIds.done;
      Button done = (Button) ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = ViewIds.edit;
      AppCompatTextView edit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.share;
      AppCompatTextView share = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Three parameters share `AppCompatTextView` (`clear`, `edit`, `share`), so argument order
      // must match the constructor exactly; a swap compiles without error.
      return new ActivityWatermarkBinding((ConstraintLayout) rootView, bottomBar, clear, done, edit,
          recycler, share, toolbar);
    }
    // Resolves the failed id to `package:type/entry`, so a missing recycler yields a message
    // ending in `id/recycler`, thrown as a `NullPointerException`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
