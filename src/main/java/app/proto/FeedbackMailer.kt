/*
 * Builds a mailto feedback email whose body is the user's message followed by the app name,
 * version, Android release and device make and model, then opens it through a chooser limited to a
 * single mail app package.
 */
package app.proto

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.resources2.StringIds

object FeedbackMailer {
fun sendFeedbackEmail(
    context: Context,
    subject: String,
    message: String,
) {
    val resources = context.resources
    val appName = resources.getString(StringIds.app_name)
    val versionName =
        "v" + context.packageManager
            .getPackageInfo(context.packageName, 0)
            .versionName

    val androidVersion = "Android : ${Build.VERSION.RELEASE}"
    val manufacturer = Build.MANUFACTURER + " " + Build.MODEL
    val formattedManufacturer =
        if (manufacturer.isNotEmpty()) {
            // Only the first character is uppercased, so "samsung SM-G991B" becomes "Samsung
            // SM-G991B".
            manufacturer[0].uppercase() + manufacturer.substring(1)
        } else {
            ""
        }

    val fullMessage =
        buildString {
            append("\n\n")
            append(message)
            append("\n\n\n$appName ")
            append("$versionName\n")
            append(androidVersion)
            append("\n")
            append(formattedManufacturer)
        }

    val email = "feedback@mail.example"
    // Each part is percent-encoded on its own, so "a&b" in the subject becomes "a%26b" and cannot
    // end the query field early.
    val emailEnc = Uri.encode(email)
    val subjEnc = Uri.encode(subject)
    val msgEnc = Uri.encode(fullMessage)

    val uri =
        Uri.parse("mailto:$emailEnc?subject=$subjEnc&body=$msgEnc")

    val intent =
        Intent(Intent.ACTION_SENDTO).apply {
            data = uri
            // Force open the Gmail application
            setPackage("com.google.android.gm")
        }

    // Show chooser
    context.startActivity(
        Intent.createChooser(
            intent,
            resources.getString(StringIds.send_mail),
        ),
    )
}
}
