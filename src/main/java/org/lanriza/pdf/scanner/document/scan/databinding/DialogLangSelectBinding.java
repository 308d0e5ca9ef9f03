/*
 * Binds the dialog_lang_select layout: a ConstraintLayout root with a MaterialCardView named lang,
 * an image view langArrow, a nested layout wrapped as an ItemTextviewBinding, a MaterialButton
 * named process, a title, a Toolbar and a FrameLayout named topTargetFrame. inflate builds the
 * tree from LayoutIds.dialog_lang_select, and bind resolves the seven children in field order. It
 * turns the langTextView view into a child binding before continuing. Any missing child stops
 * binding with a NullPointerException naming its id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class DialogLangSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView lang;

  @NonNull
  public final AppCompatImageView langArrow;

  /**
   * Holds a binding built from the view found under the langTextView id, rather than that view
   * itself.
   */
  @NonNull
  public final ItemTextviewBinding langTextView;

  @NonNull
  public final MaterialButton process;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topTargetFrame;

  private DialogLangSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView lang, @NonNull AppCompatImageView langArrow,
      @NonNull ItemTextviewBinding langTextView, @NonNull MaterialButton process,
      @NonNull AppCompatTextView title, @NonNull Toolbar toolbar,
      @NonNull FrameLayout topTargetFrame) {
    this.rootView = rootView;
    this.lang = lang;
    this.langArrow = langArrow;
    this.langTextView = langTextView;
    this.process = process;
    this.title = title;
    this.toolbar = toolbar;
    this.topTargetFrame = topTargetFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLangSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's ConstraintLayout for bind. A
    // requested attach is done with addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_lang_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLangSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.lang;
      MaterialCardView lang = ViewBindings.findChildViewById(rootView, id);
      if (lang == null) {
        break missingId;
      }

      id = ViewIds.langArrow;
      AppCompatImageView langArrow = ViewBindings.findChildViewById(rootView, id);
      if (langArrow == null) {
        break missingId;
      }

      id = ViewIds.langTextView;
      // Looked up as a plain View; typed access comes from the ItemTextviewBinding built from it
      // below.
      View langTextView = ViewBindings.findChildViewById(rootView, id);
      if (langTextView == null) {
        break missingId;
      }
      // Built only after the null check, so bind never receives null. It is also built before the
      // remaining lookups, so it runs even if a later view such as process turns out to be
      // missing.
      ItemTextviewBinding binding_langTextView = ItemTextviewBinding.bind(langTextView);

      id = ViewIds.process;
      MaterialButton process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = ViewIds.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.topTargetFrame;
      FrameLayout topTargetFrame = ViewBindings.findChildViewById(rootView, id);
      if (topTargetFrame == null) {
        break missingId;
      }

      // All seven lookups succeeded; the nested binding, not the raw view, goes into the
      // constructor.
      return new DialogLangSelectBinding((ConstraintLayout) rootView, lang, langArrow,
          binding_langTextView, process, title, toolbar, topTargetFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
