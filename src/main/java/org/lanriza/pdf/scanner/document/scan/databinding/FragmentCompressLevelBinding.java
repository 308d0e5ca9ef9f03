/*
 * Binds the fragment_compress_level layout to nineteen typed views under a ConstraintLayout root:
 * a cover and its card, document text fields, a title, a compress button, and two cards
 * (levelHigh, levelMedium) each with name, description, size, progress bar and check icon. inflate
 * builds the tree and hands it to bind. bind looks the views up one by one and returns an instance
 * only when every lookup succeeds; otherwise it throws, naming the first missing id.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FragmentCompressLevelBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; every other field is found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null, because the private constructor is only called
   * from bind after every lookup found a view, so callers can use them without checks.
   */
  @NonNull
  public final AppCompatImageView checkIconHigh;

  @NonNull
  public final AppCompatImageView checkIconMedium;

  @NonNull
  public final MaterialButton compressBtn;

  /**
   * cover and coverBox are fetched independently from the root, so their nesting in the layout
   * does not matter to bind.
   */
  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final MaterialCardView coverBox;

  /**
   * levelHigh and levelMedium are separate cards with the same four child roles (Desc, Name,
   * Progress, Size). Each child is looked up from the root, not from its card, so ids must be
   * unique across the whole layout; if an id repeats, whichever match the search reaches first is
   * bound.
   */
  @NonNull
  public final MaterialCardView levelHigh;

  @NonNull
  public final AppCompatTextView levelHighDesc;

  @NonNull
  public final AppCompatTextView levelHighName;

  @NonNull
  public final ProgressBar levelHighProgress;

  @NonNull
  public final AppCompatTextView levelHighSize;

  @NonNull
  public final MaterialCardView levelMedium;

  @NonNull
  public final AppCompatTextView levelMediumDesc;

  @NonNull
  public final AppCompatTextView levelMediumName;

  @NonNull
  public final ProgressBar levelMediumProgress;

  @NonNull
  public final AppCompatTextView levelMediumSize;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView originSize;

  @NonNull
  public final AppCompatTextView pageCount;

  @NonNull
  public final AppCompatTextView selectLevelTitle;

  /**
   * Takes the root and the nineteen children in the order bind finds them, which is alphabetical
   * by field name. Many arguments share AppCompatTextView, so a swapped pair would still compile
   * but bind the wrong view.
   */
  private FragmentCompressLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkIconHigh, @NonNull AppCompatImageView checkIconMedium,
      @NonNull MaterialButton compressBtn, @NonNull ShapeableImageView cover,
      @NonNull MaterialCardView coverBox, @NonNull MaterialCardView levelHigh,
      @NonNull AppCompatTextView levelHighDesc, @NonNull AppCompatTextView levelHighName,
      @NonNull ProgressBar levelHighProgress, @NonNull AppCompatTextView levelHighSize,
      @NonNull MaterialCardView levelMedium, @NonNull AppCompatTextView levelMediumDesc,
      @NonNull AppCompatTextView levelMediumName, @NonNull ProgressBar levelMediumProgress,
      @NonNull AppCompatTextView levelMediumSize, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView originSize, @NonNull AppCompatTextView pageCount,
      @NonNull AppCompatTextView selectLevelTitle) {
    this.rootView = rootView;
    this.checkIconHigh = checkIconHigh;
    this.checkIconMedium = checkIconMedium;
    this.compressBtn = compressBtn;
    this.cover = cover;
    this.coverBox = coverBox;
    this.levelHigh = levelHigh;
    this.levelHighDesc = levelHighDesc;
    this.levelHighName = levelHighName;
    this.levelHighProgress = levelHighProgress;
    this.levelHighSize = levelHighSize;
    this.levelMedium = levelMedium;
    this.levelMediumDesc = levelMediumDesc;
    this.levelMediumName = levelMediumName;
    this.levelMediumProgress = levelMediumProgress;
    this.levelMediumSize = levelMediumSize;
    this.name = name;
    this.originSize = originSize;
    this.pageCount = pageCount;
    this.selectLevelTitle = selectLevelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompressLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompressLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent's layout params. The
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_compress_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompressLevelBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If both checkIconHigh and cover
      // were absent, only checkIconHigh's name would appear in the exception.
      id = ViewIds.checkIconHigh;
      AppCompatImageView checkIconHigh = ViewBindings.findChildViewById(rootView, id);
      if (checkIconHigh == null) {
        break missingId;
      }

      id = ViewIds.checkIconMedium;
      AppCompatImageView checkIconMedium = ViewBindings.findChildViewById(rootView, id);
      if (checkIconMedium == null) {
        break missingId;
      }

      id = ViewIds.compressBtn;
      MaterialButton compressBtn = ViewBindings.findChildViewById(rootView, id);
      if (compressBtn == null) {
        break missingId;
      }

      id = ViewIds.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds.coverBox;
      MaterialCardView coverBox = ViewBindings.findChildViewById(rootView, id);
      if (coverBox == null) {
        break missingId;
      }

      id = ViewIds.levelHigh;
      MaterialCardView levelHigh = ViewBindings.findChildViewById(rootView, id);
      if (levelHigh == null) {
        break missingId;
      }

      id = ViewIds.levelHighDesc;
      AppCompatTextView levelHighDesc = ViewBindings.findChildViewById(rootView, id);
      if (levelHighDesc == null) {
        break missingId;
      }

      id = ViewIds.levelHighName;
      AppCompatTextView levelHighName = ViewBindings.findChildViewById(rootView, id);
      if (levelHighName == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the variable declares, so a view of another class
      // under this id fails with ClassCastException rather than with the missing-view message.
      id = ViewIds.levelHighProgress;
      ProgressBar levelHighProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelHighProgress == null) {
        break missingId;
      }

      id = ViewIds.levelHighSize;
      AppCompatTextView levelHighSize = ViewBindings.findChildViewById(rootView, id);
      if (levelHighSize == null) {
        break missingId;
      }

      id = ViewIds.levelMedium;
      MaterialCardView levelMedium = ViewBindings.findChildViewById(rootView, id);
      if (levelMedium == null) {
        break missingId;
      }

      id = ViewIds.levelMediumDesc;
      AppCompatTextView levelMediumDesc = ViewBindings.findChildViewById(rootView, id);
      if (levelMediumDesc == null) {
        break missingId;
      }

      id = ViewIds.levelMediumName;
      AppCompatTextView levelMediumName = ViewBindings.findChildViewById(rootView, id);
      if (levelMediumName == null) {
        break missingId;
      }

      id = ViewIds.levelMediumProgress;
      ProgressBar levelMediumProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelMediumProgress == null) {
        break missingId;
      }

      id = ViewIds.levelMediumSize;
      AppCompatTextView levelMediumSize = ViewBindings.findChildViewById(rootView, id);
      if (levelMediumSize == null) {
        break missingId;
      }

      id = ViewIds.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.originSize;
      AppCompatTextView originSize = ViewBindings.findChildViewById(rootView, id);
      if (originSize == null) {
        break missingId;
      }

      id = ViewIds.pageCount;
      AppCompatTextView pageCount = ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      id = ViewIds.selectLevelTitle;
      AppCompatTextView selectLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectLevelTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the inflated root to
      // be a ConstraintLayout.
      return new FragmentCompressLevelBinding((ConstraintLayout) rootView, checkIconHigh,
          checkIconMedium, compressBtn, cover, coverBox, levelHigh, levelHighDesc, levelHighName,
          levelHighProgress, levelHighSize, levelMedium, levelMediumDesc, levelMediumName,
          levelMediumProgress, levelMediumSize, name, originSize, pageCount, selectLevelTitle);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports that
    // view. An id with no resource entry would make this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
