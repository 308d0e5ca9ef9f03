/*
 * A single-method contract. Its implementer fills in one FolderSelectDialogFragment's injected
 * fields when called.
 */
package app.dialog;

/**
 * Entry point the component calls to fill the injected fields of a FolderSelectDialogFragment.
 */
public interface FolderSelectDialogFragment_GeneratedInjector {
  void injectFolderSelectDialogFragment(FolderSelectDialogFragment folderSelectDialogFragment);
}
