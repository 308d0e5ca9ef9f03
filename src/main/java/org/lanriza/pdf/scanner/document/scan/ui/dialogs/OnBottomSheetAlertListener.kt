/*
 * Callbacks for reporting a file change, a name request and three naming errors.
 */
package org.lanriza.pdf.scanner.document.scan.ui.dialogs

interface OnBottomSheetAlertListener {
    fun onFileChanged()
    fun onRequireName(dirName: String)

    fun showErrorWithNewFileName()
    fun showErrorNameAlreadyExist()
    fun showErrorEmptyString()
}
