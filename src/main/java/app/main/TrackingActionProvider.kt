/*
 * Supplies a value chosen by an integer mode, as a no-argument function that lazy can take as its
 * initializer. Mode 0 opens the pass_store preferences and mode 1 builds an ML Kit barcode scanner
 * client. The other modes pass a fixed event name to logEvent or return a fixed string or Unit.
 */
package app.main

import android.content.Context
import androidx.core.os.bundleOf
import app.proto.logEvent
import splitties.init.appCtx
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning

/**
 * Each invoke builds or logs again, so wrapping it in lazy, as PasswordStore does, creates the
 * result only once.
 */
class TrackingActionProvider(private val mode:Int) : Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
             0 -> {
                return appCtx.getSharedPreferences("pass_store", Context.MODE_PRIVATE)
            }
                 1-> {
                return BarcodeScanning.getClient(BarcodeScannerOptions.Builder().build())
            }
            2 -> {
                return logEvent(null, "show_ocr_complete")
            }
            3 -> {
                // Paywall modes send a bundle with an empty param value, while modes 2 and 22 and
                // the else branch pass no bundle.
                return logEvent(bundleOf(Pair("param", "")), "show_paywall_v1")
            }
            4 -> {
                return logEvent(bundleOf(Pair("param", "")), "show_paywall_v2")
            }
            5 -> {
                return logEvent(bundleOf(Pair("param", "")), "show_paywall_v3")
            }
            6 -> {
                return logEvent(bundleOf(Pair("param", "")), "show_paywall_v4")
            }
            7 -> { return "Start appmetrica" }
            8 -> {
                return logEvent(bundleOf(Pair("param", "")), "show_paywall_v5")
            }
            9 -> {
                return Unit
            }
            10 -> { return "AppOpen  onAdLoaded" }
            11 -> { return "PDFPrintDocumentAdapter.onFinish" }
            12 -> {
                return logEvent(bundleOf(Pair("param", "")), "show_splash")
            }
            13 -> { return "updateProgressDialog" }
            14 -> { return "acknowledgePurchase: acknowledge = false" }
            15 -> { return "acknowledgePurchase: deactivate premium" }
            16 -> { return "handlePurchase: start acknowledgePurchase" }
            17 -> { return "onPurchasesUpdated: user canceled" }
            18 -> { return "start subscription" }
            19 -> { return "activatePremium" }
            20 -> { return "launch billing flow" }
            21 -> { return "acknowledgePurchase: acknowledge = true" }
            22 -> {
                return logEvent(null, "show_problem_dialog")
            }
            else -> {
                // Any mode not matched above, including negatives and values over 22, lands here.
                return logEvent(null, "show_feedback_thx")
            }
        }
    }
}
