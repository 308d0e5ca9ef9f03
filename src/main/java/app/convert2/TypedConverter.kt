/*
 * Bundles several unrelated callbacks into one class, and its integer type picks the behaviour
 * wherever a callback has variants. apply converts between zzuz and TextElement values, and get
 * returns one Boolean, Long or Int value per type. The media, loader and map-constructing
 * callbacks ignore type. The companion holds one shared instance for each type from 12 to 26, plus
 * helpers that serialize a Protocol list into length-prefixed bytes.
 */
package app.convert2

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import app.arch.Mapper
import app.codec.ValueMapping
import app.common.Component
import app.flags.FlagRegistry
import app.flags.FlagSupplier
import app.http.Protocol
import app.io.ByteEncoder
import app.loader.LoaderFactory
import app.loader.ModelKey
import app.loader.ModelLoader
import app.loader.ModelLoaderFactory
import app.loader.MultiLoaderFactory
import app.media.ByteBufferSource
import app.media.MediaInitializer
import app.proto.ListMapper
import app.text.TextElement
import app.textmap.ElementMapper
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.internal.measurement.e8_2
import com.google.android.gms.internal.measurement.f8_2
import com.google.android.gms.internal.measurement.h8_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.p8
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.s6_2
import com.google.android.gms.internal.measurement.t7_2
import com.google.android.gms.internal.measurement.u6_2
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.v7
import com.google.android.gms.internal.measurement.x8_2
import com.google.android.gms.internal.measurement.y6_2
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.gms.internal.measurement.z6_2
import com.google.android.gms.internal.measurement.z8_2
import com.google.android.gms.internal.mlkit_vision_text_common.zzuz
import com.google.gson.internal.ObjectConstructor
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * type is fixed at construction and only apply and get read it, so the same instance can be passed
 * wherever any of the implemented interfaces is expected.
 */
