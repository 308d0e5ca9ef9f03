package org.lanriza.pdf.scanner.document.scan.utils

/**
 * The billing object under the package some screens import it from.
 */
typealias BillingProvider = org.lanriza.pdf.scanner.document.scan.billing.BillingProvider
