/*
 * Builds short toasts from a string resource or from text. The caller must call show on the
 * result, since nothing here shows them.
 */
package app.bridge

import android.content.Context
import android.widget.Toast

/** A short toast, not yet shown. */
object ToastUtil {

    @JvmStatic
    fun makeText(context: Context, resId: Int): Toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT)

    @JvmStatic
    fun makeText(context: Context, text: CharSequence): Toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
}
