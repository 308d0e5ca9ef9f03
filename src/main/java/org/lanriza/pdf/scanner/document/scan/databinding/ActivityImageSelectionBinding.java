/*
 * Binds the activity_image_selection layout, exposing a continue button, a fragment container and
 * a circular progress indicator under a ConstraintLayout root. inflate creates the tree and defers
 * to bind. bind checks the three ids in order and builds the binding only when all are present.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityImageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * A Material CircularProgressIndicator rather than a plain ProgressBar, so the layout's
   * progressBar view must be that class for the cast in bind to succeed.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  private ActivityImageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueBtn, @NonNull FragmentContainerView fragmentContainer,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand when attachToParent is true; with a null
    // parent, that path throws.
    View root = inflater.inflate(LayoutIds.activity_image_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelectionBinding bind(@NonNull View rootView) {
    int id;
    // If continueBtn is present but fragmentContainer is not, the break leaves id as
    // ViewIds.fragmentContainer and the exception names that resource; progressBar is then never
    // looked up.
    missingId: {
      id = ViewIds.continueBtn;
      MaterialButton continueBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityImageSelectionBinding((ConstraintLayout) rootView, continueBtn,
          fragmentContainer, progressBar);
    }
    // Reached only by a break, never by falling through, since the labeled block ends with a
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
