/*
 * Holds the camera's capture modes as enum constants whose mutable flags are shared state. select
 * keeps selected on at most one constant, onPagesAdded hides every mode except the one that got
 * pages, and onPagesCleared shows them all again. Titles come from string resources through the
 * app context, so getTitle needs that context to be set up.
 */
package app.adapters;

import app.resources2.StringIds;
import splitties.init.AppCtxKt;

/**
 * The camera's capture modes, in the order of the mode list. The flags live on the shared enum
 * constants, so every adapter sees and changes the same selected and visible state.
 */
public enum DocumentType {
    Document(StringIds.lbl_document),
    CardID(StringIds.lbl_id),
    Passport(StringIds.lbl_passport),
    OCR(StringIds.lbl_ocr),
    QRCode(StringIds.lbl_qr_code);

    public final int titleRes;
    public boolean selected = false;
    public boolean visible = true;
    private boolean hasPages = false;

    DocumentType(int titleRes) {
        this.titleRes = titleRes;
    }

    public String getTitle() {
        return AppCtxKt.getAppCtx().getString(titleRes);
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Clears every constant first, so at most one mode is selected.
     */
    public void select() {
        for (DocumentType type : values()) {
            type.selected = false;
        }
        selected = true;
    }

    /**
     * Shows the mode as a plain title: the selection is cleared.
     */
    public void title() {
        // Only this constant changes, unlike select.
        selected = false;
    }

    /**
     * Shows the mode's item again.
     */
    public void icon() {
        visible = true;
    }

    public boolean hasNoPages() {
        return !hasPages;
    }

    /**
     * Once a page is captured in this mode, every other mode is hidden.
     */
    public void onPagesAdded() {
        // For example, pages captured as Passport leave only Passport visible; selected flags are
        // untouched.
        for (DocumentType type : values()) {
            type.visible = type == this;
        }
        hasPages = true;
    }

    /**
     * With no pages left, every mode can be picked again.
     */
    public void onPagesCleared() {
        // Selection is left as it is; only the visibility and page flags reset.
        for (DocumentType type : values()) {
            type.visible = true;
            type.hasPages = false;
        }
    }
}
