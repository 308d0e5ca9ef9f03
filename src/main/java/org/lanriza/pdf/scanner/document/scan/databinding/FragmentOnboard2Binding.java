/*
 * Exposes the second onboarding layout's root ConstraintLayout and five children, including a
 * LinearLayoutCompat content box, as typed final fields. Both inflate overloads build the tree
 * from fragment_onboard_2 and pass it to bind. bind resolves the children in field order and
 * constructs the holder only if none is null. Otherwise it throws a NullPointerException that
 * names the first missing id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FragmentOnboard2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView TopTxt;

  @NonNull
  public final LinearLayoutCompat contentBox;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView privacyImitation;

  private FragmentOnboard2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView TopTxt, @NonNull LinearLayoutCompat contentBox,
      @NonNull MaterialButton continueBtn, @NonNull AppCompatImageView img,
      @NonNull TextView privacyImitation) {
    this.rootView = rootView;
    this.TopTxt = TopTxt;
    this.contentBox = contentBox;
    this.continueBtn = continueBtn;
    this.img = img;
    this.privacyImitation = privacyImitation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboard2Binding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attachment, so no parent is available for building
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView, so the returned tree is the
    // layout root even when it is attached. parent must be non-null in that case.
    View root = inflater.inflate(LayoutIds.fragment_onboard_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboard2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // id tracks the lookup in progress, and a null result breaks to the error path. For example,
    // if _topTxt is present but contentBox is missing, the message reports the contentBox name.
    missingId: {
      id = ViewIds._topTxt;
      MaterialTextView TopTxt = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (TopTxt == null) {
        break missingId;
      }

      id = ViewIds.contentBox;
      LinearLayoutCompat contentBox =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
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

      // privacy_imitation is the id for the privacyImitation field, which is declared as a plain
      // TextView.
      id = ViewIds.privacy_imitation;
      TextView privacyImitation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyImitation == null) {
        break missingId;
      }

      return new FragmentOnboard2Binding((ConstraintLayout) rootView, TopTxt, contentBox,
          continueBtn, img, privacyImitation);
    }
    // getResourceName turns the stored integer into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
