/*
 * Lets one class stand in for many unrelated callback and builder interfaces: the integer kind
 * picks which behaviour applies, and payload holds the object that behaviour works on. The
 * constructors and initialPayload set payload for each kind. Most overrides cast payload straight
 * to the type they expect, so calling a method meant for another kind fails with a
 * ClassCastException. onMenuClosed, onSubMenuSelected, onFailure, onSuccess and toString branch on
 * kind, while the rest assume a single kind. setProductList, setConsent and setStatus change
 * payload, so they must run before buildParams or toString read it.
 */
package app.bridge2

import android.app.BroadcastOptions
import android.content.ClipDescription
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import android.webkit.WebView

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.e0_2
import androidx.camera.core.impl.l1_2
import androidx.camera.core.impl.m1_2
import androidx.camera.core.impl.s1_2
import androidx.camera.core.impl.u0_2
import androidx.viewpager2.widget.ViewPager2

import app.ads.ViewModelDelegate
import app.boundary.BoundaryCaster
import app.cache.DigestUpdater
import app.callbacks.TaggedCallback
import app.calls.ClientCall
import app.client.BaseClient
import app.completer.ResultCompleter
import app.completion.CompletionSource
import app.holder.ComponentHolder
import app.dialogs.RenameDialog
import app.dispatch2.ConfigSource
import app.futures.CloseableHandle
import app.futures.FilterFragment
import app.input.PlatformContentInfo
import app.install.InstallCallback
import app.install.InstallClient
import app.install.InstallService
import app.loaders.ResourceBitmapLoader
import app.menu.MenuCallback
import app.menu.MenuModel
import app.menu.SubMenuModel
import app.pager.PageAccessibility
import app.parcel.ParcelWriter
import app.proto.BaseProxy
import app.results.ResultCallback
import app.runners.DeferredAction
import app.shared.AnalyticsRuntime
import app.shared.ConsentSource
import app.shared.ConsentType
import app.shared.EventHost
import app.shared.MeasurementCallback
import app.shared.MeasurementListener
import app.state.StateStore
import app.tasks.HolderTask
import app.ui.permissions.PermissionNamesHolder
import app.web.HttpUrl
import app.webmessage.MessagePayload

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.internal.ads.ej0
import com.google.android.gms.internal.ads.lm0
import com.google.android.gms.internal.ads.v41
import com.google.android.gms.internal.play_billing.q_2
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

import db.HolderListener

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.TimeoutException

import multi.wrapper.MultiTypeWrapper

import pdf.color.ResourceValue
import pdf.cos.PdfName
import pdf.cos.TextJoiner
import pdf.geom.FontDescriptorBuilder
import pdf.model.PdfPage
import pdf.model.PdfResources

import regex.CharSequencesKt

