/*
 * Binds the settings screen layout to typed view references. `inflate` turns the layout resource
 * into a view tree and always ends in `bind`. `bind` checks that every required child exists,
 * casts each one, and packs them into a holder whose `getRoot` returns the `LinearLayoutCompat`
 * root for the caller to display. Because `bind` throws on the first absent child, no holder is
 * ever built from a partial set of views. The public final fields stay fixed for the holder's
 * life, while the views they point to remain mutable.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Holds one reference per required view of the settings layout. Every field is assigned once in
 * the private constructor, so an instance exists only after all seventeen lookups in `bind` have
 * succeeded.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through `getRoot`; it is the same object that was passed to `bind`,
   * cast to `LinearLayoutCompat`.
   */
  private final LinearLayoutCompat rootView;

  public final Switch analyzerSwitch;

  public final AppCompatTextView analyzerTxt;

  public final LinearLayoutCompat appBar;

  public final LinearLayoutCompat cameraAnalyzer;

  public final LinearLayoutCompat cameraShutter;

  public final LinearLayoutCompat filterApplyAll;

  public final Switch filterSwitch;

  public final AppCompatTextView filterTxt;

  public final AppCompatImageView home;

  public final Switch shutterSwitch;

  public final AppCompatTextView shutterTxt;

  public final LinearLayoutCompat theme;

  public final AppCompatImageView themeArrow;

  public final AppCompatTextView themeTxt;

  public final LinearLayoutCompat tiltSensor;

  public final Switch tiltSwitch;

  public final AppCompatTextView tiltTxt;

  /**
   * Private so that instances come only from `bind`; it stores the references as given without
   * checking them and relies on `bind` having already rejected nulls.
   */
  private ActivitySettingsBinding(LinearLayoutCompat rootView,
      Switch analyzerSwitch, AppCompatTextView analyzerTxt,
      LinearLayoutCompat appBar, LinearLayoutCompat cameraAnalyzer,
      LinearLayoutCompat cameraShutter, LinearLayoutCompat filterApplyAll,
      Switch filterSwitch, AppCompatTextView filterTxt,
      AppCompatImageView home, Switch shutterSwitch,
      AppCompatTextView shutterTxt, LinearLayoutCompat theme,
      AppCompatImageView themeArrow, AppCompatTextView themeTxt,
      LinearLayoutCompat tiltSensor, Switch tiltSwitch,
      AppCompatTextView tiltTxt) {
    this.rootView = rootView;
    this.analyzerSwitch = analyzerSwitch;
    this.analyzerTxt = analyzerTxt;
    this.appBar = appBar;
    this.cameraAnalyzer = cameraAnalyzer;
    this.cameraShutter = cameraShutter;
    this.filterApplyAll = filterApplyAll;
    this.filterSwitch = filterSwitch;
    this.filterTxt = filterTxt;
    this.home = home;
    this.shutterSwitch = shutterSwitch;
    this.shutterTxt = shutterTxt;
    this.theme = theme;
    this.themeArrow = themeArrow;
    this.themeTxt = themeTxt;
    this.tiltSensor = tiltSensor;
    this.tiltSwitch = tiltSwitch;
    this.tiltTxt = tiltTxt;
  }

  /**
   * Narrows the interface's return type to `LinearLayoutCompat`, so callers can use the root's
   * layout methods without a cast.
   */
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and `false`, so the result is detached, gets no layout params from any
   * parent, and `addView` is never reached.
   */
  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null because it receives `addView`
   * directly; a null parent then fails there.
   */
  public static ActivitySettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always `false` so the inflater returns the layout's own root rather than
    // `parent`; `parent`, when given, only supplies layout params. Attaching is done separately
    // afterwards, which keeps `bind` working on the layout root.
    View root = inflater.inflate(LayoutIds.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only one made by `inflate`. Each
   * lookup result is cast to its field's widget type, so a view of another class under the right
   * id fails with `ClassCastException` rather than with the missing-view error.
   */
  public static ActivitySettingsBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves this labelled block, skips the return and falls to the error path, with `id`
    // still holding the identifier that just failed.
    missingId: {
      id = ViewIds.analyzerSwitch;
      Switch analyzerSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (analyzerSwitch == null) {
        break missingId;
      }

      id = ViewIds.analyzerTxt;
      AppCompatTextView analyzerTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (analyzerTxt == null) {
        break missingId;
      }

      id = ViewIds.appBar;
      LinearLayoutCompat appBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.camera_analyzer;
      LinearLayoutCompat cameraAnalyzer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (cameraAnalyzer == null) {
        break missingId;
      }

      id = ViewIds.cameraShutter;
      LinearLayoutCompat cameraShutter = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (cameraShutter == null) {
        break missingId;
      }

      id = ViewIds.filter_apply_all;
      LinearLayoutCompat filterApplyAll = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (filterApplyAll == null) {
        break missingId;
      }

      id = ViewIds.filterSwitch;
      Switch filterSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (filterSwitch == null) {
        break missingId;
      }

      id = ViewIds.filterTxt;
      AppCompatTextView filterTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (filterTxt == null) {
        break missingId;
      }

      id = ViewIds.home;
      AppCompatImageView home = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = ViewIds.shutterSwitch;
      Switch shutterSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (shutterSwitch == null) {
        break missingId;
      }

      id = ViewIds.shutterTxt;
      AppCompatTextView shutterTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shutterTxt == null) {
        break missingId;
      }

      id = ViewIds.theme;
      LinearLayoutCompat theme = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = ViewIds.themeArrow;
      AppCompatImageView themeArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (themeArrow == null) {
        break missingId;
      }

      id = ViewIds.themeTxt;
      AppCompatTextView themeTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (themeTxt == null) {
        break missingId;
      }

      id = ViewIds.tiltSensor;
      LinearLayoutCompat tiltSensor = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (tiltSensor == null) {
        break missingId;
      }

      id = ViewIds.tiltSwitch;
      Switch tiltSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (tiltSwitch == null) {
        break missingId;
      }

      id = ViewIds.tiltTxt;
      AppCompatTextView tiltTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tiltTxt == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views. Argument order must
      // follow the constructor exactly, because several parameters share a type (seven
      // `LinearLayoutCompat`, four `Switch`); a swap would compile and bind the wrong views. The
      // root cast fails if the layout root is not a `LinearLayoutCompat`.
      return new ActivitySettingsBinding((LinearLayoutCompat) rootView, analyzerSwitch,
          analyzerTxt, appBar, cameraAnalyzer, cameraShutter, filterApplyAll, filterSwitch,
          filterTxt, home, shutterSwitch, shutterTxt, theme, themeArrow, themeTxt, tiltSensor,
          tiltSwitch, tiltTxt);
    }
    // Turns the numeric id into a `package:type/entry` resource name, so a missing theme row gives
    // a message ending in `id/theme`.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a `NullPointerException` carrying that name; nothing is returned on this path,
    // so callers never see a holder with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
