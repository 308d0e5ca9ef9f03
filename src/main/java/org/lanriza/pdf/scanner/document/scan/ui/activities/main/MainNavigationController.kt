/*
 * Builds the header of the side navigation drawer inside the given activity and connects its
 * buttons to actions. On construction it inflates the header into the NavigationView found in the
 * drawer. It hides the premium entry as soon as a subscription is known, either right away or
 * later through the observed LiveData. Each click handler closes the drawers first and then starts
 * an activity, shows the rate dialog, or opens an email chooser or a browser view.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import java.util.Locale
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.NavigationLayoutBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.SettingsActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.prem.PremiumActivityV1
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.RateDialogFragment
import org.lanriza.pdf.scanner.document.scan.utils.BillingProvider
import org.lanriza.pdf.scanner.document.scan.utils.Common

class MainNavigationController(
    private val context: AppCompatActivity,
    private val drawerLayout: DrawerLayout
) {

    private val navView = drawerLayout.findViewById<NavigationView>(R.id.side_nav)

    private val header: NavigationLayoutBinding

    init {
        // attachToParent is false because addHeaderView on the next line adds the root to the
        // navigation view's header area.
        header = NavigationLayoutBinding.inflate(context.layoutInflater, navView, false)
        navView.addHeaderView(header.root)

        // The synchronous check hides the entry before the LiveData emits; the observer below
        // covers later changes and follows the activity's lifecycle.
        if (BillingProvider.hasSubscription()) {
            enablePremium()
        }
        BillingProvider.isSubEnabled().observe(context) {
            // Only a true value acts, so a later false never brings the premium entry back.
            if (it) enablePremium()
        }

        header.premium.setOnClickListener {
            openPremium()
        }
        header.settings.setOnClickListener {
            openSettings()
        }
        header.feedback.setOnClickListener {
            senFeedback()
        }
        header.rate.setOnClickListener {
            setRate()
        }
        header.police.setOnClickListener {
            showPolice()
        }
    }

    private fun enablePremium() {
        header.premium.visibility = View.GONE
        // Makes the activity rebuild its options menu, so menu items can match the new premium
        // state.
        context.invalidateOptionsMenu()
    }

    private fun hideDrawerLayout() {
        drawerLayout.closeDrawers()
    }

    private fun openPremium() = context.apply {
        hideDrawerLayout()

        Common.logFirebaseEvent("click_menu_premium", "")
        val intent = Intent(this, PremiumActivityV1::class.java)
        startActivity(intent)
    }

    private fun openSettings() {
        hideDrawerLayout()
        val intent = Intent(context, SettingsActivity::class.java)
        context.startActivity(intent)
    }

    private fun senFeedback() = context.apply {
        hideDrawerLayout()

        val appTitle = applicationContext.resources.getString(R.string.app_name)
        // Reads this app's own package info; a null versionName would appear as "vnull" in the
        // body.
        val appVersion = applicationContext.packageManager.getPackageInfo(
            applicationContext.packageName, 0
        ).versionName
        // Device name with its first letter capitalized
        val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
            .replaceFirstChar { it.uppercase(Locale.ROOT) }
        // The leading blank lines leave room for the user's message above the app and device
        // details.
        val appInfo = "\n\n\n\n$appTitle v$appVersion" +
                "\nAndroid : ${Build.VERSION.RELEASE}" +
                "\n$deviceName"

        val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a mailto URI limits handlers to email apps, and each part is
            // encoded so spaces and newlines survive in the query.
            data = Uri.parse(
                "mailto:" +
                        Uri.encode(EMAIL) +
                        "?subject=" +
                        Uri.encode(FEEDBACK_SUBJECT) +
                        "&body=" +
                        Uri.encode(appInfo)
            )
        }
        startActivity(Intent.createChooser(sendIntent, "Send mail..."))
    }

    private fun setRate() = context.apply {
        hideDrawerLayout()
        val dialog = RateDialogFragment()
        // The fragment is added under the tag "rate" in the activity's support fragment manager.
        dialog.show(supportFragmentManager, "rate")
    }

    private fun showPolice() = context.apply {
        hideDrawerLayout()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            Uri.parse("https://policy.example/pdf-scanner")
        startActivity(intent)
    }

    companion object {

        private const val EMAIL = "feedback@mail.example"
        private const val FEEDBACK_SUBJECT = "PDF Scanner Feedback"
    }
}
