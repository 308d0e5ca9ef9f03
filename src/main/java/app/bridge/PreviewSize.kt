package app.bridge

import android.util.Size

/** The size a page is brought to before the filter tiles draw it. */
val previewSize = Size(400, 400)
