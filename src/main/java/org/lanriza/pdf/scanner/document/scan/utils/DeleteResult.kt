/*
 * Three outcomes a delete can report: deleted, not found, or error.
 */
package org.lanriza.pdf.scanner.document.scan.utils

enum class DeleteResult {
    DELETED,
    NOT_FOUND,
    ERROR
}
