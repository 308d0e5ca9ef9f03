/*
 * Serializes Kotlin strings as primitive STRING values. It writes through the encoder's string
 * method and reads through the decoder's m call.
 */
package serialization

import androidx.appcompat.widget.r_2

import descriptors.PrimitiveKinds
import descriptors.SerialDescriptor

import encoding.Encoder

import serializer.Serializer

object StringSerializer : Serializer<String> {

    /**
     * Because it is named kotlin.String, this descriptor equals any other primitive descriptor
     * that has the same name and the STRING kind.
     */
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.String", PrimitiveKinds.STRING)

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }

    override fun deserialize(decoder: r_2): String {
        return decoder.m()
    }

}