open class TypedConverter(val type: Int) : ValueMapping, Mapper, ObjectConstructor<Any>, LoaderFactory, MediaInitializer, FlagSupplier, Component {

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, data: Any) {
        // The cast throws ClassCastException for anything but a ByteBuffer, and an IOException
        // from setDataSource reaches the caller.
        val temp = data as ByteBuffer
        extractor.setDataSource(ByteBufferSource(temp))
    }

    /**
     * This is open, so a subclass can override it; by default it is true only for instances of
     * MarkerConverter.
     */
    open fun isMarker(): Boolean = this is MarkerConverter

    /**
     * Type 1 maps a zzuz to a TextElement and converts its e list element by element with
     * ElementMapper(1). Every other type, including 12 to 26, expects a TextElement and returns
     * its text, or an empty string when that text is null.
     */
    override fun apply(value: Any?): Any = when (type) {
        1 -> (value as zzuz).let { from ->
            val mapper = ElementMapper(1)
            val element = TextElement(from.a, from.b, from.c, from.d, ListMapper.map(from.e, mapper))
            element
        }
        else -> (value as TextElement).let { model -> model.text as String? ?: "" }
    }

    /**
     * Ignores center and fraction and draws a straight segment to (length, 0); the method is open
     * so a subclass can draw a different edge.
     */
    open fun addEdge(length: Float, center: Float, fraction: Float, path: EdgePath) {
        path.lineTo(length, 0f)
    }

    /**
     * Builds the InputStream loader for ModelKey from the multi-factory and wraps it in a
     * ModelLoaderFactory constructed with 1.
     */
    override fun build(factory: MultiLoaderFactory): ModelLoader =
        ModelLoaderFactory(factory.build(ModelKey::class.java, InputStream::class.java), 1)

    /**
     * Returns a new empty mutable map on every call, so callers never share one instance.
     */
    override fun construct(): Any = mutableMapOf<Any, Any>()

    /** Reads the measurement flag selected by [type]. */
    override fun get(): Any = when (type) {
        // Type 12, like the else branch, skips FlagRegistry.flags. In every branch the statements
        // before the last one only evaluate and cast values whose results are discarded, and the
        // last expression is returned.
        12 -> {
            y6_2.b.a.a as z6_2
            a7_2.a.b() as Boolean
        }
        13 -> {
            FlagRegistry.flags
            x8_2.b.a.a as y8_2
            z8_2.b.b() as Boolean
        }
        // Types 14, 22 and 23 narrow the Long to Int with toInt, which keeps only the low 32 bits,
        // so tagFourteen.get() yields an Int while tagFifteen.get() yields a Long.
        14 -> {
            FlagRegistry.flags
            s6_2.b.get()
            (u6_2.r.b() as Long).toInt()
        }
        15 -> {
            FlagRegistry.flags
            s6_2.b.get()
            u6_2.J.b() as Long
        }
        16 -> {
            FlagRegistry.flags
            s6_2.b.get()
            u6_2.I.b() as Long
        }
        17 -> {
            FlagRegistry.flags
            s6_2.b.get()
            u6_2.y.b() as Long
        }
        18 -> {
            FlagRegistry.flags
            s6_2.b.get()
            u6_2.m.b() as Long
        }
        19 -> {
            FlagRegistry.flags
            c8_2.b.get()
            e8_2.e.b() as Long
        }
        20 -> {
            FlagRegistry.flags
            s6_2.b.get()
            u6_2.d0.b() as Long
        }
        21 -> {
            FlagRegistry.flags
            s6_2.b.get()
            u6_2.j.b() as Long
        }
        22 -> {
            FlagRegistry.flags
            s6_2.b.get()
            (u6_2.X.b() as Long).toInt()
        }
        23 -> {
            FlagRegistry.flags
            s6_2.b.get()
            (u6_2.i0.b() as Long).toInt()
        }
        24 -> {
            FlagRegistry.flags
            o8_2.b.a.a as p8
            q8_2.a.b() as Boolean
        }
        25 -> {
            FlagRegistry.flags
            f8_2.b.get()
            h8_2.e.b() as Boolean
        }
        else -> {
            t7_2.b.a.a as u7_2
            v7.a.b() as Boolean
        }
    }

    /**
     * Works like initializeExtractor but for MediaMetadataRetriever, and data that is not a
     * ByteBuffer fails the cast.
     */
    override fun initialize(retriever: MediaMetadataRetriever, data: Any) {
        val temp = data as ByteBuffer
        retriever.setDataSource(ByteBufferSource(temp))
    }

    companion object {
        @JvmField val tagTwelve = TypedConverter(12)
        @JvmField val tagThirteen = TypedConverter(13)
        @JvmField val tagFourteen = TypedConverter(14)
        @JvmField val tagFifteen = TypedConverter(15)
        @JvmField val tagSixteen = TypedConverter(16)
        @JvmField val tagSeventeen = TypedConverter(17)
        @JvmField val tagEighteen = TypedConverter(18)
        @JvmField val tagNineteen = TypedConverter(19)
        @JvmField val tagTwenty = TypedConverter(20)
        @JvmField val tagTwentyOne = TypedConverter(21)
        @JvmField val tagTwentyTwo = TypedConverter(22)
        @JvmField val tagTwentyThree = TypedConverter(23)
        @JvmField val tagTwentyFour = TypedConverter(24)
        @JvmField val tagTwentyFive = TypedConverter(25)
        @JvmField val tagTwentySix = TypedConverter(26)

        /**
         * Drops HTTP_1_0 and keeps the rest in their order; an element that is not a Protocol
         * fails the cast with ClassCastException, and an empty list gives an empty result.
         */
        @JvmStatic
        fun protocolNames(protocols: List<*>): ArrayList<String> = protocols.asSequence().filterNot { protocol ->
            protocol as Protocol == Protocol.HTTP_1_0 }.mapTo(ArrayList()) { filtered -> (filtered as Protocol).toString() }

        /** Returns the names of `protocols` except HTTP/1.0, each prefixed with its length. */
        @JvmStatic
        fun encodeProtocols(protocols: List<*>): ByteArray = ByteEncoder().also { buffer ->
            for (protocol in protocolNames(protocols)) {
                // Each entry is one length byte followed by the string, so a two-character name
                // contributes the byte 2 and then its characters; an empty list yields an empty
                // array.
                buffer.writeByte(protocol.length)
                buffer.writeString(protocol)
            }
        }.let { buffer -> buffer.readBytes(buffer.size) }

        /**
         * The literal is on the left, so a missing java.vm.name property simply gives false.
         */
        @JvmStatic
        fun isDalvik(): Boolean = "Dalvik" == System.getProperty("java.vm.name")
    }
}
