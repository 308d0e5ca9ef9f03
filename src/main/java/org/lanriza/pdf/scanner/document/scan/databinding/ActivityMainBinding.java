/*
 * Binds the activity_main layout. Two of its children, bannerAd and fabMenuLayout, are wrapped in
 * BannerAdsBinding and FabMenuLayoutBinding instead of being exposed as raw views. inflate
 * produces the tree and calls bind, which walks six ids in order and binds each nested layout as
 * soon as its view is found. The result exposes those nested bindings beside the toolbar, title,
 * bottom navigation and ViewPager2, with getRoot returning the ConstraintLayout root.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the bannerAd child rather than the child view itself.
   */
  @NonNull
  public final BannerAdsBinding bannerAd;

  @NonNull
  public final BottomNavigationView bottomMenu;

  @NonNull
  public final FabMenuLayoutBinding fabMenuLayout;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAdsBinding bannerAd, @NonNull BottomNavigationView bottomMenu,
      @NonNull FabMenuLayoutBinding fabMenuLayout, @NonNull Toolbar mainToolbar,
      @NonNull TextView title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.bottomMenu = bottomMenu;
    this.fabMenuLayout = fabMenuLayout;
    this.mainToolbar = mainToolbar;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by addView only when asked, so root stays the layout's own
    // root; a true flag with a null parent throws.
    View root = inflater.inflate(LayoutIds.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup, so a missing bannerAd stops bind before any other view is
      // checked.
      id = ViewIds.bannerAd;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Any exception from BannerAdsBinding.bind propagates unchanged, since nothing here catches
      // it.
      BannerAdsBinding binding_bannerAd = BannerAdsBinding.bind(bannerAd);

      id = ViewIds.bottom_menu;
      BottomNavigationView bottomMenu = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = ViewIds.fabMenuLayout;
      View fabMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuLayout == null) {
        break missingId;
      }
      // The fab menu is likewise bound before main_toolbar, title and viewPager are looked up.
      FabMenuLayoutBinding binding_fabMenuLayout = FabMenuLayoutBinding.bind(fabMenuLayout);

      id = ViewIds.main_toolbar;
      Toolbar mainToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all six ids resolved.
      id = ViewIds.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, binding_bannerAd, bottomMenu,
          binding_fabMenuLayout, mainToolbar, title, viewPager);
    }
    // id names the first lookup that returned null, e.g. ViewIds.main_toolbar when bannerAd,
    // bottom_menu and fabMenuLayout were found but the toolbar was not.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
