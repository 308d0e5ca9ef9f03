/*
 * Converts between strings and values described by a Serializer. Reading picks the plain or
 * extended reader from config.useExtendedReader, parses, then rejects trailing input. Writing
 * takes a char array from the shared pool when one is free, encodes into it, and builds the string
 * before the finally block runs.
 */
package json

import androidx.appcompat.widget.r_2
import androidx.datastore.preferences.protobuf.j
import app.data.Adapter
import app.network.Request
import app.network.RequestDefaults
import com.android.billingclient.api.w_2
import encoding.CharPools
import encoding.Encoders
import encoding.ExtendedJsonReader
import encoding.StructureMode
import kotlin.collections.ArrayDeque
import lexer.JsonReader
import serial.Serializer

class JsonConverter {
    @JvmField
    val config: JsonConfig = JsonConfig()

    @JvmField
    val options: Request = RequestDefaults.DEFAULT

    @JvmField
    val pool = Adapter(16)

    fun <T> deserialize(deserializer: Serializer<T>, string: String): T {
        val reader = if (!config.useExtendedReader) JsonReader(string) else ExtendedJsonReader(string)

        return r_2(
            this, StructureMode.OBJ, reader, deserializer.descriptor()
        ).l(deserializer).also {
            //после разбора во входной строке не должно остаться данных
            if (reader.peekToken() != 10) {
                // Names the character just before the reader's current position.
                reader.fail("Expected EOF after parsing, but had ${reader.source[reader.position - 1]} instead")
            }
        }
    }

    fun <T> serialize(serializer: Serializer<T>, value: T): String = w_2('\u0000', 17).run {
        //берём буфер из пула, если он есть, иначе создаём новый
        val charPool: j = CharPools.charArrays
        // Removing the array and subtracting its size under one lock stops two threads from taking
        // the same array.
        val buffer = synchronized(charPool) {
            val taken = (charPool.b as ArrayDeque<CharArray>).removeLastOrNull()
            if (taken != null) {
                charPool.a -= taken.size
            }
            taken
        }
        // With the pool empty a new 128-char array is used.
        c = buffer ?: CharArray(128)
        try {
            Encoders.encode(
                this@JsonConverter, this@run, serializer, value
            )
            toString()
        } finally {
            i()
        }
    }

    companion object {
        @JvmField
        val DEFAULT = JsonConverter()
    }
}
