/*
 * Holds typed references to the dialog_ocr_blank layout, a LinearLayoutCompat root and a single
 * MaterialButton, positiveBtn. inflate builds the tree from LayoutIds.dialog_ocr_blank and hands
 * the root to bind, the only creator of instances.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class DialogOcrBlankBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton positiveBtn;

    private DialogOcrBlankBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton positiveBtn) {
        this.rootView = rootView;
        this.positiveBtn = positiveBtn;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOcrBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOcrBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialog_ocr_blank, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOcrBlankBinding bind(@NonNull View rootView) {
        // With only one required view, bind checks it directly and throws at once. It does not
        // need the labeled block used when several IDs must be tracked.
        int id = ViewIds.positiveBtn;
        MaterialButton positiveBtn = ViewBindings.findChildViewById(rootView, id);
        if (positiveBtn == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout's top view is not a LinearLayoutCompat.
        return new DialogOcrBlankBinding((LinearLayoutCompat) rootView, positiveBtn);
    }
}
