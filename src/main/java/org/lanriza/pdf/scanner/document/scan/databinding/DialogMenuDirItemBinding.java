/*
 * Holds typed references to the views of the dialog_menu_dir_item layout: a LinearLayout root,
 * seven MaterialTextView actions, and a nested ItemDocumentBinding for the embedded item view. The
 * constructor is private, so instances come only from inflate or bind. inflate builds the view
 * tree from LayoutIds.dialog_menu_dir_item and passes the root to bind. bind looks up every child
 * by its ViewIds constant and throws before constructing if any is absent. Every field is assigned
 * once and never changes.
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

import com.google.android.material.textview.MaterialTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class DialogMenuDirItemBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot to meet the ViewBinding contract. The cast in bind
     * requires the layout's top view to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialTextView btnDelete;

    @NonNull
    public final MaterialTextView btnExport;

    @NonNull
    public final MaterialTextView btnLock;

    @NonNull
    public final MaterialTextView btnPrint;

    @NonNull
    public final MaterialTextView btnRename;

    @NonNull
    public final MaterialTextView btnShare;

    /**
     * This is a second binding over the included item view rather than a view, so the item's own
     * children are reached as fields of item.
     */
    @NonNull
    public final ItemDocumentBinding item;

    @NonNull
    public final MaterialTextView moveTo;

    private DialogMenuDirItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView btnDelete,
                                     @NonNull MaterialTextView btnExport, @NonNull MaterialTextView btnLock,
                                     @NonNull MaterialTextView btnPrint, @NonNull MaterialTextView btnRename,
                                     @NonNull MaterialTextView btnShare, @NonNull ItemDocumentBinding item,
                                     @NonNull MaterialTextView moveTo) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnExport = btnExport;
        this.btnLock = btnLock;
        this.btnPrint = btnPrint;
        this.btnRename = btnRename;
        this.btnShare = btnShare;
        this.item = item;
        this.moveTo = moveTo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMenuDirItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMenuDirItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the real parent with attachToRoot false lets the inflater build layout params
        // from parent. It also returns the new root rather than parent, which bind needs.
        View root = inflater.inflate(LayoutIds.dialog_menu_dir_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMenuDirItemBinding bind(@NonNull View rootView) {
        // id always holds the ID being sought, so after a break it names the missing view.
        // Example: if btnDelete and btnExport are found but btnLock is not, id stays at
        // ViewIds.btnLock and the message names that resource. btnPrint and the later views are
        // never searched.
        int id;
        missingId: {
            id = ViewIds.btnDelete;
            MaterialTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = ViewIds.btnExport;
            MaterialTextView btnExport = ViewBindings.findChildViewById(rootView, id);
            if (btnExport == null) {
                break missingId;
            }

            id = ViewIds.btnLock;
            MaterialTextView btnLock = ViewBindings.findChildViewById(rootView, id);
            if (btnLock == null) {
                break missingId;
            }

            id = ViewIds.btnPrint;
            MaterialTextView btnPrint = ViewBindings.findChildViewById(rootView, id);
            if (btnPrint == null) {
                break missingId;
            }

            id = ViewIds.btnRename;
            MaterialTextView btnRename = ViewBindings.findChildViewById(rootView, id);
            if (btnRename == null) {
                break missingId;
            }

            id = ViewIds.btnShare;
            MaterialTextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = ViewIds.item;
            View item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }
            // Binding of the item view's children is delegated to ItemDocumentBinding.bind. Only
            // the presence of the item view itself is checked here.
            ItemDocumentBinding binditem = ItemDocumentBinding.bind(item);

            id = ViewIds.moveTo;
            MaterialTextView moveTo = ViewBindings.findChildViewById(rootView, id);
            if (moveTo == null) {
                break missingId;
            }

            return new DialogMenuDirItemBinding((LinearLayout) rootView, btnDelete, btnExport, btnLock,
                    btnPrint, btnRename, btnShare, binditem, moveTo);
        }
        // Reached only by a break. getResourceName turns the numeric ID into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
