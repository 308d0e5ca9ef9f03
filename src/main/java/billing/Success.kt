/*
 * A ProductQueryResult variant that carries a list of PremProduct values.
 */
package billing

import org.lanriza.pdf.scanner.document.scan.billing.PremProduct

data class Success(val products: List<PremProduct>) : ProductQueryResult()
