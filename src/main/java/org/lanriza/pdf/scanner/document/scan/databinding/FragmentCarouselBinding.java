/*
 * Binds the fragment_carousel layout to typed fields: an image view and a text view under a
 * FrameLayout root. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up both children in order and either returns an instance holding them or throws, naming the
 * first id it could not find.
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
import androidx.appcompat.widget.AppCompatTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import org.lanriza.pdf.scanner.document.scan.R;

public final class FragmentCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView carouselFeatureIcon;

  @NonNull
  public final AppCompatTextView text;

  private FragmentCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView carouselFeatureIcon, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.carouselFeatureIcon = carouselFeatureIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view.
    // Adding happens below only when asked, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.fragment_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarouselBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The icon's id comes from R while the text's id comes from ViewIds; both must resolve to
      // views under rootView.
      id = R.id.carouselFeatureIcon;
      AppCompatImageView carouselFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (carouselFeatureIcon == null) {
        break missingId;
      }

      id = ViewIds.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type raises ClassCastException
      // here, after both lookups have succeeded.
      return new FragmentCarouselBinding((FrameLayout) rootView, carouselFeatureIcon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
