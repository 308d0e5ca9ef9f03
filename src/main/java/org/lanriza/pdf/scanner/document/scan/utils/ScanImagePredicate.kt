/*
 * Accepts only non-directory files with a jpg extension (any case) whose name does not contain
 * "preview.png" (any case).
 */
package org.lanriza.pdf.scanner.document.scan.utils

import java.io.File

object ScanImagePredicate : (File) -> Boolean {

    override fun invoke(file: File): Boolean =
        file.name.contains("preview.png", true).not()
                && file.extension.equals("jpg", true)
                && file.isDirectory.not()
}
