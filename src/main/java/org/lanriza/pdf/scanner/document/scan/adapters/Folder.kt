/*
 * Holds a photo folder's path, cover image path and photo count.
 */
package org.lanriza.pdf.scanner.document.scan.adapters

data class Folder(val path: String, val coverPath: String, val photoCount: Int) {
    /**
     * Takes the text after the last '/', so "/sdcard/Scans" gives "Scans", and a path without '/'
     * is returned whole.
     */
    val folderName = path.substringAfterLast('/')
}
