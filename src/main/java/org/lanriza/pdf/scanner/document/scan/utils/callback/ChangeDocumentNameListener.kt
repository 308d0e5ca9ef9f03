/*
 * Declares the callback that receives the new name after a document rename succeeds.
 */
package org.lanriza.pdf.scanner.document.scan.utils.callback

interface ChangeDocumentNameListener {
    fun onNameChanged(newName: String)
}
