/*
 * Holds typed references to the views of the dialog_new_tool_request layout. These are a
 * ConstraintLayout root, a ChipGroup with five Chip fields, an AppCompatImageView, an
 * AppCompatEditText, two AppCompatTextViews and a MaterialButton. inflate creates the tree from
 * LayoutIds.dialog_new_tool_request and gives the root to bind. bind performs eleven lookups in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. Only after all
 * eleven succeed does it build the binding, whose fields never change afterwards.
 */
package org.lanriza.pdf.scanner.document.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class DialogNewToolRequestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * chipBox and the five chips are found independently by ID. bind does not check that each chip
     * is a child of chipBox, only that each ID exists under rootView.
     */
    @NonNull
    public final ChipGroup chipBox;

    @NonNull
    public final Chip chipCustomWatermark;

    @NonNull
    public final Chip chipEditPdf;

    @NonNull
    public final Chip chipOthers;

    @NonNull
    public final Chip chipPdfToPpt;

    @NonNull
    public final Chip chipPrint;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final MaterialButton submit;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Private, so the only path to an instance is bind, which passes each argument only after its
     * null check.
     */
    private DialogNewToolRequestBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipBox,
                                        @NonNull Chip chipCustomWatermark, @NonNull Chip chipEditPdf,
                                        @NonNull Chip chipOthers, @NonNull Chip chipPdfToPpt,
                                        @NonNull Chip chipPrint, @NonNull AppCompatImageView close,
                                        @NonNull AppCompatEditText editText, @NonNull AppCompatTextView subTitle,
                                        @NonNull MaterialButton submit, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.chipBox = chipBox;
        this.chipCustomWatermark = chipCustomWatermark;
        this.chipEditPdf = chipEditPdf;
        this.chipOthers = chipOthers;
        this.chipPdfToPpt = chipPdfToPpt;
        this.chipPrint = chipPrint;
        this.close = close;
        this.editText = editText;
        this.subTitle = subTitle;
        this.submit = submit;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no container from which to create layout params
     * for the root.
     */
    @NonNull
    public static DialogNewToolRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewToolRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent is used only for layout params, and attachToRoot is false, so the inflater
        // returns the new root that bind expects.
        View root = inflater.inflate(LayoutIds.dialog_new_tool_request, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewToolRequestBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. A layout lacking only title passes the first ten
        // checks and breaks with id equal to ViewIds.title. A layout lacking chipBox breaks at the
        // first check, and no chip is searched.
        int id;
        missingId: {
            id = ViewIds.chipBox;
            ChipGroup chipBox = ViewBindings.findChildViewById(rootView, id);
            if (chipBox == null) {
                break missingId;
            }

            id = ViewIds.chipCustomWatermark;
            Chip chipCustomWatermark = ViewBindings.findChildViewById(rootView, id);
            if (chipCustomWatermark == null) {
                break missingId;
            }

            id = ViewIds.chipEditPdf;
            Chip chipEditPdf = ViewBindings.findChildViewById(rootView, id);
            if (chipEditPdf == null) {
                break missingId;
            }

            id = ViewIds.chipOthers;
            Chip chipOthers = ViewBindings.findChildViewById(rootView, id);
            if (chipOthers == null) {
                break missingId;
            }

            id = ViewIds.chipPdfToPpt;
            Chip chipPdfToPpt = ViewBindings.findChildViewById(rootView, id);
            if (chipPdfToPpt == null) {
                break missingId;
            }

            id = ViewIds.chipPrint;
            Chip chipPrint = ViewBindings.findChildViewById(rootView, id);
            if (chipPrint == null) {
                break missingId;
            }

            id = ViewIds.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // The lookup is generic, so a view of a different class under this ID fails the
            // assignment with ClassCastException rather than reaching the null check.
            id = ViewIds.editText;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = ViewIds.subTitle;
            AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = ViewIds.submit;
            MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = ViewIds.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DialogNewToolRequestBinding((ConstraintLayout) rootView, chipBox,
                    chipCustomWatermark, chipEditPdf, chipOthers, chipPdfToPpt, chipPrint, close, editText,
                    subTitle, submit, title);
        }
        // getResourceName returns the full package:type/name string. It throws
        // Resources.NotFoundException instead if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
