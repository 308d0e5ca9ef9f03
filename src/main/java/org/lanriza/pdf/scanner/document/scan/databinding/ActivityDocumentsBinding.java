/*
 * Gives typed access to the views of the activity_documents layout, so callers need no id lookups
 * of their own. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind finds each required view in a fixed order and wraps the fabMenuLayout child in its
 * own binding. It then builds the instance through the private constructor, and getRoot returns
 * the ConstraintLayout root. A missing view makes bind throw instead of returning a partial
 * binding.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FabMenuLayoutBinding fabMenuLayout;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final DragDropSwipeRecyclerView imagesRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FabMenuLayoutBinding fabMenuLayout, @NonNull FloatingActionButton fabShare,
      @NonNull DragDropSwipeRecyclerView imagesRecycler, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.fabMenuLayout = fabMenuLayout;
    this.fabShare = fabShare;
    this.imagesRecycler = imagesRecycler;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout parameters from, so the
    // root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // attachment happens through addView below; a true flag with a null parent throws there.
    View root = inflater.inflate(LayoutIds.activity_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was absent;
    // e.g. if fab_share is found but images_recycler is not, id holds ViewIds.images_recycler when
    // the throw runs.
    missingId: {
      id = ViewIds.fabMenuLayout;
      View fabMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuLayout == null) {
        break missingId;
      }
      // The nested layout is bound as soon as its view is found, before the remaining lookups run.
      FabMenuLayoutBinding binding_fabMenuLayout = FabMenuLayoutBinding.bind(fabMenuLayout);

      id = ViewIds.fab_share;
      FloatingActionButton fabShare = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = ViewIds.images_recycler;
      DragDropSwipeRecyclerView imagesRecycler = (DragDropSwipeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new ActivityDocumentsBinding((ConstraintLayout) rootView, binding_fabMenuLayout,
          fabShare, imagesRecycler, toolbar, toolbarTitle);
    }
    // Reached only through a break, because the block ends in a return; getResourceName turns the
    // numeric id into a readable name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
