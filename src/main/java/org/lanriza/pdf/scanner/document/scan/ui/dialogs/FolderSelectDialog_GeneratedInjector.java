package org.lanriza.pdf.scanner.document.scan.ui.dialogs;

/**
 * Declares one method that a component implements to fill a FolderSelectDialog's dependencies.
 */
public interface FolderSelectDialog_GeneratedInjector {
  void injectFolderSelectDialog(FolderSelectDialog folderSelectDialog);
}
