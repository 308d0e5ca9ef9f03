/*
 * Serves three roles: an HTTP response callback, a raw resource opener for AssetFileDescriptor
 * data, and a factory that builds a model loader chosen by kind. A response is checked for a 2xx
 * code and a JSON status of "ok" before l_2(context, 1) is posted to the main thread.
 */
package app.main

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.l_2
import loaders.DataFetcher
import loaders.FileLoader
import loaders.LoaderRegistry
import loaders.ModelLoader
import loaders.ResourceOpener
import loaders.StreamLoader
import network.HttpResponse
import network.RequestCall
import network.ResponseCallback
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream

class NetworkResourceLoader(val context: Context, val kind: Int) : ResponseCallback, DataFetcher, ResourceOpener {
    
    override fun onResponse(request: RequestCall, response: HttpResponse) {
        // use closes the response on every path, including when the status check throws.
        response.use {
            // Get status code from response
            val statusCode: Int = response.code
            if (statusCode < 200 || statusCode >= 300) {
                throw IOException("Unexpected code $response")
            } else {
                // A missing body throws here, and a body that is not a JSON object makes
                // JSONObject throw.
                val responseString: String = response.body!!.string()
                val getJsonObject = JSONObject(responseString)
                // Check is "status" key exists in JSONObject and is equal "ok"
                if (getJsonObject.has("status") && getJsonObject.getString("status") == "ok") {
                    // A Handler on the main looper runs the task on the main thread, whichever
                    // thread delivered the response.
                    Handler(Looper.getMainLooper()).post(l_2(context, 1))
                }
            }
        }
    }

    override fun onFailure(request: RequestCall, e: java.io.IOException) {
        e.printStackTrace()
    }

    override fun open(resourceId: Int, theme: Resources.Theme?, resources: Resources) = resources.openRawResourceFd(resourceId)

    override fun close(any: Any) {
        (any as AssetFileDescriptor).close()
    }

    override fun dataClass(): Class<*> = AssetFileDescriptor::class.java

    /**
     * Kind 1 wraps this opener, and kind 2 wraps the registry's loader from Integer to
     * InputStream. Every other kind gets FileLoader(context, 1).
     */
    override fun build(registry: LoaderRegistry): ModelLoader {
        return when(kind) {
            1 -> StreamLoader(context, this)
            2 -> StreamLoader(context, registry.loaderFor(Integer::class.java, InputStream::class.java))
            else -> FileLoader(context, 1)
        }
    }
}
