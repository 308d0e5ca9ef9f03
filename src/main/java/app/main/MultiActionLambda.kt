package app.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import bindings.ScreenBinding
import com.android.billingclient.api.Purchase
import common.WindowUtils
import descriptors.DescriptorKind
import descriptors.TypeDescriptor
import app.dialog.ProgressDialogFragment2
import files.JpgFile
import json.AlternativeNames
import json.JsonConverter
import naming.JsonNamesSupport
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.CommonDocsFragment
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.PdfPreviewActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.ScanCompleteActivity
import app.ui.callbacks.BaseActivity
import java.io.File
import java.util.Locale

class MultiActionLambda(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : () -> Any {

    /**
     * Shortcut for kind 2: clazz is the binding class to inflate for the activity.
     */
    constructor(clazz: Class<*>, activity: BaseActivity<*>) : this(activity, 2, clazz)

    override fun invoke(): Any {
        return when(kind) {
            0 -> (target as BaseActivity<*>).run {
                WindowUtils.setDecorFitsSystemWindows(window, false)
                // Above 29 the insets controller hides the bars. Older versions use the legacy
                // visibility flags.
                window.setFlags(512, 512)
                if (Build.VERSION.SDK_INT in 28..Int.MAX_VALUE) {
                    ApiCompat.setLayoutInDisplayCutoutMode(window.attributes)
                }
                if (Build.VERSION.SDK_INT >= 30) {
                    val windowInsetsController2 = (argument as View).windowInsetsController
                    windowInsetsController2?.let {
                        if (it != null) {
                            it.hide(WindowInsets.Type.systemBars())
                        }
                        if (it != null) {
                            it.hide(WindowInsets.Type.navigationBars())
                        }
                    }
                } else {
                    (argument as View).systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                            )
                }
                Unit
            }
            1 -> (target as CommonDocsFragment).run {
                val intent = Intent(q(), DocumentsActivity::class.java)
                intent.putExtra("dir", (argument as JpgFile).path)
                e0(intent)
                Unit
            }
            2 -> (target as BaseActivity<*>).run {
                (argument as Class<*>).getMethod("inflate", LayoutInflater::class.java,
                    ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, layoutInflater, null, false) as ScreenBinding
            }
            3 -> (target as ScanCompleteActivity).run {
                openMainActivity()
                // The preview receives the file path as a string under the "uri" extra. The
                // activity finishes after both starts.
                startActivity(Intent(this, PdfPreviewActivity::class.java).apply {
                    putExtra("uri", (argument as File).toString())
                })
                finish()
                Unit
            }
            // A purchase whose JSON lacks "acknowledged" is logged as acknowledged, because the
            // default is true.
            4 -> "handlePurchase: purchaseId = " + (target as String) + ": isAcknowledged = " + (argument as Purchase).c.optBoolean("acknowledged", true)
            5 -> (argument as JsonConverter).run {
                val linkedHashMap = LinkedHashMap<String, Int>()
                val config = configuration
                val descriptor = target as TypeDescriptor
                // Keys are lowercased only for enums when case-insensitive enums are configured.
                val lowercase = config.caseInsensitiveEnums && descriptor.kind() == DescriptorKind.ENUM
                JsonNamesSupport.validate(descriptor, this)

                val linkedHashMap2 = linkedHashMap
                val count = descriptor.elementCount()
                var i = 0

                while (true) {
                    if (i >= count) break

                    val annotations: Iterable<*> = descriptor.annotationsAt(i)
                    val arrayList: MutableList<Any> = java.util.ArrayList<Any>()

                    for (element in annotations) {
                        if (element is AlternativeNames) {
                            arrayList.add(element)
                        }
                    }
                    // singleOrNull yields null for zero or several AlternativeNames, so
                    // alternative names count only when exactly one annotation is present.
                    val alternativeNames = arrayList.singleOrNull() as? AlternativeNames

                    if (alternativeNames != null) {
                        val strings = alternativeNames.names
                        if (strings != null) {
                            for (str in strings) {
                                // Locale.ROOT keeps the lowercasing independent of the device
                                // locale. For example, a Turkish locale would otherwise map "I" to
                                // a dotless i.
                                val key = if (lowercase) Locale.ROOT.let { str.lowercase(it) } else str
                                JsonNamesSupport.putName(linkedHashMap2, descriptor, key, i)
                            }
                        }
                    }

                    // The element's own name is added only in lowercase mode. For example, enum
                    // element "Red" at index 0 with alternative "CRIMSON" maps "crimson" and "red"
                    // to 0.
                    val lowerName = if (lowercase) Locale.ROOT.let { descriptor.nameAt(i).lowercase(it) } else null

                    if (lowerName != null) {
                        JsonNamesSupport.putName(linkedHashMap2, descriptor, lowerName, i)
                    }
                    i++
                }

                // Returns emptyMap when no names were collected instead of the empty
                // LinkedHashMap.
                if (linkedHashMap2.isEmpty()) {
                    emptyMap<String, Int>()
                } else {
                    linkedHashMap2
                }
            }
            6 -> (target as ProgressDialogFragment2).run {
                // Shows the dialog under the tag "progress".
                k0((argument as androidx.appcompat.app.j).y(), "progress")
                Unit
            }
            else -> (target as Context).run {
                val cacheDir = File(cacheDir, argument as String)
                // mkdirs returns false when the directory already exists. The result is ignored,
                // and the File is returned either way.
                cacheDir.mkdirs()
                cacheDir
            }
        }
    }
}
