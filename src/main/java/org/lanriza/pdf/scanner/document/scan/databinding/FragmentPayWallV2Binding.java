/*
 * Inflates the fragment_pay_wall_v2 layout, or wraps an already inflated view, and resolves 13 of
 * its descendants into public final fields. Both inflate overloads end in bind, and bind alone
 * calls the private constructor, so a binding exists only when all 13 views were found; otherwise
 * a NullPointerException names the first missing ID. getRoot returns the ConstraintLayout that was
 * passed to bind.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FragmentPayWallV2Binding implements ViewBinding {
    /**
     * PremAccessBox and Text are bound from the IDs _prem_access_box and _text; the leading
     * underscore of the resource name does not appear in the field name.
     */
    public final LinearLayoutCompat PremAccessBox;
    public final TextView Text;
    public final LinearLayoutCompat btnBox;
    /**
     * Declared as android.widget.GridLayout, not the AndroidX class, so the layout must use that
     * exact class for the cast in bind to succeed.
     */
    public final GridLayout categoryContainer;
    public final ImageView close;
    public final MaterialCardView continueBtn;
    public final MaterialTextView continueText;
    public final FrameLayout glareFrame;
    public final TextView premText;
    public final TextView privacy;
    /**
     * A plain ProgressBar here, unlike the V1 binding's ContentLoadingProgressBar.
     */
    public final ProgressBar progressBar;
    private final ConstraintLayout rootView;
    public final LinearLayoutCompat termBox;
    public final TextView terms;

    /**
     * Parameter order must follow the call in bind; three LinearLayoutCompat and four TextView
     * parameters share types, so misordering them would compile and swap the views.
     */
    private FragmentPayWallV2Binding(ConstraintLayout constraintLayout, LinearLayoutCompat linearLayoutCompat, TextView textView, LinearLayoutCompat linearLayoutCompat2, GridLayout gridLayout, ImageView imageView, MaterialCardView materialCardView, MaterialTextView materialTextView, FrameLayout frameLayout, TextView textView2, TextView textView3, ProgressBar progressBar, LinearLayoutCompat linearLayoutCompat3, TextView textView4) {
        this.rootView = constraintLayout;
        this.PremAccessBox = linearLayoutCompat;
        this.Text = textView;
        this.btnBox = linearLayoutCompat2;
        this.categoryContainer = gridLayout;
        this.close = imageView;
        this.continueBtn = materialCardView;
        this.continueText = materialTextView;
        this.glareFrame = frameLayout;
        this.premText = textView2;
        this.privacy = textView3;
        this.progressBar = progressBar;
        this.termBox = linearLayoutCompat3;
        this.terms = textView4;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the 13 IDs in a fixed order, from _prem_access_box to terms, with one nested null
     * check per view; the first null stops the chain, and each cast throws ClassCastException if
     * the found view has another class.
     */
    public static FragmentPayWallV2Binding bind(View view) {
        // Tracks the ID currently being looked up; after a failed check it still holds that ID for
        // the exception message.
        int id = ViewIds._prem_access_box;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
        if (linearLayoutCompat != null) {
            id = ViewIds._text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ViewIds.btnBox;
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                if (linearLayoutCompat2 != null) {
                    id = ViewIds.categoryContainer;
                    GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(view, id);
                    if (gridLayout != null) {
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
                                        id = ViewIds.premText;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            id = ViewIds.privacy;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView3 != null) {
                                                id = ViewIds.progressBar;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                if (progressBar != null) {
                                                    id = ViewIds.termBox;
                                                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayoutCompat3 != null) {
                                                        id = ViewIds.terms;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView4 != null) {
                                                            // view itself becomes the root, so it must be a
                                                            // ConstraintLayout; only its descendants were
                                                            // searched for the 13 IDs.
                                                            return new FragmentPayWallV2Binding((ConstraintLayout) view, linearLayoutCompat, textView, linearLayoutCompat2, gridLayout, imageView, materialCardView, materialTextView, frameLayout, textView2, textView3, progressBar, linearLayoutCompat3, textView4);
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
        // Example: if the layout lacks categoryContainer, the three earlier lookups pass, id is
        // set to categoryContainer, that check fails, and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Detached inflation: the returned tree has no parent, and the caller must attach it.
     */
    public static FragmentPayWallV2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true, since addView is called on it.
     */
    public static FragmentPayWallV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's own root, which bind's
        // ConstraintLayout cast expects; the parent, when given, still supplies layout params.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_pay_wall_v2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
