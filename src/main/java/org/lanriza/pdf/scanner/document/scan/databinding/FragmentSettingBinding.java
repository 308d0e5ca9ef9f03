/*
 * Collects nine child views of LayoutIds.fragment_setting, under a ConstraintLayout root, into
 * final fields of one object. Both inflate overloads inflate the layout and hand the root to bind.
 * bind finds each ID in a fixed order, casts it, and only builds the object once all nine are
 * present. A missing ID stops the lookups and is reported by name in a NullPointerException.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The root of the tree passed to bind. getRoot returns it typed as ConstraintLayout, so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView about;

  /**
   * Four fields share the type MaterialCardView (feedback, langSelect, premium, settings) and two
   * share MaterialTextView. The constructor and the call in bind must therefore keep them in the
   * same order, since a swap would still compile.
   */
  @NonNull
  public final MaterialCardView feedback;

  @NonNull
  public final MaterialCardView langSelect;

  @NonNull
  public final MaterialTextView police;

  @NonNull
  public final AppCompatImageView premIc;

  @NonNull
  public final AppCompatTextView premSubtitle;

  @NonNull
  public final AppCompatTextView premTitle;

  @NonNull
  public final MaterialCardView premium;

  @NonNull
  public final MaterialCardView settings;

  /**
   * Private, so bind is the only way to get an instance, and every field has already been checked
   * against null.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView about,
      @NonNull MaterialCardView feedback, @NonNull MaterialCardView langSelect,
      @NonNull MaterialTextView police, @NonNull AppCompatImageView premIc,
      @NonNull AppCompatTextView premSubtitle, @NonNull AppCompatTextView premTitle,
      @NonNull MaterialCardView premium, @NonNull MaterialCardView settings) {
    this.rootView = rootView;
    this.about = about;
    this.feedback = feedback;
    this.langSelect = langSelect;
    this.police = police;
    this.premIc = premIc;
    this.premSubtitle = premSubtitle;
    this.premTitle = premTitle;
    this.premium = premium;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent may be null and only affects the root's layout parameters.
   * With true, parent must be non-null because parent.addView is called on it.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. When a break leaves the block, id still names the view
    // that was not found, and the error path below turns it into a resource name.
    int id;
    missingId: {
      id = ViewIds.about;
      MaterialTextView about = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = ViewIds.feedback;
      MaterialCardView feedback = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = ViewIds.langSelect;
      MaterialCardView langSelect = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (langSelect == null) {
        break missingId;
      }

      id = ViewIds.police;
      MaterialTextView police = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (police == null) {
        break missingId;
      }

      id = ViewIds.premIc;
      AppCompatImageView premIc = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (premIc == null) {
        break missingId;
      }

      id = ViewIds.premSubtitle;
      AppCompatTextView premSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premSubtitle == null) {
        break missingId;
      }

      id = ViewIds.premTitle;
      AppCompatTextView premTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premTitle == null) {
        break missingId;
      }

      id = ViewIds.premium;
      MaterialCardView premium = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = ViewIds.settings;
      MaterialCardView settings = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      return new FragmentSettingBinding((ConstraintLayout) rootView, about, feedback, langSelect,
          police, premIc, premSubtitle, premTitle, premium, settings);
    }
    // If about and feedback are found but langSelect is not, the third check breaks with id equal
    // to ViewIds.langSelect. The exception message then ends with that ID's full resource name,
    // and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
