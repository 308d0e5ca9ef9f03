/*
 * Sets up the AppsFlyer SDK and its Google Play purchase connector, and sends every result they
 * report to debug log lines under one tag. init reads the dev key from string resources, starts
 * the SDK, then builds a PurchaseClient that watches subscription and in-app transactions. The
 * start outcome reaches requestListener, and the validation results reach the two purchase
 * listeners. Nothing is stored or returned, so callers can see outcomes only in the log.
 */
package org.lanriza.pdf.scanner.document.scan.billing

import android.content.Context
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.internal.models.InAppPurchaseValidationResult
import com.appsflyer.internal.models.SubscriptionValidationResult
import org.lanriza.pdf.scanner.document.scan.R

object AppsFlayer {
   private const val TAG = "PDFSCN"
   fun init(context: Context) {
       // Both SDK calls receive the application context rather than the caller's, so a passed
       // Activity is not handed to the SDK.
       val appContext = context.applicationContext
       val afDevKey = context.getString(R.string.appsFlyerDevKey)
       AppsFlyerLib.getInstance().apply {
           // init must come before start; the null conversion listener means no attribution-data
           // callbacks are registered here.
           init(afDevKey, null, appContext)
           start(appContext, afDevKey, requestListener)
       }
       // The built client is not kept, only told to start observing, so each init call builds and
       // starts another one; setSandbox(false) selects production validation.
       PurchaseClient.Builder(appContext, Store.GOOGLE)
           .logSubscriptions(true)
           .autoLogInApps(true)
           .setSandbox(false)
           // No additional event data is attached to purchases
           .setSubscriptionPurchaseEventDataSource { emptyMap() }
           .setInAppPurchaseEventDataSource { emptyMap() }
           .setSubscriptionValidationResultListener(subsValidationResultListener)
           .setInAppValidationResultListener(inAppValidationListener)
           .build()
           .startObservingTransactions()
   }

   /**
    * Initialized with the object, before init can run, so start always gets a non-null listener.
    */
   private val requestListener = object : AppsFlyerRequestListener {
       override fun onSuccess() {
           Log.d(TAG, "AF sent successfully")
       }

       override fun onError(errorCode: Int, errorDesc: String) {
           Log.d(TAG, "AF failed to be sent:\nError code: $errorCode\nError description: $errorDesc")
       }
   }

   private val subsValidationResultListener = object : PurchaseClient.SubscriptionPurchaseValidationResultListener {
       override fun onResponse(result: Map<String, SubscriptionValidationResult>?) {
           // A null map logs nothing; for each entry, success decides whether the purchase details
           // or the failure data are logged.
           result?.forEach { (productId, validationResult) ->
               if (validationResult.success) {
                   Log.d(
                       TAG,
                       "[PurchaseConnector]: Subscription with ID $productId was validated successfully"
                   )
                   Log.d(TAG, validationResult.subscriptionPurchase.toString())
               } else {
                   Log.d(
                       TAG,
                       "[PurchaseConnector]: Subscription with ID $productId wasn't validated failure"
                   )
                   Log.d(TAG, validationResult.failureData.toString())
               }
           }

       }

       // Covers failure of the whole validation request, unlike the per-entry failures above; a
       // stack trace prints only when an exception is supplied.
       override fun onFailure(error: String, errorException: Throwable?) {
           Log.d(TAG, "[PurchaseConnector]: Validation fail: $error")
           errorException?.printStackTrace()
       }
   }

   private val inAppValidationListener = object : PurchaseClient.InAppPurchaseValidationResultListener {
       override fun onResponse(result: Map<String, InAppPurchaseValidationResult>?) {
           // Same per-entry handling for one-time products, though the messages label the key as a
           // purchase token.
           result?.forEach { (productId, validationResult) ->
               if (validationResult.success) {
                   Log.d(
                       TAG,
                       "[PurchaseConnector]:  Product with Purchase Token$productId was validated successfully"
                   )
                   Log.d(TAG, validationResult.productPurchase.toString())
               } else {
                   Log.d(
                       TAG,
                       "[PurchaseConnector]:  Product with Purchase Token $productId wasn't validated failure"
                   )
                   Log.d(TAG, validationResult.failureData.toString())
               }
           }
       }

       override fun onFailure(error: String, errorException: Throwable?) {
           Log.d(TAG, "[PurchaseConnector]: Validation fail: $error")
           errorException?.printStackTrace()
       }

   }
}
