/*
 * Binds the views of LayoutIds.document_bottom_sheet_view: a Material button, a ViewPager2, a
 * TabLayout, a switch, an IndicatorSeekBar, three text views and two containers, each kept as a
 * final, non-null field. inflate builds the tree from the layout. bind then finds every required
 * child in a fixed order before the private constructor stores them. Any missing child stops bind
 * with an exception that names that child's resource.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import org.warkiz.widget.IndicatorSeekBar;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public final class DocumentBottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ViewPager2 emptyPager;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatTextView removeWaterMarkText;

  @NonNull
  public final ConstraintLayout removeWatermarkBox;

  @NonNull
  public final SwitchCompat removeWatermarkSwitch;

  /**
   * Typed as IndicatorSeekBar from org.warkiz.widget, not as a Material Slider, so its value and
   * listener calls are those of that widget.
   */
  @NonNull
  public final IndicatorSeekBar slider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtQuality;

  /**
   * Private, and reached only from bind once all ten children are found. headerText and txtQuality
   * share the TextView type, so swapping their positions here or in the call from bind would still
   * compile.
   */
  private DocumentBottomSheetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ViewPager2 emptyPager,
      @NonNull LinearLayout headerLayout, @NonNull TextView headerText,
      @NonNull AppCompatTextView removeWaterMarkText,
      @NonNull ConstraintLayout removeWatermarkBox, @NonNull SwitchCompat removeWatermarkSwitch,
      @NonNull IndicatorSeekBar slider, @NonNull TabLayout tabLayout,
      @NonNull TextView txtQuality) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.emptyPager = emptyPager;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.removeWaterMarkText = removeWaterMarkText;
    this.removeWatermarkBox = removeWatermarkBox;
    this.removeWatermarkSwitch = removeWatermarkSwitch;
    this.slider = slider;
    this.tabLayout = tabLayout;
    this.txtQuality = txtQuality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so bind sees the same root
    // whichever way it was inflated.
    View root = inflater.inflate(LayoutIds.document_bottom_sheet_view, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentBottomSheetViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. The first null breaks out with id still set to that view's
    // id, and that view is the one the message names.
    missingId: {
      // Field names come from the ids. A snake_case id such as btn_save becomes btnSave, and a
      // camelCase id keeps its spelling, which is why removeWaterMarkText and removeWatermarkBox
      // differ in the case of Mark.
      id = ViewIds.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.empty_pager;
      ViewPager2 emptyPager = ViewBindings.findChildViewById(rootView, id);
      if (emptyPager == null) {
        break missingId;
      }

      id = ViewIds.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.removeWaterMarkText;
      AppCompatTextView removeWaterMarkText = ViewBindings.findChildViewById(rootView, id);
      if (removeWaterMarkText == null) {
        break missingId;
      }

      id = ViewIds.remove_watermark_box;
      ConstraintLayout removeWatermarkBox = ViewBindings.findChildViewById(rootView, id);
      if (removeWatermarkBox == null) {
        break missingId;
      }

      id = ViewIds.removeWatermarkSwitch;
      SwitchCompat removeWatermarkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (removeWatermarkSwitch == null) {
        break missingId;
      }

      id = ViewIds.slider;
      IndicatorSeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.txt_quality;
      TextView txtQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtQuality == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and it is checked only after every
      // child lookup has passed.
      return new DocumentBottomSheetViewBinding((ConstraintLayout) rootView, btnSave, emptyPager,
          headerLayout, headerText, removeWaterMarkText, removeWatermarkBox, removeWatermarkSwitch,
          slider, tabLayout, txtQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
