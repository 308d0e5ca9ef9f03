/*
 * Holds typed references to the views of the fragment_filter layout, so callers reach each one by
 * field instead of searching by id. inflate builds the view tree from LayoutIds.fragment_filter
 * and hands its root to bind. bind looks up every required child by its ViewIds constant, casts it
 * to its declared type and passes them all to the private constructor. Since bind is the only path
 * that creates an instance, every public field is non-null in any object that exists. If any
 * lookup finds nothing, bind stops at that id and throws a NullPointerException naming it, so a
 * partly filled binding is never returned.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.jaygoo.widget.VerticalRangeSeekBar;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class FragmentFilterBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that class; getRoot hands back
   * this same object, so the layout's root must be a ConstraintLayout or a subclass.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor from a lookup that bind has
   * already checked, so callers may read these fields without null checks.
   */
  public final LinearLayout brightnessLayout;

  public final AppCompatImageView btnLeft;

  public final AppCompatImageView btnRight;

  public final LinearLayout contrastLayout;

  /**
   * Unlike the other fields this is a nested binding, not a view: bind finds the counter view and
   * wraps it with LayoutCounterBinding.bind, so that layout's own children are reached through
   * this object.
   */
  public final LayoutCounterBinding counter;

  /**
   * Names such as filterBW1, filterBwContainer and selectedFrameBW1 share a suffix, but this class
   * records no link between them; each is looked up separately by its own id.
   */
  public final ShapeableImageView filterBW1;

  public final ShapeableImageView filterBW2;

  public final FrameLayout filterBw2Container;

  public final FrameLayout filterBwContainer;

  public final ShapeableImageView filterClean;

  public final ShapeableImageView filterCleanBW;

  public final FrameLayout filterCleanBwContainer;

  public final FrameLayout filterCleanContainer;

  public final LinearLayoutCompat filterContainer;

  public final ShapeableImageView filterContrast;

  public final FrameLayout filterContrastContainer;

  public final ShapeableImageView filterEnhanced;

  public final FrameLayout filterEnhancedContainer;

  public final ShapeableImageView filterGray;

  public final FrameLayout filterGrayContainer;

  public final ShapeableImageView filterOriginal;

  public final FrameLayout filterOriginalContainer;

  public final HorizontalScrollView filterScroll;

  public final ShapeableImageView filterSuper;

  public final FrameLayout filterSuperContainer;

  public final ConstraintLayout pagesControlBox;

  public final ContentLoadingProgressBar progressBar;

  public final TextView progressText;

  /**
   * Both seek bars come from the com.jaygoo.widget library, and the cast in bind requires the
   * layout to declare that class or a subclass at these ids.
   */
  public final VerticalRangeSeekBar seekBarBrightness;

  public final VerticalRangeSeekBar seekBarContrast;

  public final FrameLayout selectedFrameBW1;

  public final FrameLayout selectedFrameBW2;

  public final FrameLayout selectedFrameClean;

  public final FrameLayout selectedFrameCleanBW;

  public final FrameLayout selectedFrameContrast;

  public final FrameLayout selectedFrameEnhanced;

  public final FrameLayout selectedFrameGray;

  public final FrameLayout selectedFrameOrigin;

  public final FrameLayout selectedFrameSuper;

  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has found every argument. Many adjacent
   * parameters share a type, so a swapped argument in bind would still compile but bind the wrong
   * view; the order here and in bind's call must match.
   */
  private FragmentFilterBinding(ConstraintLayout rootView,
      LinearLayout brightnessLayout, AppCompatImageView btnLeft,
      AppCompatImageView btnRight, LinearLayout contrastLayout,
      LayoutCounterBinding counter, ShapeableImageView filterBW1,
      ShapeableImageView filterBW2, FrameLayout filterBw2Container,
      FrameLayout filterBwContainer, ShapeableImageView filterClean,
      ShapeableImageView filterCleanBW, FrameLayout filterCleanBwContainer,
      FrameLayout filterCleanContainer, LinearLayoutCompat filterContainer,
      ShapeableImageView filterContrast, FrameLayout filterContrastContainer,
      ShapeableImageView filterEnhanced, FrameLayout filterEnhancedContainer,
      ShapeableImageView filterGray, FrameLayout filterGrayContainer,
      ShapeableImageView filterOriginal, FrameLayout filterOriginalContainer,
      HorizontalScrollView filterScroll, ShapeableImageView filterSuper,
      FrameLayout filterSuperContainer, ConstraintLayout pagesControlBox,
      ContentLoadingProgressBar progressBar, TextView progressText,
      VerticalRangeSeekBar seekBarBrightness,
      VerticalRangeSeekBar seekBarContrast, FrameLayout selectedFrameBW1,
      FrameLayout selectedFrameBW2, FrameLayout selectedFrameClean,
      FrameLayout selectedFrameCleanBW, FrameLayout selectedFrameContrast,
      FrameLayout selectedFrameEnhanced, FrameLayout selectedFrameGray,
      FrameLayout selectedFrameOrigin, FrameLayout selectedFrameSuper,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.brightnessLayout = brightnessLayout;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.contrastLayout = contrastLayout;
    this.counter = counter;
    this.filterBW1 = filterBW1;
    this.filterBW2 = filterBW2;
    this.filterBw2Container = filterBw2Container;
    this.filterBwContainer = filterBwContainer;
    this.filterClean = filterClean;
    this.filterCleanBW = filterCleanBW;
    this.filterCleanBwContainer = filterCleanBwContainer;
    this.filterCleanContainer = filterCleanContainer;
    this.filterContainer = filterContainer;
    this.filterContrast = filterContrast;
    this.filterContrastContainer = filterContrastContainer;
    this.filterEnhanced = filterEnhanced;
    this.filterEnhancedContainer = filterEnhancedContainer;
    this.filterGray = filterGray;
    this.filterGrayContainer = filterGrayContainer;
    this.filterOriginal = filterOriginal;
    this.filterOriginalContainer = filterOriginalContainer;
    this.filterScroll = filterScroll;
    this.filterSuper = filterSuper;
    this.filterSuperContainer = filterSuperContainer;
    this.pagesControlBox = pagesControlBox;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarContrast = seekBarContrast;
    this.selectedFrameBW1 = selectedFrameBW1;
    this.selectedFrameBW2 = selectedFrameBW2;
    this.selectedFrameClean = selectedFrameClean;
    this.selectedFrameCleanBW = selectedFrameCleanBW;
    this.selectedFrameContrast = selectedFrameContrast;
    this.selectedFrameEnhanced = selectedFrameEnhanced;
    this.selectedFrameGray = selectedFrameGray;
    this.selectedFrameOrigin = selectedFrameOrigin;
    this.selectedFrameSuper = selectedFrameSuper;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind; for inflate that is the freshly inflated layout,
    // which is attached to a parent only if inflate was asked to attach it.
    return rootView;
  }

  public static FragmentFilterBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params generated from a parent and stays
    // unattached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static FragmentFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root and not parent.
    // parent, when given, still supplies layout params. The manual addView below then attaches it,
    // and bind receives the inflated root either way.
    View root = inflater.inflate(LayoutIds.fragment_filter, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not just one from inflate, as long as every id below is
   * present beneath rootView with the expected type.
   */
  public static FragmentFilterBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block takes the place of a flag. A failed lookup breaks out with id still
    // holding the constant just tried. Success returns from inside the block, so the throw after
    // it runs only on failure.
    missingId: {
      // Lookups run in a fixed order and the first null ends the search. If both btn_left and
      // viewPager were absent, id would hold ViewIds.btn_left on exit, and only that name would be
      // reported.
      id = ViewIds.brightness_layout;
      // The cast comes before the null check, which Java allows for null. A view that exists under
      // this id but has another type throws ClassCastException here instead of being reported as
      // missing.
      LinearLayout brightnessLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (brightnessLayout == null) {
        break missingId;
      }

      id = ViewIds.btn_left;
      AppCompatImageView btnLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = ViewIds.btn_right;
      AppCompatImageView btnRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = ViewIds.contrast_layout;
      LinearLayout contrastLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contrastLayout == null) {
        break missingId;
      }

      id = ViewIds.counter;
      // Fetched as a plain View because the field stores a wrapping binding, not this view; the
      // null check still comes first so a missing counter is reported by id like the others.
      View counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }
      // The nested binding is built at once, before the later lookups, and it is this binding, not
      // the raw view, that the constructor receives.
      LayoutCounterBinding binding_counter = LayoutCounterBinding.bind(counter);

      id = ViewIds.filterBW1;
      ShapeableImageView filterBW1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterBW1 == null) {
        break missingId;
      }

      id = ViewIds.filterBW2;
      ShapeableImageView filterBW2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterBW2 == null) {
        break missingId;
      }

      id = ViewIds.filter_bw2_container;
      FrameLayout filterBw2Container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterBw2Container == null) {
        break missingId;
      }

      id = ViewIds.filter_bw_container;
      FrameLayout filterBwContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterBwContainer == null) {
        break missingId;
      }

      id = ViewIds.filterClean;
      ShapeableImageView filterClean = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterClean == null) {
        break missingId;
      }

      id = ViewIds.filterCleanBW;
      ShapeableImageView filterCleanBW = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterCleanBW == null) {
        break missingId;
      }

      id = ViewIds.filter_clean_bw_container;
      FrameLayout filterCleanBwContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterCleanBwContainer == null) {
        break missingId;
      }

      id = ViewIds.filter_clean_container;
      FrameLayout filterCleanContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterCleanContainer == null) {
        break missingId;
      }

      id = ViewIds.filterContainer;
      LinearLayoutCompat filterContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = ViewIds.filterContrast;
      ShapeableImageView filterContrast = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterContrast == null) {
        break missingId;
      }

      id = ViewIds.filter_contrast_container;
      FrameLayout filterContrastContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterContrastContainer == null) {
        break missingId;
      }

      id = ViewIds.filterEnhanced;
      ShapeableImageView filterEnhanced = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterEnhanced == null) {
        break missingId;
      }

      id = ViewIds.filter_enhanced_container;
      FrameLayout filterEnhancedContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterEnhancedContainer == null) {
        break missingId;
      }

      id = ViewIds.filterGray;
      ShapeableImageView filterGray = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterGray == null) {
        break missingId;
      }

      id = ViewIds.filter_gray_container;
      FrameLayout filterGrayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterGrayContainer == null) {
        break missingId;
      }

      id = ViewIds.filterOriginal;
      ShapeableImageView filterOriginal = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterOriginal == null) {
        break missingId;
      }

      id = ViewIds.filter_original_container;
      FrameLayout filterOriginalContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterOriginalContainer == null) {
        break missingId;
      }

      id = ViewIds.filterScroll;
      HorizontalScrollView filterScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (filterScroll == null) {
        break missingId;
      }

      id = ViewIds.filterSuper;
      ShapeableImageView filterSuper = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterSuper == null) {
        break missingId;
      }

      id = ViewIds.filter_super_container;
      FrameLayout filterSuperContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterSuperContainer == null) {
        break missingId;
      }

      id = ViewIds.pagesControlBox;
      ConstraintLayout pagesControlBox = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (pagesControlBox == null) {
        break missingId;
      }

      // The progress views are required like all others, so a layout without them cannot be bound
      // at all.
      id = ViewIds.progressBar;
      ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.progress_text;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = ViewIds.seek_bar_brightness;
      VerticalRangeSeekBar seekBarBrightness = (VerticalRangeSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = ViewIds.seek_bar_contrast;
      VerticalRangeSeekBar seekBarContrast = (VerticalRangeSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarContrast == null) {
        break missingId;
      }

      id = ViewIds.selectedFrameBW1;
      FrameLayout selectedFrameBW1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedFrameBW1 == null) {
        break missingId;
      }

      id = ViewIds.selectedFrameBW2;
      FrameLayout selectedFrameBW2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedFrameBW2 == null) {
        break missingId;
      }

      id = ViewIds.selectedFrameClean;
      FrameLayout selectedFrameClean = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedFrameClean == null) {
        break missingId;
      }

      id = ViewIds.selectedFrameCleanBW;
      FrameLayout selectedFrameCleanBW = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedFrameCleanBW == null) {
        break missingId;
      }

      id = ViewIds.selectedFrameContrast;
      FrameLayout selectedFrameContrast = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedFrameContrast == null) {
        break missingId;
      }

      id = ViewIds.selectedFrameEnhanced;
      FrameLayout selectedFrameEnhanced = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedFrameEnhanced == null) {
        break missingId;
      }

      id = ViewIds.selectedFrameGray;
      FrameLayout selectedFrameGray = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedFrameGray == null) {
        break missingId;
      }

      id = ViewIds.selectedFrameOrigin;
      FrameLayout selectedFrameOrigin = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedFrameOrigin == null) {
        break missingId;
      }

      id = ViewIds.selectedFrameSuper;
      FrameLayout selectedFrameSuper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedFrameSuper == null) {
        break missingId;
      }

      // viewPager is the last lookup, so its id is reported only when all earlier views were
      // found.
      id = ViewIds.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all 40 lookups succeed. The root is cast here, after the children, so a
      // root that is not a ConstraintLayout raises ClassCastException rather than a missing-view
      // error.
      return new FragmentFilterBinding((ConstraintLayout) rootView, brightnessLayout, btnLeft,
          btnRight, contrastLayout, binding_counter, filterBW1, filterBW2, filterBw2Container,
          filterBwContainer, filterClean, filterCleanBW, filterCleanBwContainer,
          filterCleanContainer, filterContainer, filterContrast, filterContrastContainer,
          filterEnhanced, filterEnhancedContainer, filterGray, filterGrayContainer, filterOriginal,
          filterOriginalContainer, filterScroll, filterSuper, filterSuperContainer, pagesControlBox,
          progressBar, progressText, seekBarBrightness, seekBarContrast, selectedFrameBW1,
          selectedFrameBW2, selectedFrameClean, selectedFrameCleanBW, selectedFrameContrast,
          selectedFrameEnhanced, selectedFrameGray, selectedFrameOrigin, selectedFrameSuper,
          viewPager);
    }
    // getResourceName turns the numeric id back into its full resource name, of the form
    // package:id/entry, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it; with btn_left
    // missing, the message ends in id/btn_left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
