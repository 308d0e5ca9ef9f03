// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.typeface

import android.content.Context
import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

object TypefaceFactory {
    val impl = Impl()

    class Impl {
        fun createFromFonts(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? = null
    }
}
