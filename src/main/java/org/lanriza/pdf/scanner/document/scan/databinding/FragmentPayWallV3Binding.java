/*
 * Inflates the fragment_pay_wall_v3 layout, or wraps an existing view, and resolves 18 descendant
 * views, including a SwitchButton from the com.kyleduo.switchbutton library, into public final
 * fields. Both inflate overloads route through bind, which does one lookup per ID in a fixed order
 * and constructs the binding only when all succeed. A missing view ends the chain with a
 * NullPointerException naming its resource ID, and a view of the wrong class ends it with a
 * ClassCastException. getRoot hands back the same ConstraintLayout that bind received.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.kyleduo.switchbutton.SwitchButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Holds only view references; its fields never change after construction and point into the tree
 * returned by getRoot.
 */
public final class FragmentPayWallV3Binding implements ViewBinding {
    public final Guideline HorizontalCenterLine;
    /**
     * arrow, close and img share the type AppCompatImageView and differ only by the ID used to
     * find them in bind.
     */
    public final AppCompatImageView arrow;
    public final AppCompatImageView close;
    public final LinearLayoutCompat content;
    public final MaterialCardView continueBtn;
    public final MaterialTextView continueText;
    public final FrameLayout glareFrame;
    public final AppCompatImageView img;
    public final AppCompatTextView noPayment;
    public final TextView privacy;
    public final LinearLayoutCompat productBox;
    /**
     * Declared as the Material CircularProgressIndicator, a different type from the same-named
     * field in the V1, V2 and V4 bindings.
     */
    public final CircularProgressIndicator progressBar;
    private final ConstraintLayout rootView;
    public final LinearLayoutCompat termBox;
    public final TextView terms;
    public final MaterialTextView title;
    /**
     * The layout must place this exact class at the trialSwitch ID; a standard Android switch
     * there would fail the cast in bind.
     */
    public final SwitchButton trialSwitch;
    /**
     * A second MaterialCardView besides continueBtn; in the constructor the two are told apart
     * only by position.
     */
    public final MaterialCardView trialSwitchBox;
    public final AppCompatTextView trialSwitchTitle;

    /**
     * Takes 19 positional parameters in which three AppCompatImageViews, three LinearLayoutCompats
     * and pairs of MaterialCardView, MaterialTextView, AppCompatTextView and TextView share types,
     * so the argument order in bind must match this list exactly or views get swapped without a
     * compile error.
     */
    private FragmentPayWallV3Binding(ConstraintLayout constraintLayout, Guideline guideline, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayoutCompat linearLayoutCompat, MaterialCardView materialCardView, MaterialTextView materialTextView, FrameLayout frameLayout, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView, TextView textView, LinearLayoutCompat linearLayoutCompat2, CircularProgressIndicator circularProgressIndicator, LinearLayoutCompat linearLayoutCompat3, TextView textView2, MaterialTextView materialTextView2, SwitchButton switchButton, MaterialCardView materialCardView2, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.HorizontalCenterLine = guideline;
        this.arrow = appCompatImageView;
        this.close = appCompatImageView2;
        this.content = linearLayoutCompat;
        this.continueBtn = materialCardView;
        this.continueText = materialTextView;
        this.glareFrame = frameLayout;
        this.img = appCompatImageView3;
        this.noPayment = appCompatTextView;
        this.privacy = textView;
        this.productBox = linearLayoutCompat2;
        this.progressBar = circularProgressIndicator;
        this.termBox = linearLayoutCompat3;
        this.terms = textView2;
        this.title = materialTextView2;
        this.trialSwitch = switchButton;
        this.trialSwitchBox = materialCardView2;
        this.trialSwitchTitle = appCompatTextView2;
    }

    /**
     * Overrides ViewBinding's View-returning method with a ConstraintLayout return type, so
     * callers need no cast.
     */
    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Runs 18 lookups, from HorizontalCenterLine to trialSwitchTitle, each nested inside the
     * previous null check, so one failure is reported and the views after it are never looked up.
     * For a layout missing both productBox and title, the message names productBox, the earlier of
     * the two in this order.
     */
    public static FragmentPayWallV3Binding bind(View view) {
        // id is the one piece of state shared between the lookup chain and the throw below; each
        // step overwrites it before searching.
        int id = ViewIds.HorizontalCenterLine;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guideline != null) {
            id = ViewIds.arrow;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = ViewIds.close;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView2 != null) {
                    id = ViewIds.content;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                    if (linearLayoutCompat != null) {
                        id = ViewIds.continueBtn;
                        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                        if (materialCardView != null) {
                            id = ViewIds.continueText;
                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                            if (materialTextView != null) {
                                id = ViewIds.glareFrame;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameLayout != null) {
                                    id = ViewIds.img;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (appCompatImageView3 != null) {
                                        id = ViewIds.noPayment;
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (appCompatTextView != null) {
                                            id = ViewIds.privacy;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                id = ViewIds.productBox;
                                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                                if (linearLayoutCompat2 != null) {
                                                    id = ViewIds.progressBar;
                                                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
                                                    if (circularProgressIndicator != null) {
                                                        id = ViewIds.termBox;
                                                        LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                                        if (linearLayoutCompat3 != null) {
                                                            id = ViewIds.terms;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView2 != null) {
                                                                id = ViewIds.title;
                                                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                if (materialTextView2 != null) {
                                                                    id = ViewIds.trialSwitch;
                                                                    SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(view, id);
                                                                    if (switchButton != null) {
                                                                        id = ViewIds.trialSwitchBox;
                                                                        MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                                                        if (materialCardView2 != null) {
                                                                            id = ViewIds.trialSwitchTitle;
                                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (appCompatTextView2 != null) {
                                                                                // Reached only when all 18 lookups returned
                                                                                // non-null; view is cast to ConstraintLayout rather
                                                                                // than searched for, because the search covers
                                                                                // descendants only.
                                                                                return new FragmentPayWallV3Binding((ConstraintLayout) view, guideline, appCompatImageView, appCompatImageView2, linearLayoutCompat, materialCardView, materialTextView, frameLayout, appCompatImageView3, appCompatTextView, textView, linearLayoutCompat2, circularProgressIndicator, linearLayoutCompat3, textView2, materialTextView2, switchButton, materialCardView2, appCompatTextView2);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Falling out of any nested if lands here with id still set to the failed lookup's ID, and
        // getResourceName renders it as a package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Same as the three-argument overload with no parent and no attach, leaving the caller to add
     * the returned root somewhere.
     */
    public static FragmentPayWallV3Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The caller must pass a non-null viewGroup whenever attachToParent is true.
     */
    public static FragmentPayWallV3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout root, not
        // viewGroup; viewGroup, when given, only shapes the root's layout params.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_pay_wall_v3, viewGroup, false);
        // The view is added before bind runs, so if bind then throws, the view stays in viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
