/*
 * Holds typed references to the views of the dialog_offer_subs_1 layout. These are a
 * ConstraintLayout root, an AppCompatImageView, a MaterialCardView, a MaterialButton inside a
 * separately bound FrameLayout, and four AppCompatTextViews. inflate builds the tree from
 * LayoutIds.dialog_offer_subs_1 and passes the root to bind. bind runs eight lookups in order and
 * builds the binding only when all succeed, otherwise throwing with the first missing ID. The
 * fields are final and public, so callers set text and listeners on them directly.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class DialogOfferSubs1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final MaterialCardView contentBox;

    /**
     * continueBtn and continueBtnBox are separate lookups. Nothing here ties the button to the
     * FrameLayout, so each is reached and changed on its own.
     */
    @NonNull
    public final MaterialButton continueBtn;

    @NonNull
    public final FrameLayout continueBtnBox;

    /**
     * The four AppCompatTextView fields share one type, so only their IDs tell them apart. A
     * layout that swapped two of these IDs would still bind without error.
     */
    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView trialText;

    /**
     * Private: every instance comes from bind after all eight children are confirmed non-null.
     */
    private DialogOfferSubs1Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close,
                                    @NonNull MaterialCardView contentBox, @NonNull MaterialButton continueBtn,
                                    @NonNull FrameLayout continueBtnBox, @NonNull AppCompatTextView priceText,
                                    @NonNull AppCompatTextView text, @NonNull AppCompatTextView title,
                                    @NonNull AppCompatTextView trialText) {
        this.rootView = rootView;
        this.close = close;
        this.contentBox = contentBox;
        this.continueBtn = continueBtn;
        this.continueBtnBox = continueBtnBox;
        this.priceText = priceText;
        this.text = text;
        this.title = title;
        this.trialText = trialText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOfferSubs1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOfferSubs1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is forced to false here, so the inflater returns the new root and not
        // parent. Attaching is left to the addView step, which throws if parent is null.
        View root = inflater.inflate(LayoutIds.dialog_offer_subs_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOfferSubs1Binding bind(@NonNull View rootView) {
        int id;
        // The block is left by a break with id still set to the failing lookup. Example: if close,
        // contentBox and continueBtn are found but continueBtnBox is missing, id is
        // ViewIds.continueBtnBox. The four text views after it are then never searched.
        missingId: {
            id = ViewIds.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = ViewIds.contentBox;
            MaterialCardView contentBox = ViewBindings.findChildViewById(rootView, id);
            if (contentBox == null) {
                break missingId;
            }

            id = ViewIds.continueBtn;
            MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
            if (continueBtn == null) {
                break missingId;
            }

            id = ViewIds.continueBtnBox;
            FrameLayout continueBtnBox = ViewBindings.findChildViewById(rootView, id);
            if (continueBtnBox == null) {
                break missingId;
            }

            id = ViewIds.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewIds.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = ViewIds.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.trialText;
            AppCompatTextView trialText = ViewBindings.findChildViewById(rootView, id);
            if (trialText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
            return new DialogOfferSubs1Binding((ConstraintLayout) rootView, close, contentBox, continueBtn,
                    continueBtnBox, priceText, text, title, trialText);
        }
        // getResourceName converts the numeric id into its package:type/name string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
