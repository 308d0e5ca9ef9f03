/*
 * When invoked, passes a save failure's exception on to the compressor's listener.
 */
package app.convert

class SaveFailedCoroutine(private val increaser: WatermarkedImageCompressor, private val e: Exception) {

    suspend operator fun invoke() {
        increaser.listener.onError(e)
    }
}
