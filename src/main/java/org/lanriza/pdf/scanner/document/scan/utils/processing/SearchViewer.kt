/*
 * Collapses the search view to its icon when Back is released with an empty or blank query, before
 * the input method sees the key, and then still passes the event on for the usual handling.
 */
package org.lanriza.pdf.scanner.document.scan.utils.processing

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.SearchView

class SearchViewer(context: Context, attr: AttributeSet) : SearchView(
    context, attr
) {

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            val query = getQuery()
            if (query.isNullOrBlank()) {
                setIconified(true)
            }
        }
        return super.dispatchKeyEventPreIme(event)

    }
}
