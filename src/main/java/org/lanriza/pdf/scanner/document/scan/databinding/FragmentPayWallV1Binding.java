/*
 * Inflates the fragment_pay_wall_v1 layout, or takes an already inflated view, and resolves 17 of
 * its descendant views into public final fields so callers need no ID lookups of their own. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * instance holds views that were all found. bind fails fast with a NullPointerException naming the
 * first missing ID. The root is exposed through getRoot as a ConstraintLayout, and an instance
 * holds no state beyond these view references.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Once constructed, each field points at a view inside the tree returned by getRoot, so the
 * references stay meaningful only while the caller keeps that tree; nothing here clears them.
 */
public final class FragmentPayWallV1Binding implements ViewBinding {
    /**
     * Field names follow the IDs looked up in bind, but not always literally: appName, iconsLayout
     * and textHeader come from app_name, icons_layout and text_header.
     */
    public final Guideline HorizontalCenterLine;
    public final TextView appName;
    public final ImageView close;
    public final MaterialCardView continueBtn;
    public final MaterialTextView continueText;
    public final FrameLayout glareFrame;
    /**
     * The names are offset here: this field holds the view with ID guideline and guideline2 below
     * holds ID guideline2, while inside bind and the constructor their local variables are called
     * guideline2 and guideline3.
     */
    public final Guideline guideline;
    public final Guideline guideline2;
    public final ImageView iconsLayout;
    public final ImageView img;
    public final AppCompatTextView noPayment;
    public final TextView premText;
    public final TextView privacy;
    /**
     * Declared as ContentLoadingProgressBar, unlike the same-named field in the V2, V3 and V4
     * bindings, so code shared across these variants cannot rely on one progress bar type.
     */
    public final ContentLoadingProgressBar progressBar;
    /**
     * Private and reachable only through getRoot; bind stores the very view it was given, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LinearLayoutCompat termBox;
    public final TextView terms;
    public final TextView textHeader;

    /**
     * Arguments are positional and must match the order used in bind; three Guidelines, three
     * ImageViews and five TextViews share types, so a swapped pair would still compile and bind
     * the wrong views.
     */
    private FragmentPayWallV1Binding(ConstraintLayout constraintLayout, Guideline guideline, TextView textView, ImageView imageView, MaterialCardView materialCardView, MaterialTextView materialTextView, FrameLayout frameLayout, Guideline guideline2, Guideline guideline3, ImageView imageView2, ImageView imageView3, AppCompatTextView appCompatTextView, TextView textView2, TextView textView3, ContentLoadingProgressBar contentLoadingProgressBar, LinearLayoutCompat linearLayoutCompat, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.HorizontalCenterLine = guideline;
        this.appName = textView;
        this.close = imageView;
        this.continueBtn = materialCardView;
        this.continueText = materialTextView;
        this.glareFrame = frameLayout;
        this.guideline = guideline2;
        this.guideline2 = guideline3;
        this.iconsLayout = imageView2;
        this.img = imageView3;
        this.noPayment = appCompatTextView;
        this.premText = textView2;
        this.privacy = textView3;
        this.progressBar = contentLoadingProgressBar;
        this.termBox = linearLayoutCompat;
        this.terms = textView4;
        this.textHeader = textView5;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
     * without a cast.
     */
    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks the 17 IDs one after another in a fixed order and returns a binding only when every
     * lookup is non-null; each cast also throws ClassCastException if a view with that ID has
     * another class. The order decides which ID is reported when several are missing: if both
     * close and terms are absent, the message names close because it is checked first.
     */
    public static FragmentPayWallV1Binding bind(View view) {
        // id is reassigned before each lookup, so when a check fails and control falls out of the
        // nested ifs, it still holds the ID that was not found and the exception below can name
        // it.
        int id = ViewIds.HorizontalCenterLine;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
        if (guideline != null) {
            id = ViewIds.app_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ViewIds.close;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = ViewIds.continueBtn;
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                    if (materialCardView != null) {
                        id = ViewIds.continueText;
                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                        if (materialTextView != null) {
                            id = ViewIds.glareFrame;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                id = ViewIds.guideline;
                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
                                if (guideline2 != null) {
                                    id = ViewIds.guideline2;
                                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, id);
                                    if (guideline3 != null) {
                                        id = ViewIds.icons_layout;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageView2 != null) {
                                            id = ViewIds.img;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageView3 != null) {
                                                id = ViewIds.noPayment;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (appCompatTextView != null) {
                                                    id = ViewIds.premText;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView2 != null) {
                                                        id = ViewIds.privacy;
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView3 != null) {
                                                            id = ViewIds.progressBar;
                                                            ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, id);
                                                            if (contentLoadingProgressBar != null) {
                                                                id = ViewIds.termBox;
                                                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                                                if (linearLayoutCompat != null) {
                                                                    id = ViewIds.terms;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView4 != null) {
                                                                        id = ViewIds.text_header;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView5 != null) {
                                                                            // The root is cast rather than searched for, so view
                                                                            // itself must be a ConstraintLayout;
                                                                            // findChildViewById only looks among its
                                                                            // descendants.
                                                                            return new FragmentPayWallV1Binding((ConstraintLayout) view, guideline, textView, imageView, materialCardView, materialTextView, frameLayout, guideline2, guideline3, imageView2, imageView3, appCompatTextView, textView2, textView3, contentLoadingProgressBar, linearLayoutCompat, textView4, textView5);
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
        // Reached only after a failed lookup; getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Produces a detached tree: with no parent, the root gets no parent-derived layout params, and
     * the caller must add it to a container itself.
     */
    public static FragmentPayWallV1Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false, because the attach step calls
     * addView on it.
     */
    public static FragmentPayWallV1Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params suited
        // to that parent while still returning the layout's own root instead of the parent, which
        // bind needs for its ConstraintLayout cast.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_pay_wall_v1, viewGroup, false);
        // Attaching happens before bind, so if bind then throws, the view stays added to
        // viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