// kind selects which of the roles below this instance plays; payload is that role's state
class TypedHolder(
    @JvmField val kind: Int,
    @JvmField var payload: Any?
) : WebMessageListenerBoundaryInterface,
    MenuCallback,
    ConfigSource,
    HttpUrl,
    FilterFragment,
    ResultCallback,
    com.google.android.material.internal.e_2,
    ObjectConstructor<Any>,
    DigestUpdater,
    ClientCall,
    MeasurementCallback,
    MeasurementListener {

    /**
     * Fills payload from initialPayload. Kinds 6, 10, 19, 23, 24 and 27 get their own starting
     * objects, and every other kind gets an empty ArrayDeque.
     */
    constructor(kind: Int) : this(kind, initialPayload(kind))

    /**
     * The flag is never read, so payload starts as null whatever the kind.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 15 keeps the store as payload. The listener wrapping this instance is registered only
     * after delegation finishes, so it always refers to a fully initialised holder.
     */
    constructor(holder: ComponentHolder, store: StateStore) : this(15, store) {
        holder.addEventListener(HolderListener(this))
    }

    /**
     * Kind 17 builds a page whose box runs from 0,0 to the bitmap's size, so a 640x480 bitmap
     * gives a 640 by 480 box. It then makes sure the page's resources carry a color-space entry.
     */
    constructor(bitmap: Bitmap) : this(17, null) {
        val page = PdfPage(FontDescriptorBuilder(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat()))
        payload = page
        // Resources are created and attached only when the page has none, so the entries added
        // below always land on the page's own resources.
        var resources = page.findResources()
        if (resources == null) {
            resources = PdfResources()
            page.attachResources(resources)
        }
        val names = resources.namesIn(PdfName.COLOR_SPACE)
        // When there are no color-space names at all, "cs" is added right away and the scan below
        // is skipped.
        if (names == null || names.isEmpty()) {
            resources.add(PdfName.COLOR_SPACE, "cs", ResourceValue.INSTANCE)
            return
        }
        // The scan for "rg" ignores case, so a page that already lists "RG" is left without the
        // extra "cs" entry.
        var found = false
        for (name in names) {
            if (CharSequencesKt.equalsText((name as PdfName).name, "rg", true)) {
                found = true
                break
            }
        }
        if (!found) {
            resources.add(PdfName.COLOR_SPACE, "cs", ResourceValue.INSTANCE)
        }
    }

    /**
     * Kind 22 builds a PlatformContentInfo on API 25 and above, and a RenameDialog with constant
     * 23 on older releases.
     */
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri) : this(22, null) {
        payload = if (Build.VERSION.SDK_INT >= 25) {
            PlatformContentInfo(uri, description, linkUri)
        } else {
            RenameDialog(uri, description, linkUri, 23)
        }
    }

    /**
     * The first argument is ignored, so this behaves exactly like the primary constructor.
     */
    constructor(ignored: Any?, kind: Int, value: Any?) : this(kind, value)

    /**
     * Copies the entries into a fresh EnumMap, so later setConsent or setStatus calls never change
     * the caller's map.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) : this(27, null) {
        payload = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        (payload as EnumMap<ConsentType, ConsentSource>).putAll(map)
    }

    constructor(host: EventHost) : this(29, null) {
        // A null host throws NullPointerException here, before payload is assigned.
        Objects.requireNonNull(host)
        payload = host
    }

    companion object {
        private fun initialPayload(kind: Int): Any? {
            return when (kind) {
                6 -> m1_2.j()
                10 -> HashMap<Any, Any>()
                // Eight bytes is exactly one long, which is what updateDigest writes into this
                // buffer.
                19 -> ByteBuffer.allocate(8)
                23 -> com.google.gson.h_2()
                24 -> MultiTypeWrapper(28, PermissionNamesHolder)
                27 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
                else -> ArrayDeque<Any>()
            }
        }

        /**
         * Builds a kind-6 holder and passes it, together with the config, to a HolderTask handed
         * to config.a. The caller gets back the same instance that the task references.
         */
        @JvmStatic
        fun create(config: u0_2): TypedHolder {
            val holder = TypedHolder(6)
            config.a(HolderTask(holder, 0, config))
            return holder
        }
    }

    private fun ignoreError(error: Throwable) {}

    /**
     * Expects payload to be an ApiFeatureRequest. The interface token, the callback and then the
     * request are written in that order, and the receiving side reads the parcel in the same
     * sequence, so reordering them would corrupt the call.
     */
    override fun transact(target: Any?, completion: Any?) {
        val client: BaseClient = target as InstallClient
        val source = completion as CompletionSource
        val callback = InstallCallback(source, 0)
        val proxy: BaseProxy = client.service() as InstallService
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        ParcelWriter.writeCallback(parcel, callback)
        ParcelWriter.writeParcelable(parcel, payload as ApiFeatureRequest)
        proxy.send(parcel, 1)
    }

    /**
     * An empty or null appId makes the event drop. The error is logged only when the host has a
     * runtime. Otherwise a DispatchTask goes to the host's scheduler instead of running inline.
     */
    override fun logEvent(appId: String?, name: String?, params: Bundle?) {
        val host = payload as EventHost
        if (TextUtils.isEmpty(appId)) {
            val runtime = host.runtime
            if (runtime != null) {
                val logger = runtime.logger
                AnalyticsRuntime.requireLogger(logger)
                logger.errorLog.logValue(name, "AppId not known when logging event")
            }
            return
        }
        host.scheduler().execute(DispatchTask(this, appId, name, params))
    }

    override fun onDeepLinkResponse(status: Int, error: IOException?, body: ByteArray?) {
        val runtime = payload as AnalyticsRuntime
        val logger = runtime.logger
        // Only 200, 204 and 304 count as success. For example, a 404 is logged as a warning and
        // returns before the deferred-link flag is set.
        if (status != 200 && status != 204 && status != 304) {
            AnalyticsRuntime.requireLogger(logger)
            logger.warnLog.logValues(status, error, "Network Request for Deferred Deep Link failed. response, exception")
            return
        }
        // A transport error stops processing even when the status code looked successful.
        if (error != null) {
            AnalyticsRuntime.requireLogger(logger)
            logger.warnLog.logValues(status, error, "Network Request for Deferred Deep Link failed. response, exception")
            return
        }
        val prefs = runtime.prefs
        AnalyticsRuntime.requireComponent(prefs)
        // The flag is set before the body is checked, so it stays set even when the body turns out
        // empty or unparseable.
        prefs.deferredLinkFlag.set(true)
        if (body == null || body.isEmpty()) {
            AnalyticsRuntime.requireLogger(logger)
            logger.infoLog.log("Deferred Deep Link response empty.")
            return
        }
        // Kotlin's String(ByteArray) decodes as UTF-8.
        val s = String(body)
        try {
            val jsonObject = JSONObject(s)
            // optString falls back to "", so missing keys behave as empty. A missing timestamp
            // becomes 0.0.
            val deepLink = jsonObject.optString("deeplink", "")
            if (TextUtils.isEmpty(deepLink)) {
                AnalyticsRuntime.requireLogger(logger)
                logger.infoLog.log("Deferred Deep Link is empty.")
                return
            }
            val gclid = jsonObject.optString("gclid", "")
            val gbraid = jsonObject.optString("gbraid", "")
            val gadSource = jsonObject.optString("gad_source", "")
            val timestamp = jsonObject.optDouble("timestamp", 0.0)
            val bundle = Bundle()
            val resolver = runtime.linkResolver
            AnalyticsRuntime.requireComponent(resolver)
            val linkRuntime = resolver.b as AnalyticsRuntime
            if (TextUtils.isEmpty(deepLink)) {
                AnalyticsRuntime.requireLogger(logger)
                logger.warnLog.logFormat("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
                return
            }
            val applicationContext = linkRuntime.context
            // The link is accepted only if some activity resolves an ACTION_VIEW intent for it.
            // With no match, nothing is recorded, saved or broadcast.
            val activities = applicationContext.packageManager.queryIntentActivities(Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0)
            if (activities == null || activities.isEmpty()) {
                AnalyticsRuntime.requireLogger(logger)
                logger.warnLog.logFormat("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
                return
            } else {
                if (!TextUtils.isEmpty(gbraid)) {
                    bundle.putString("gbraid", gbraid)
                }
                if (!TextUtils.isEmpty(gadSource)) {
                    bundle.putString("gad_source", gadSource)
                }
                // gclid is always put, even when empty, while gbraid and gad_source are added only
                // when non-empty. The bundle is recorded as "_cmp" with origin "auto".
                bundle.putString("gclid", gclid)
                bundle.putString("_cis", "ddp")
                runtime.events.record("auto", "_cmp", bundle)
                if (TextUtils.isEmpty(deepLink)) {
                    return
                }
                try {
                    // The timestamp is stored as the raw long bits of the double, so a reader must
                    // apply Double.longBitsToDouble to get 1.5 back rather than a huge long.
                    // commit writes synchronously, and a false result skips the broadcast.
                    val edit = applicationContext.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit()
                    edit.putString("deeplink", deepLink)
                    edit.putLong("timestamp", java.lang.Double.doubleToRawLongBits(timestamp))
                    if (!edit.commit()) {
                        return
                    }
                } catch (e: RuntimeException) {
                    val persistLogger = linkRuntime.logger
                    AnalyticsRuntime.requireLogger(persistLogger)
                    persistLogger.errorLog.logValue(e, "Failed to persist Deferred Deep Link. exception")
                    return
                }
                // The broadcast goes out only after the link has been saved. API 34 and above send
                // it through the helper with a basic BroadcastOptions bundle, and older releases
                // call sendBroadcast directly.
                val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                if (Build.VERSION.SDK_INT < 34) {
                    applicationContext.sendBroadcast(intent)
                    return
                } else {
                    androidx.camera.extensions.internal.sessionprocessor.a_2.z(applicationContext, intent,
                        androidx.camera.extensions.internal.sessionprocessor.a_2.o(BroadcastOptions.makeBasic()).toBundle())
                    return
                }
            }
        } catch (e: JSONException) {
            // Malformed JSON ends here, with the deferred-link flag already set.
            AnalyticsRuntime.requireLogger(logger)
            logger.errorLog.logValue(e, "Failed to parse the Deferred Deep Link response. exception")
        }
    }

    override fun createInfo(): l1_2 {
        throw NullPointerException()
    }

    override fun onMenuClosed(menu: MenuModel, closeAll: Boolean) {
        // For kind 2 the search key is the root menu. A submenu close calls o and then q with
        // true, closing fully whatever closeAll says, while a root close passes closeAll through.
        when (kind) {
            2 -> {
                var target = menu
                val root = menu.rootMenu()
                val isSubMenu = root !== menu
                if (isSubMenu) target = root
                val panels = (payload as e0_2).L
                // The first non-null panel whose h is the root menu is used. If no panel matches,
                // nothing happens.
                val panel = panels?.firstOrNull { it != null && it.h === target }
                if (panel != null) {
                    if (isSubMenu) {
                        val host = payload as e0_2
                        host.o(panel.a, panel, root)
                        host.q(panel, true)
                    } else {
                        (payload as e0_2).q(panel, closeAll)
                    }
                }
            }
            else -> {
                // For other kinds, closing a submenu first closes its parent's root menu with
                // false, then forwards the close to the presenter's e callback if it has one.
                if (menu is SubMenuModel) {
                    menu.parentMenu.rootMenu().close(false)
                }
                val presenter = payload as androidx.appcompat.widget.m_2
                val callback = presenter.e
                callback?.onMenuClosed(menu, closeAll)
            }
        }
    }

    /**
     * Valid only for kind 6, where payload was set by initialPayload.
     */
    fun buildConfig(): ResourceBitmapLoader {
        return ResourceBitmapLoader(6, s1_2.e(payload as m1_2))
    }

    override fun onSubMenuSelected(subMenu: MenuModel): Boolean {
        when (kind) {
            2 -> {
                // Kind 2 always reports the event as handled. It calls onMenuOpened with 108 only
                // for a root menu when F is true, Z0 is false and a callback exists.
                if (subMenu !== subMenu.rootMenu() || !(payload as e0_2).F) {
                    return true
                }
                val host = payload as e0_2
                host.l.callback?.let { callback ->
                    if (!host.Z0) {
                        callback.onMenuOpened(108, subMenu)
                    }
                }
                return true
            }
            else -> {
                val presenter = payload as androidx.appcompat.widget.m_2
                // Selecting the presenter's own c menu returns false. Any other submenu stores its
                // item id in y and returns the callback's answer, or false when there is no
                // callback.
                if (subMenu !== presenter.c) {
                    presenter.y = (subMenu as SubMenuModel).item.itemId
                    val callback = presenter.e
                    return callback?.onSubMenuSelected(subMenu) == true
                }
            }
        }
        return false
    }

    override fun getSupportedFeatures(): Array<String> {
        // Advertising the array-buffer feature matches the type-1 branch that onPostMessage
        // accepts when it reads payloads.
        return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
    }

    fun buildParams(): ResourceBitmapLoader {
        // setProductList must run first. Otherwise payload is still null and this throws.
        if ((payload as q_2<*>?) == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        return ResourceBitmapLoader(this)
    }

    fun setProductList(list: List<com.android.billingclient.api.q_2>?) {
        if (list == null || list.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val set = HashSet<String>()
        for (product in list) {
            // Products typed "play_pass_subs" are left out of the type check. So types A, A and
            // play_pass_subs pass, while A and B throw.
            if ("play_pass_subs" != product.b) {
                set.add(product.b)
            }
        }
        if (set.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        payload = q_2.k(list)
    }

    fun setConsent(key: ConsentType, code: Int) {
        // Maps numeric codes to sources: both -20 and 0 give API, and any unlisted code, such as
        // 5, stores UNSET.
        val source = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (payload as EnumMap<ConsentType, ConsentSource>)[key] = source
    }

    fun setStatus(key: ConsentType, level: ConsentSource) {
        (payload as EnumMap<ConsentType, ConsentSource>)[key] = level
    }

    override fun onNextPage(view: View): Boolean {
        // The target is the given view's current item plus one, so item 2 aims at 3. The scroll
        // happens only when the pager's r is true, yet the method still returns true.
        val next = (view as ViewPager2).getCurrentItem() + 1
        val pager = (payload as PageAccessibility).pager as ViewPager2
        if (pager.r) {
            pager.d(next, true)
        }
        return true
    }

    override fun onActivityResult(o: Any?) {
        val result = o as ActivityResult
        val activity = payload as ProxyBillingActivityV2
        val intent = result.data
        // The billing response code is read from the result intent. The receiver, if present, gets
        // that code and the extras before the activity finishes.
        val responseCode = com.google.android.gms.internal.play_billing.u_2.e(intent, "ProxyBillingActivityV2").a
        val resultReceiver = activity.x
        resultReceiver?.send(responseCode, intent?.extras)
        val resultCode = result.resultCode
        // A log line is written unless resultCode is Activity.RESULT_OK (-1) and the response code
        // is 0. The activity finishes in every case.
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.u_2.h("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode)
        }
        activity.finish()
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            // For kind 4, a timeout fails the completer, but any other error completes it with an
            // empty list, so consumers see no results rather than an exception. Kind 8 closes its
            // handle, and other kinds ignore the failure.
            4 -> {
                val completer = payload as ResultCompleter
                if (t is TimeoutException) {
                    completer.fail(t)
                } else {
                    completer.complete(Collections.emptyList<Any>())
                }
            }
            8 -> (payload as CloseableHandle).close()
        }
    }

    override fun onPostMessage(view: WebView, handler: InvocationHandler, uri: Uri, isMainFrame: Boolean, replyHandler: InvocationHandler) {
        val wbi = BoundaryCaster.cast(WebMessageBoundaryInterface::class.java, handler) as WebMessageBoundaryInterface
        val handlers = wbi.ports!!
        val ports = arrayOfNulls<MultiTypeWrapper>(handlers.size)
        for (index in handlers.indices) {
            val port = MultiTypeWrapper(22, false)
            port.delegate = BoundaryCaster.cast(WebMessagePortBoundaryInterface::class.java, handlers[index]) as WebMessagePortBoundaryInterface
            ports[index] = port
        }
        // With payload support, type 0 is read as a string and type 1 as an array buffer, and any
        // other type yields null, so the message is dropped. Without it, the legacy data is taken
        // as a string.
        val data = if (WebkitFeatures.WEB_MESSAGE_PAYLOAD.isSupported()) {
            val mpbi = BoundaryCaster.cast(WebMessagePayloadBoundaryInterface::class.java, wbi.messagePayload) as WebMessagePayloadBoundaryInterface
            when (mpbi.type) {
                0 -> MessagePayload(mpbi.asString)
                1 -> MessagePayload(mpbi.asArrayBuffer)
                else -> null
            }
        } else {
            MessagePayload(wbi.data)
        }
        if (data != null) {
            val replyProxy: IsomorphicObjectBoundaryInterface = BoundaryCaster.cast(JsReplyProxyBoundaryInterface::class.java, replyHandler) as JsReplyProxyBoundaryInterface
            val peer = replyProxy.getOrCreatePeer(TaggedCallback(6, replyProxy)) as ReplyProxy
            val service = payload as ej0
            val dataType = data.type
            // Only string messages are processed. An array-buffer message throws
            // IllegalStateException with text naming ArrayBuffer as expected but String as
            // received.
            if (dataType != 0) {
                throw IllegalStateException(TextJoiner.join(StringBuilder("Wrong data accessor type detected. "), if (dataType != 1) "Unknown" else "ArrayBuffer", " expected, but got ", "String"))
            }
            val string = data.text
            try {
                // getString throws JSONException when "method" or "data.adSessionId" is missing,
                // which is caught and logged below. Unknown methods and unknown session ids are
                // ignored.
                val jsonObject = JSONObject(string)
                val method = jsonObject.getString("method")
                val sessionId = jsonObject.getJSONObject("data").getString("adSessionId")
                val isStart = method == "startSession"
                val delegate = service.b as ViewModelDelegate
                if (isStart) {
                    ViewModelDelegate.startSession(delegate, sessionId)
                } else if (method == "finishSession") {
                    val hashMap = delegate.sessions as HashMap<String, lm0>
                    // A finished session has a() called on it before it is removed from the map,
                    // so a repeated finishSession for the same id finds nothing and does nothing.
                    val session = hashMap[sessionId]
                    if (session != null) {
                        session.a()
                        hashMap.remove(sessionId)
                    }
                }
            } catch (e: JSONException) {
                v41.h("Error parsing JS message in JavaScriptSessionService.", e)
            }
        }
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            4 -> {
                // The result is copied into a new ArrayList before completing, so later changes to
                // the caller's list do not reach the completer. Kind 8 ignores success, and every
                // other kind runs its DeferredAction.
                val list = ArrayList(o as List<*>)
                val completer = payload as ResultCompleter
                completer.complete(list)
            }
            8 -> {
            }
            else -> {
                val action = payload as DeferredAction
                action.run()
            }
        }
    }

    override fun updateDigest(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val number = value as Long
        // The digest takes the key bytes first, then the value's eight bytes in ByteBuffer's
        // default big-endian order, so 1L adds seven zero bytes followed by 01.
        digest.update(keyBytes)
        val byteBuffer = payload as ByteBuffer
        // The single eight-byte buffer is shared across calls, so access is synchronized.
        // Resetting the position to 0 is needed because a second putLong at position 8 would throw
        // BufferOverflowException.
        synchronized(byteBuffer) {
            byteBuffer.position(0)
            val bytes = byteBuffer.putLong(number).array()
            digest.update(bytes)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        // payload must be a ParameterizedType whose first argument is a Class. EnumSet<Color>
        // yields an empty Color set, while a raw EnumSet or a wildcard argument throws
        // JsonIOException.
        val type = payload as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        val cls = type.actualTypeArguments[0] as? Class<*> ?: throw JsonIOException("Invalid EnumSet type: " + type.toString())
        // the element type is erased at runtime; the cast only satisfies the enum bound
        return EnumSet.noneOf(cls as Class<Thread.State>)
    }

    override fun toString(): String {
        when (kind) {
            27 -> {
                // Kind 27 renders "1" followed by one code per ConsentType in declaration order,
                // counting absent entries as UNSET. With two types where only the first is set,
                // the second adds UNSET's code.
                val sb = StringBuilder("1")
                for (value in ConsentType.values()) {
                    val source = (payload as EnumMap<ConsentType, ConsentSource>)[value] ?: ConsentSource.UNSET
                    sb.append(source.code())
                }
                return sb.toString()
            }
            else -> return super.toString()
        }
    }
}
