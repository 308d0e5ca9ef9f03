/*
 * Inflates the fragment_pay_wall_v4 layout, or wraps an existing view, and resolves 15 descendants
 * into public final fields for callers. The two inflate overloads hand their result to bind, and
 * bind is the only caller of the private constructor, so every binding holds 15 non-null views.
 * Lookups run in a fixed order, and the first missing ID aborts with a NullPointerException that
 * names it. The root ConstraintLayout is exposed through getRoot.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FragmentPayWallV4Binding implements ViewBinding {
    public final AppCompatImageView close;
    public final LinearLayoutCompat content;
    /**
     * contentBox is a ConstraintLayout found among the root's descendants, separate from rootView
     * even though they share a type; getRoot returns the outer one.
     */
    public final ConstraintLayout contentBox;
    public final MaterialCardView continueBtn;
    public final MaterialTextView continueText;
    public final FrameLayout glareFrame;
    public final AppCompatImageView img;
    public final AppCompatTextView noPayment;
    public final TextView premText;
    /**
     * premTextBox is found separately from premText, and bind requires both IDs.
     */
    public final FrameLayout premTextBox;
    public final TextView privacy;
    /**
     * A plain ProgressBar, unlike the ContentLoadingProgressBar in the V1 binding and the
     * CircularProgressIndicator in V3.
     */
    public final ProgressBar progressBar;
    private final ConstraintLayout rootView;
    public final LinearLayoutCompat termBox;
    public final TextView terms;
    public final MaterialTextView title;

    /**
     * The two ConstraintLayout parameters are the root first and contentBox second, and swapping
     * them would compile; the same holds for the two FrameLayouts, AppCompatImageViews,
     * MaterialTextViews and LinearLayoutCompats and the three TextViews.
     */
    private FragmentPayWallV4Binding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout2, MaterialCardView materialCardView, MaterialTextView materialTextView, FrameLayout frameLayout, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, TextView textView, FrameLayout frameLayout2, TextView textView2, ProgressBar progressBar, LinearLayoutCompat linearLayoutCompat2, TextView textView3, MaterialTextView materialTextView2) {
        this.rootView = constraintLayout;
        this.close = appCompatImageView;
        this.content = linearLayoutCompat;
        this.contentBox = constraintLayout2;
        this.continueBtn = materialCardView;
        this.continueText = materialTextView;
        this.glareFrame = frameLayout;
        this.img = appCompatImageView2;
        this.noPayment = appCompatTextView;
        this.premText = textView;
        this.premTextBox = frameLayout2;
        this.privacy = textView2;
        this.progressBar = progressBar;
        this.termBox = linearLayoutCompat2;
        this.terms = textView3;
        this.title = materialTextView2;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Walks the 15 IDs in alphabetical order of field name, close first and title last, and runs
     * each lookup only if the previous one returned non-null.
     */
    public static FragmentPayWallV4Binding bind(View view) {
        // id carries the ID under lookup; when a check fails it is left on that ID for the message
        // below.
        int id = ViewIds.close;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = ViewIds.content;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (linearLayoutCompat != null) {
                id = ViewIds.contentBox;
                // The search covers only descendants of view, so the root ConstraintLayout cannot
                // satisfy the contentBox ID itself; a nested view must carry it.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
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
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (appCompatImageView2 != null) {
                                    id = ViewIds.noPayment;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (appCompatTextView != null) {
                                        id = ViewIds.premText;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView != null) {
                                            id = ViewIds.premTextBox;
                                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                            if (frameLayout2 != null) {
                                                id = ViewIds.privacy;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView2 != null) {
                                                    id = ViewIds.progressBar;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                    if (progressBar != null) {
                                                        id = ViewIds.termBox;
                                                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                                        if (linearLayoutCompat2 != null) {
                                                            id = ViewIds.terms;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView3 != null) {
                                                                id = ViewIds.title;
                                                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                                if (materialTextView2 != null) {
                                                                    // view is cast, not looked up, to become rootView; a
                                                                    // root of any other class throws ClassCastException
                                                                    // here even after all 15 lookups succeeded.
                                                                    return new FragmentPayWallV4Binding((ConstraintLayout) view, appCompatImageView, linearLayoutCompat, constraintLayout, materialCardView, materialTextView, frameLayout, appCompatImageView2, appCompatTextView, textView, frameLayout2, textView2, progressBar, linearLayoutCompat2, textView3, materialTextView2);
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
        // Example: a layout missing only premTextBox passes the first nine checks, sets id to
        // premTextBox, fails that check, and reports that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Shortcut for inflating with no parent; the root gets no parent-based layout params and stays
     * detached.
     */
    public static FragmentPayWallV4Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup, because addView is called on it.
     */
    public static FragmentPayWallV4Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, which bind casts to
        // ConstraintLayout; with true the inflater would return viewGroup instead.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_pay_wall_v4, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
