/*
 * Entry point the component calls to inject a FolderSelectionDialog's fields.
 */
package app.dialog;

public interface FolderSelectionDialog_GeneratedInjector {
    void injectFolderSelectionDialog(FolderSelectionDialog folderSelectionDialog);
}
