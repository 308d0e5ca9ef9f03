/*
 * Extension functions on Context switch the app's locale and open the system share sheet for
 * files, plain text or content URIs, and ContextUtils exposes the same functions as calls that
 * take the context as an argument. shareFile turns a File into a content URI through ScanFiles,
 * probes its MIME type on API 26 and later, and passes both to shareUri. shareUri grants URI read
 * and write access to every app that can handle the chooser before starting it. shareText builds a
 * text-only send intent that names the calling package and, when one can be found, the calling
 * activity.
 */
package app.proto

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import androidx.core.app.ShareCompat
import app.resources2.StringIds
import java.io.File
import java.nio.file.Files
import java.util.Locale

fun Context.setLocale(localeName: String) {

    // 1. Resolve the requested name: "system" → real device locale
    val resolvedLocale: Locale = if (localeName == "system") {
        // Takes the first entry of the system locale list, falling back to the single deprecated
        // locale field when that entry is null.
        val config = Resources.getSystem().configuration
        config.locales[0] ?: config.locale
    } else {
        // The whole string becomes the language, so "fr" gives French, but a tag such as "pt-BR"
        // is not split into language and region.
        Locale(localeName)
    }

    // 2. Set process-wide default
    Locale.setDefault(resolvedLocale)

    // 3. Update THIS context's resources
    val config = resources.configuration
    config.setLocale(resolvedLocale)
    createConfigurationContext(config)
    // updateConfiguration changes this context's existing resources in place, so strings loaded
    // through it afterwards use the new locale.
    @Suppress("DEPRECATION")
    resources.updateConfiguration(config, resources.displayMetrics)
}

// ── Sharing helpers ──────────────────────────────────────────────

fun Context.shareFile(file: File) {
    val contentUri = ScanFiles.toContentUri(this, file)
    val mime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        try { Files.probeContentType(file.toPath()) } catch (e: Exception) { e.printStackTrace(); null }
    } else null
    shareUri(contentUri, mime)
}

fun Context.shareText(text: String, title: String) {
    val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
        putExtra(ShareCompat.EXTRA_CALLING_PACKAGE, packageName)
        // The same package name also goes under the support-library key name, for receivers that
        // read that key.
        putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", packageName)
        addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // Unwraps ContextWrapper layers through baseContext until an Activity is found; when the
        // chain ends at a non-wrapper, the safe cast yields null and the calling-activity extras
        // are skipped.
        val activity: Activity? = run {
            var ctx: Context = this@shareText
            while (ctx is ContextWrapper) {
                if (ctx is Activity) break
                ctx = ctx.baseContext
            }
            ctx as? Activity
        }
        activity?.let {
            putExtra(ShareCompat.EXTRA_CALLING_ACTIVITY, it.componentName)
            putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", it.componentName)
        }
        type = "text/plain"
        putExtra(android.content.Intent.EXTRA_TEXT, text as CharSequence)
        putExtra(android.content.Intent.EXTRA_SUBJECT, "Share text")
        action = android.content.Intent.ACTION_SEND
        // These lines remove any stream extra, clip data and read-URI grant flag, so the intent
        // carries text only.
        removeExtra(android.content.Intent.EXTRA_STREAM)
        clipData = null
        flags = flags and android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
    }
    val chooser = android.content.Intent.createChooser(intent, title)
    startActivity(chooser)
}

fun Context.shareUri(uri: Uri, mimeType: String?) {
    val baseIntent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
        putExtra(android.content.Intent.EXTRA_TEXT, getString(StringIds.str_share_message))
        putExtra(android.content.Intent.EXTRA_STREAM, uri)
        type = mimeType ?: "*/*"
    }
    val chooser = android.content.Intent.createChooser(baseIntent, getString(StringIds.lbl_share_via))
    // Each package that resolves the chooser gets read and write access to the URI, since the
    // receiving app needs that to open a content URI it does not own.
    val resInfoList = packageManager.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
    for (r in resInfoList) {
        grantUriPermission(r.activityInfo.packageName, uri,
            android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION or android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
    startActivity(chooser)
}

/**
 * The helpers above in the form their callers use: ContextUtils.x(context, ...).
 */
object ContextUtils {
    fun setLocale(context: Context, localeName: String) = context.setLocale(localeName)

    fun shareFile(context: Context, file: File) = context.shareFile(file)

    fun shareText(context: Context, text: String, title: String) = context.shareText(text, title)

    fun shareUri(context: Context, uri: Uri, mimeType: String?) = context.shareUri(uri, mimeType)
}
