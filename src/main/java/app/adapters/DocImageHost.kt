package app.adapters

/**
 * The screen that shows a document's page grid (DocumentsActivity): the grid's footer cell asks it
 * to add pages, and it knows the document's folder.
 */
interface DocImageHost {
    fun currentPath(): String?

    fun parentPath(): String

    fun onFileChanged()

    fun onCameraClick()
}
