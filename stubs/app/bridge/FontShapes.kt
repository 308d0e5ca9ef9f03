// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.bridge

import android.content.Context
import android.net.Uri
import java.nio.ByteBuffer

object FontFiles {
    fun mapFont(context: Context, uri: Uri): ByteBuffer? = null
}

object MetadataReader {
    fun read(buffer: ByteBuffer): Any? = null
}

object TraceNames {
    fun truncate(name: String): String = name
}
