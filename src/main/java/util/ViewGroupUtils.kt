/*
 * A thin wrapper over getChildAt, which returns null for an index out of range.
 */
package util

import android.view.View
import android.view.ViewGroup

/** The paywall product list's card at [index] (the cards are inflated in product order). */
object ViewGroupUtils {
    fun childAt(group: ViewGroup, index: Int): View? = group.getChildAt(index)
}
