/*
 * Builds a typed holder for the views of the layout LayoutIds.fragment_pay_wall_v5, whose root
 * must be a ConstraintLayout. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or call bind on a view tree they already have. bind looks up
 * 21 child views by ID in a fixed order, casts each to its declared type and passes them all to
 * the private constructor, so every returned instance has every field set. If any ID is absent, no
 * instance is made and a NullPointerException names the first missing ID.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FragmentPayWallV5Binding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the passed view to ConstraintLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null, assigned once in the constructor from a lookup that
   * bind has already checked. The upper-case name mirrors the view ID ViewIds.HorizontalCenterLine
   * as it stands.
   */
  @NonNull
  public final Guideline HorizontalCenterLine;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final LinearLayoutCompat carouselBox;

  @NonNull
  public final DotsIndicator carouselDotsIndicator;

  @NonNull
  public final ViewPager2 carouselViewPager;

  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final MaterialCardView continueBtn;

  @NonNull
  public final MaterialTextView continueText;

  @NonNull
  public final FrameLayout glareFrame;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView noPayment;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final LinearLayoutCompat productBox;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final LinearLayoutCompat termBox;

  @NonNull
  public final TextView terms;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final SwitchButton trialSwitch;

  @NonNull
  public final MaterialCardView trialSwitchBox;

  @NonNull
  public final AppCompatTextView trialSwitchTitle;

  /**
   * Private, so instances only come from bind, which has already checked every argument against
   * null; the constructor just stores them.
   */
  private FragmentPayWallV5Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline HorizontalCenterLine, @NonNull AppCompatImageView arrow,
      @NonNull LinearLayoutCompat carouselBox, @NonNull DotsIndicator carouselDotsIndicator,
      @NonNull ViewPager2 carouselViewPager, @NonNull AppCompatTextView close,
      @NonNull MaterialCardView continueBtn, @NonNull MaterialTextView continueText,
      @NonNull FrameLayout glareFrame, @NonNull AppCompatImageView img,
      @NonNull AppCompatTextView noPayment, @NonNull AppCompatTextView price, @NonNull TextView privacy,
      @NonNull LinearLayoutCompat productBox, @NonNull CircularProgressIndicator progressBar,
      @NonNull LinearLayoutCompat termBox, @NonNull TextView terms,
      @NonNull MaterialTextView title, @NonNull SwitchButton trialSwitch,
      @NonNull MaterialCardView trialSwitchBox, @NonNull AppCompatTextView trialSwitchTitle) {
    this.rootView = rootView;
    this.HorizontalCenterLine = HorizontalCenterLine;
    this.arrow = arrow;
    this.carouselBox = carouselBox;
    this.carouselDotsIndicator = carouselDotsIndicator;
    this.carouselViewPager = carouselViewPager;
    this.close = close;
    this.continueBtn = continueBtn;
    this.continueText = continueText;
    this.glareFrame = glareFrame;
    this.img = img;
    this.noPayment = noPayment;
    this.price = price;
    this.privacy = privacy;
    this.productBox = productBox;
    this.progressBar = progressBar;
    this.termBox = termBox;
    this.terms = terms;
    this.title = title;
    this.trialSwitch = trialSwitch;
    this.trialSwitchBox = trialSwitchBox;
    this.trialSwitchTitle = trialSwitchTitle;
  }

  /**
   * Narrows ViewBinding's root type to ConstraintLayout, so callers get the layout's top view
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container until it is added to one.
   */
  @NonNull
  public static FragmentPayWallV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayWallV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attachToParent is true. The parent still
    // supplies layout parameters for the root, but the root is only added in the next step, after
    // inflate returns.
    View root = inflater.inflate(LayoutIds.fragment_pay_wall_v5, parent, false);
    // Attaching needs a non-null parent. Calling with attachToParent true and parent null makes
    // parent.addView throw a NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding all 21 IDs, whether or not it
   * came from the inflate overloads above.
   */
  @NonNull
  public static FragmentPayWallV5Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can read the ID of the lookup
    // that failed. Every break comes right after id is set, which keeps id definitely assigned
    // there.
    int id;
    // A break out of this block skips the return and falls through to the exception below. Only a
    // run in which all lookups are non-null reaches the constructor.
    missingId: {
      id = ViewIds.HorizontalCenterLine;
      // Casting null is legal Java, so a missing view still reaches the null check. A view with
      // this ID but another class would throw ClassCastException here instead.
      Guideline HorizontalCenterLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (HorizontalCenterLine == null) {
        break missingId;
      }

      id = ViewIds.arrow;
      AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ViewIds.carouselBox;
      LinearLayoutCompat carouselBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (carouselBox == null) {
        break missingId;
      }

      id = ViewIds.carouselDotsIndicator;
      DotsIndicator carouselDotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (carouselDotsIndicator == null) {
        break missingId;
      }

      id = ViewIds.carouselViewPager;
      ViewPager2 carouselViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (carouselViewPager == null) {
        break missingId;
      }

      id = ViewIds.close;
      AppCompatTextView close = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.continueBtn;
      MaterialCardView continueBtn = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = ViewIds.continueText;
      MaterialTextView continueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = ViewIds.glareFrame;
      FrameLayout glareFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (glareFrame == null) {
        break missingId;
      }

      id = ViewIds.img;
      AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = ViewIds.noPayment;
      AppCompatTextView noPayment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noPayment == null) {
        break missingId;
      }

      id = ViewIds.price;
      AppCompatTextView price = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.privacy;
      TextView privacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = ViewIds.productBox;
      LinearLayoutCompat productBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (productBox == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.termBox;
      LinearLayoutCompat termBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (termBox == null) {
        break missingId;
      }

      id = ViewIds.terms;
      TextView terms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = ViewIds.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.trialSwitch;
      SwitchButton trialSwitch = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (trialSwitch == null) {
        break missingId;
      }

      id = ViewIds.trialSwitchBox;
      MaterialCardView trialSwitchBox = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (trialSwitchBox == null) {
        break missingId;
      }

      id = ViewIds.trialSwitchTitle;
      AppCompatTextView trialSwitchTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (trialSwitchTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // four AppCompatTextView ones, so the compiler would not notice two of them swapped.
      return new FragmentPayWallV5Binding((ConstraintLayout) rootView, HorizontalCenterLine, arrow,
          carouselBox, carouselDotsIndicator, carouselViewPager, close, continueBtn, continueText,
          glareFrame, img, noPayment, price, privacy, productBox, progressBar, termBox, terms, title,
          trialSwitch, trialSwitchBox, trialSwitchTitle);
    }
    // If HorizontalCenterLine and arrow exist but carouselBox does not, the third check breaks
    // with id still equal to ViewIds.carouselBox. getResourceName turns that into a name of the
    // form package:id/carouselBox, and the message is "Missing required view with ID: " followed
    // by that name. Only the first missing ID is reported, even when later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
