package billing

import android.os.Looper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingProbeScratchTest {
    @Test
    fun probe() {
        val m = BillingManager(RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idle()
        println("PROBE ready=" + m.billingClient.isReady + " state=" + m.billingClient.connectionState + " activated=" + m.isActivated())
        var r: Any? = "none"
        val t = Thread {
            r = runBlocking { withTimeoutOrNull(5000) { m.queryProductDetails(listOf("sub_year_39.99")) } }
        }
        t.start()
        for (i in 0 until 60) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        t.join(1000)
        println("PROBE query=" + r)
        val p = com.android.billingclient.api.Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"x\",\"productId\":\"sub_year_39.99\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"tok\",\"acknowledged\":true}", "sig")
        m.onPurchasesUpdated(com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(0).build(), mutableListOf(p))
        println("PROBE after purchase activated=" + m.isActivated() + " static=" + org.lanriza.pdf.scanner.document.scan.billing.BillingProvider.hasSubscription())
    }
}
