/*
 * Binds the first onboarding layout and exposes its root ConstraintLayout plus six children: two
 * MaterialTextViews, a MaterialButton, two image views and a TextView. inflate turns
 * fragment_onboard_1 into a view tree and calls bind. bind finds each child by id in field order
 * and builds the holder only when all six exist. The constructor is private and every field is
 * final, so a binding stays fixed to the views found when bind ran.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FragmentOnboard1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field TopTxt is backed by the id _topTxt, and a missing-view message shows that id's name.
   */
  @NonNull
  public final MaterialTextView TopTxt;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView phoneFrame;

  @NonNull
  public final TextView privacyImitation;

  @NonNull
  public final MaterialTextView text;

  private FragmentOnboard1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView TopTxt, @NonNull MaterialButton continueBtn,
      @NonNull AppCompatImageView img, @NonNull AppCompatImageView phoneFrame,
      @NonNull TextView privacyImitation, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.TopTxt = TopTxt;
    this.continueBtn = continueBtn;
    this.img = img;
    this.phoneFrame = phoneFrame;
    this.privacyImitation = privacyImitation;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says. When attachToParent is true, the root is added
    // with addView afterwards, which requires parent to be non-null.
    View root = inflater.inflate(LayoutIds.fragment_onboard_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboard1Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The first failed lookup decides the message. If TopTxt, continueBtn and img are found but
    // phoneFrame is absent, control leaves the block with id equal to ViewIds.phoneFrame, and only
    // that name is reported.
    missingId: {
      id = ViewIds._topTxt;
      MaterialTextView TopTxt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (TopTxt == null) {
        break missingId;
      }

      id = ViewIds.continueBtn;
      MaterialButton continueBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = ViewIds.img;
      AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = ViewIds.phoneFrame;
      AppCompatImageView phoneFrame =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneFrame == null) {
        break missingId;
      }

      // The id privacy_imitation maps to the privacyImitation field. It is typed as a plain
      // TextView, not as a MaterialTextView like the other two text fields.
      id = ViewIds.privacy_imitation;
      TextView privacyImitation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyImitation == null) {
        break missingId;
      }

      id = ViewIds.text;
      MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this unchecked cast throws.
      return new FragmentOnboard1Binding((ConstraintLayout) rootView, TopTxt, continueBtn, img,
          phoneFrame, privacyImitation, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
