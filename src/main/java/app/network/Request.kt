/*
 * Holds one of three unrelated payloads in one class, and the constructor used fixes the layout.
 * Each method assumes a layout by casting fields, so calling one meant for another layout throws
 * ClassCastException. The no-arg constructor sets up a bitmap pool that trimToSize drains under
 * the headers lock. The five-map constructor only stores maps. The HTTP constructor feeds header,
 * newBuilder and toString.
 */
package app.network

import bitmaps.PooledBitmap
import builders.RequestBuilder
import app.scan.util.SortComparator
import http.Headers
import http.HttpUrl
import payload.RequestBody
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.PriorityQueue

// The fields are shared by three layouts chosen by [type]:
// 0 holds serializer maps, 1 a bitmap pool, 2 an HTTP request.
class Request {
    val type: Int
    val headers: Any
    var extra: Any? = null
    val url: Any
    val method: Any
    val tags: Any

    /**
     * In the pool layout, headers is a bare Object used only as the monitor for trimToSize, and
     * both queues share one comparator and an initial capacity of 30.
     */
    constructor() {
        this.type = 1
        this.headers = Any()
        this.extra = ArrayList<Any?>()
        val dupComparator: Comparator<Any> = SortComparator(27)
        val poolSize = 30
        this.url = PriorityQueue(poolSize, dupComparator)
        this.tags = PriorityQueue(poolSize, dupComparator)
        this.method = ArrayList<Any?>()
    }

    /**
     * The maps land in differently named fields, for example polyBase2NamedSerializers is stored
     * in headers, so readers must use this mapping.
     */
    constructor(
        class2ContextualFactory: Map<*, *>,
        polyBase2Serializers: Map<*, *>,
        polyBase2DefaultSerializerProvider: Map<*, *>,
        polyBase2NamedSerializers: Map<*, *>,
        polyBase2DefaultDeserializerProvider: Map<*, *>
    ) {
        this.type = 0
        this.tags = class2ContextualFactory
        this.url = polyBase2Serializers
        this.method = polyBase2DefaultSerializerProvider
        this.headers = polyBase2NamedSerializers
        this.extra = polyBase2DefaultDeserializerProvider
    }

    constructor(url: HttpUrl, method: String, headers: Headers, body: RequestBody?, tags: Map<*, *>) {
        this.type = 2
        this.url = url
        this.method = method
        this.headers = headers
        this.tags = tags
    }

    fun header(name: String): String? {
        return (this.headers as Headers)[name]
    }

    // Recycles pooled bitmaps, the second queue first, until fewer than maxSize remain
    fun trimToSize() {
        synchronized(this.headers) {
            val maxSize = 30
            val sizeQueue = this.url as PriorityQueue<*>
            val recycleQueue = this.tags as PriorityQueue<*>
            // With 20 bitmaps in url and 15 in tags (35 ≥ 30), polling tags stops once the total
            // reaches 29, after 6 recycles, and url is untouched. If tags empties first, the
            // second loop carries on with url.
            var loop1 = ((sizeQueue.size + recycleQueue.size) >= maxSize)
            while (loop1 && recycleQueue.isNotEmpty()) {
                // A null entry or a null bitmap is still removed from the queue, just not
                // recycled.
                val bitmap = recycleQueue.poll() as PooledBitmap?
                bitmap?.bitmap?.recycle()
                loop1 = ((sizeQueue.size + recycleQueue.size) >= maxSize)
            }
            var loop2 = ((sizeQueue.size + recycleQueue.size) >= maxSize)
            while (loop2 && sizeQueue.isNotEmpty()) {
                val bitmap = sizeQueue.poll() as PooledBitmap?
                bitmap?.bitmap?.recycle()
                loop2 = ((sizeQueue.size + recycleQueue.size) >= maxSize)
            }
        }
    }

    /**
     * The tags map is copied into a new mutable map, so edits made through the builder don't reach
     * this request's map.
     */
    fun newBuilder(): RequestBuilder {
        val builder = RequestBuilder(18, false)
        builder.tags = LinkedHashMap<Any?, Any?>()
        builder.url = url as HttpUrl
        builder.method = method as String
        val tags = this.tags as Map<Any?, Any?>
        builder.tags = if (tags.isEmpty()) LinkedHashMap<Any?, Any?>() else tags.toMutableMap()
        builder.headers = (headers as Headers).newBuilder()
        return builder
    }

    /**
     * Other layouts fall back to Object.toString. Type 2 renders like Request{method=GET, url=…,
     * headers=[Accept:text/html], tags={…}}, and it omits headers and tags when they are empty.
     */
    override fun toString(): String {
        if (this.type != 2) {
            return super.toString()
        }
        val structBuilder = StringBuilder("Request{method=")
        structBuilder.append(method as String)
        structBuilder.append(", url=")
        structBuilder.append(url as HttpUrl)
        val headers = this.headers as Headers
        if (headers.size != 0) {
            structBuilder.append(", headers=[")
            var i = 0
            for ((name, value) in headers) {
                if (i > 0) {
                    structBuilder.append(", ")
                }
                structBuilder.append(name)
                structBuilder.append(':')
                structBuilder.append(value)
                i++
            }
            structBuilder.append(']')
        }
        val tags = this.tags as Map<*, *>
        if (tags.isNotEmpty()) {
            structBuilder.append(", tags=")
            structBuilder.append(tags)
        }
        structBuilder.append('}')
        val sb = structBuilder.toString()
        return sb
    }
}
