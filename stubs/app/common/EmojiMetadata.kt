// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.common

import android.graphics.Typeface

class EmojiMetadata(val typeface: Typeface, val metadata: Any?)
