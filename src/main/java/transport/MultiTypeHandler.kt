/*
 * Implements several callback interfaces in one class and picks each method's behaviour from the
 * kind number given at construction. Routing, mapping and transport registration switch on kind
 * and fall back to a default branch for unlisted values. The mapping branches cover JSON encoding
 * of events, list and cursor checks, and reading backend contexts from a SQLite database. The
 * remaining callbacks ignore kind.
 */
package transport

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.TotalCaptureResult
import android.util.Base64
import android.view.View
import androidx.camera.view.PreviewView
import app.arch.NewFolderDialogArgs
import app.arch.ResultArgs
import app.arch.ServiceRegistry
import app.bundles.BundleFactory
import app.proto.AnalyticsLogger
import backend.BackendContext
import events.EventPayload
import hooks.Hook
import insets.InsetsListener
import insets.InsetsSnapshot
import java.nio.charset.Charset
import mapping.Mapper
import markers.Marker
import org.lanriza.pdf.scanner.document.scan.ui.activities.PdfOpenActivity
import priority.PriorityCodes
import provider.Provider
import resolver.Resolver
import routing.Payload
import routing.Router
import routing.Sink
import serial.LogSink
import supply.Supplier

// One handler for several callbacks; kind selects the behaviour
class MultiTypeHandler(val kind: Int) : Mapper, InsetsListener, Resolver, Provider, DirectoryCallback, Supplier, Hook, Marker, Sink {

    /**
     * The preview view is not stored; an instance built this way always has kind 7.
     */
    constructor(view: PreviewView) : this(7)

    /**
     * Kinds 25 to 28 each call a different router method; every other kind calls handle.
     */
    override fun dispatch(router: Router, payload: Payload, flag: Boolean) {
        when (kind) {
            25 -> router.deliver(payload)
            26 -> router.accept(payload)
            27 -> router.forward(payload)
            28 -> router.emit(payload)
            else -> router.handle(payload)
        }
    }

    /**
     * Unlisted kinds treat the input as a Cursor and return true only when it has at least one
     * row.
     */
    override fun apply(input: Any?): Any? {
        var matched = false
        when (kind) {
            6 -> {
                val event = input as EventPayload
                LogSink.instance.javaClass
                // The event is encoded to a JSON string and returned as UTF-8 bytes.
                return JsonCodec.instance.encode(event).toByteArray(Charset.forName("UTF-8"))
            }
            10 -> {
                val ignored = input as Void?
                return true
            }
            11 -> {
                val result = input as TotalCaptureResult
                return null
            }
            // Returns true when any element of the list equals true.
            13 -> return (input as List<*>).contains(true)
            15 -> {
                val result = input as TotalCaptureResult
                // Only reads the field; the value is not used
                val state = NewFolderDialogArgs.state
                return false
            }
            16 -> {
                val result = input as TotalCaptureResult
                // Only reads the field; the value is not used
                val state = ResultArgs.state
                return false
            }
            19 -> {
                // The join with events, together with distinct, returns each transport context
                // that has at least one event, once.
                val cursor: Cursor = (input as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf()
                )
                val list = ArrayList<BackendContext>()
                try {
                    while (cursor.moveToNext()) {
                        val builder = BackendContext.builder()
                        builder.setBackendName(cursor.getString(1))
                        builder.priority = PriorityCodes.fromValue(cursor.getInt(2))
                        val string = cursor.getString(3)
                        // Extras are stored as Base64 text decoded with default flags; a null
                        // column gives null extras.
                        builder.extras = if (string == null) null else Base64.decode(string, 0)
                        list.add(builder.build())
                    }
                } finally {
                    // The finally block closes the cursor even when building a context throws.
                    cursor.close()
                }
                return list
            }
            else -> return (input as Cursor).count > 0 || matched
        }
    }

    override fun onPageSelected(position: Int) {
        val defaultPage = PdfOpenActivity.DEFAULT_PAGE
    }

    override fun applyWindowInsets(view: View, windowInsets: InsetsSnapshot): InsetsSnapshot {
        // Padding on all four sides is replaced by the insets of the requested type mask, and the
        // snapshot is returned unchanged.
        val insets = windowInsets.impl.getInsets(519)
        val left = insets.left
        val right = insets.right
        val bottom = insets.bottom
        view.setPadding(left, insets.top, right, bottom)
        return windowInsets
    }

    override fun get(): Any? {
        // Calling get always throws IllegalStateException.
        throw IllegalStateException()
    }

    override fun handleTransport(registry: ServiceRegistry): Any? {
        // Kind 21 registers through c, kind 22 through b, and every other kind through a.
        return when (kind) {
            21 -> TransportRegistrar.c(registry)
            22 -> TransportRegistrar.b(registry)
            else -> TransportRegistrar.a(registry)
        }
    }

    override fun onFetchFailure(it: Exception) {
        // Each fetch failure logs one analytics event; the exception itself is not passed to the
        // logger.
        AnalyticsLogger.logEvent(BundleFactory.of(Pair("param", "")), "app_remote_fetch_onfailture")
    }
}
