/*
 * Callbacks that the document page grid uses to reach its host screen.
 */
package app.adapters

/**
 * The screen that shows a document's page grid (DocumentsActivity): the grid's footer cell asks it
 * to add pages (into the document's folder, its BaseImportActivity.getDir()).
 */
interface DocImageHost {
    fun onFileChanged()

    fun onCameraClick()
}
