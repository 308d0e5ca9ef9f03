/*
 * Pairs a lang string with a name; equality compares both fields.
 */
package org.lanriza.pdf.scanner.document.scan.utils

data class LangItem(
    val lang: String,
    val name: String
)
