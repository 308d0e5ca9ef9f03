/*
 * Holds typed references to the dialog_progress layout: a LinearLayoutCompat root, a
 * LinearProgressIndicator and an AppCompatTextView title. inflate builds the tree from
 * LayoutIds.dialog_progress and gives the root to bind, the only creator of instances. bind
 * requires both children and throws a NullPointerException naming the first one it cannot find.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class DialogProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final AppCompatTextView title;

    private DialogProgressBinding(@NonNull LinearLayoutCompat rootView,
                                  @NonNull LinearProgressIndicator progress, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.progress = progress;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * No parent is given and attachToParent is false, so no layout params come from a container.
     */
    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialog_progress, parent, false);
        // addView runs only when attachToParent is true, and parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order inside a labeled block. If progress is missing, the block
        // exits at the first check with id at ViewIds.progress, and title is never searched.
        missingId: {
            id = ViewIds.progress;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = ViewIds.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the top view is not a LinearLayoutCompat.
            return new DialogProgressBinding((LinearLayoutCompat) rootView, progress, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
