/*
 * Turns fragment results on CompressActivity into navigation: type 0 shows the finish screen, type
 * 1 shows the compression level screen, and any other type sets the toolbar title. Both screen
 * changes take the "path" string from the result and pass it on as the new fragment's "path"
 * argument. Each one replaces the content of ViewIds.fragmentContainer and adds a back-stack entry
 * named like the fragment tag, so Back returns to the screen before. A result without the expected
 * key changes nothing.
 */
package app.ui.callbacks

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.FragmentResultListener
import app.docs.compress.CompressFinishFragment
import app.docs.compress.CompressLevelFragment
import app.resources2.ViewIds
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityDocSelectBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.CompressActivity

class CompressResultListener(private val activity: CompressActivity, private val type: Int) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val a = activity
        when (type) {

            0 -> {
                // let runs only when "path" is present and not null, so a result without it leaves
                // the current fragment in place.
                result.getString("path")
                    ?.let {
                        with(a) {
                            supportFragmentManager.commit {
                                replace(
                                    ViewIds.fragmentContainer,
                                    CompressFinishFragment().apply {
                                        arguments = bundleOf("path" to it)
                                    },
                                    "compress_finish"
                                )
                                // The back-stack name matches the tag "compress_finish", so the
                                // entry can be popped by that name.
                                addToBackStack("compress_finish")
                            }
                        }
                    }
            }

            1 -> {
                result.getString("path")
                    ?.let {
                        with(a) {
                            supportFragmentManager.commit {
                                replace(
                                    ViewIds.fragmentContainer,
                                    CompressLevelFragment().apply {
                                        arguments = bundleOf("path" to it)
                                    },
                                    "compress_level"
                                )
                                addToBackStack("compress_level")

                            }
                        }
                    }
            }

            else ->{

                // The binding is cast to ActivityDocSelectBinding, and the cast throws
                // ClassCastException if the activity's binding has another type.
                result.getString("title")?.let {
                    with(a) {
                        (viewBinding as ActivityDocSelectBinding).toolbar.title = it
                    }
                }
            }
        }
    }
}
