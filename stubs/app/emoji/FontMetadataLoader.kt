// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.emoji

import android.content.Context
import androidx.core.provider.FontsContractCompat
import app.common.EmojiMetadata

abstract class FontMetadataLoader(val context: Context) {
    val lock = Any()
    var callback: Callback? = null

    abstract fun retrieveFontInfo(): FontsContractCompat.FontInfo

    abstract fun cleanUp()

    interface Callback {
        fun onLoaded(metadata: EmojiMetadata)
        fun onFailed(throwable: Throwable)
    }
}
