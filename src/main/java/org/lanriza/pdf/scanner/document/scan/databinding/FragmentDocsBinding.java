/*
 * Binds the fragment_docs layout to typed fields under a ConstraintLayout root: a RecyclerView and
 * a no_filter group made of a ConstraintLayout, an ImageView and a TextView. inflate builds the
 * tree and passes it to bind. bind looks up the four views in order and returns an instance only
 * if all are found; otherwise it throws with the first missing id's resource name.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FragmentDocsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dirRecycler;

  @NonNull
  public final ImageView noFilterIcon;

  /**
   * noFilterLayout, noFilterIcon and noFilterText are bound separately, each found from the root,
   * so any one of them missing fails bind even when the others exist.
   */
  @NonNull
  public final ConstraintLayout noFilterLayout;

  @NonNull
  public final TextView noFilterText;

  private FragmentDocsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dirRecycler, @NonNull ImageView noFilterIcon,
      @NonNull ConstraintLayout noFilterLayout, @NonNull TextView noFilterText) {
    this.rootView = rootView;
    this.dirRecycler = dirRecycler;
    this.noFilterIcon = noFilterIcon;
    this.noFilterLayout = noFilterLayout;
    this.noFilterText = noFilterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout params from the XML, and the caller
    // must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_docs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.dir_recycler;
      RecyclerView dirRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dirRecycler == null) {
        break missingId;
      }

      id = ViewIds.no_filter_icon;
      ImageView noFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (noFilterIcon == null) {
        break missingId;
      }

      id = ViewIds.no_filter_layout;
      ConstraintLayout noFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFilterLayout == null) {
        break missingId;
      }

      id = ViewIds.no_filter_text;
      TextView noFilterText = ViewBindings.findChildViewById(rootView, id);
      if (noFilterText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all four lookups succeed.
      return new FragmentDocsBinding((ConstraintLayout) rootView, dirRecycler, noFilterIcon,
          noFilterLayout, noFilterText);
    }
    // id names the lookup that failed; for example, if dir_recycler was found but the icon was
    // not, it holds no_filter_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
