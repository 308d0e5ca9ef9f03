/*
 * Converts android.util.Size to and from a Gson JSON object with integer "width" and "height"
 * fields. write always emits both fields, and read rebuilds the Size from whichever of them it
 * finds.
 */
package org.lanriza.pdf.scanner.document.scan.utils.gson

import android.util.Size
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class SizeTypeAdapter : TypeAdapter<Size>() {
    override fun read(reader: JsonReader): Size {
        // A field absent from the object leaves that dimension at 0, so {"width":5} reads as
        // Size(5, 0).
        var width = 0
        var height = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "width" -> width = reader.nextInt()
                "height" -> height = reader.nextInt()
            }
        }
        reader.endObject()

        return Size(width, height)
    }

    override fun write(out: JsonWriter, value: Size) {
        out.beginObject()
        out.name("width").value(value.width.toLong())
        out.name("height").value(value.height.toLong())
        out.endObject()
    }
}
