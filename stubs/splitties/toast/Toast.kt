// Stand-in for splitties-toast (not served): the toast helpers the code calls, on android.widget.Toast.
package splitties.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Skips splitties' API 25 toast context wrapper.
 */
fun Context.toast(msg: CharSequence) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun Context.toast(@StringRes msgResId: Int) = toast(getText(msgResId))

fun Fragment.toast(msg: CharSequence) = requireContext().toast(msg)

fun Fragment.toast(@StringRes msgResId: Int) = requireContext().toast(msgResId)
