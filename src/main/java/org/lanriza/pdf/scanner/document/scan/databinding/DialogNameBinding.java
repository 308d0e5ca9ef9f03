/*
 * Holds typed references to the views of the dialog_name layout: a ConstraintLayout root, two
 * MaterialButton controls, a TextInputEditText, a TextInputLayout and a Toolbar. inflate builds
 * the tree from LayoutIds.dialog_name and hands the root to bind, the only place instances are
 * made. bind resolves each child by its ViewIds constant and throws if one is absent, so a
 * returned binding has every field non-null.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class DialogNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancel;

    @NonNull
    public final MaterialButton confirmBtn;

    /**
     * editText and input are looked up separately. bind does not check that editText sits inside
     * input, only that both IDs are found under rootView.
     */
    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final TextInputLayout input;

    @NonNull
    public final Toolbar toolbar;

    private DialogNameBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancel,
                              @NonNull MaterialButton confirmBtn, @NonNull TextInputEditText editText,
                              @NonNull TextInputLayout input, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirmBtn = confirmBtn;
        this.editText = editText;
        this.input = input;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested, so the result is the
        // new root rather than parent. Attaching is done afterwards by addView, which needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.dialog_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNameBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view being
        // sought, skipping the rest. Example: if cancel and confirmBtn are found but editText is
        // missing, the exception names ViewIds.editText, and input and toolbar are not searched.
        missingId: {
            id = ViewIds.cancel;
            MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = ViewIds.confirmBtn;
            MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = ViewIds.editText;
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = ViewIds.input;
            TextInputLayout input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new DialogNameBinding((ConstraintLayout) rootView, cancel, confirmBtn, editText, input,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
