/*
 * Holds typed references to the dialog_rename layout: a LinearLayout root, a TextInputEditText and
 * a TextInputLayout. inflate builds the tree from LayoutIds.dialog_rename and passes the root to
 * bind. bind finds both children by ID and throws before constructing if either is absent.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class DialogRenameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field names are camel-case forms of the ViewIds constants txt_input and txt_input_layout
     * that bind looks up.
     */
    @NonNull
    public final TextInputEditText txtInput;

    @NonNull
    public final TextInputLayout txtInputLayout;

    private DialogRenameBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText txtInput,
                                @NonNull TextInputLayout txtInputLayout) {
        this.rootView = rootView;
        this.txtInput = txtInput;
        this.txtInputLayout = txtInputLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialog_rename, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRenameBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID being sought when a break leaves the block. Example: if txt_input is
        // found but txt_input_layout is not, the message names txt_input_layout.
        missingId: {
            id = ViewIds.txt_input;
            TextInputEditText txtInput = ViewBindings.findChildViewById(rootView, id);
            if (txtInput == null) {
                break missingId;
            }

            id = ViewIds.txt_input_layout;
            TextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (txtInputLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a LinearLayout.
            return new DialogRenameBinding((LinearLayout) rootView, txtInput, txtInputLayout);
        }
        // Reached only by a break. getResourceName gives the package:type/name form of the missing
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
