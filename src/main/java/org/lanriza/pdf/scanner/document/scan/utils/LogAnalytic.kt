package org.lanriza.pdf.scanner.document.scan.utils

import android.os.Bundle
import app.proto.logEvent

/**
 * Reports an event by name, with its parameters if any, to the app's analytics.
 */
fun logAnalytic(event: String, bundle: Bundle? = null) = logEvent(bundle, event)
