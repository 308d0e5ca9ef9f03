/*
 * When invoked, reports a finished output file and its type to the compressor's listener.
 */
package app.convert

import java.io.File

class SaveDocxFinisher(
    private val increaser: WatermarkedImageCompressor,
    private val file: File,
    private val type: Int
) {

    suspend operator fun invoke() {
        increaser.listener.onPdfCreated(file, type)
    }
}
