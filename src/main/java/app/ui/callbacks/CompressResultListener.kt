package app.ui.callbacks

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.w0_2
import app.docs.compress.CompressFinishFragment
import app.docs.compress.CompressLevelFragment
import app.resources2.ViewIds
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityDocSelectBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.CompressActivity

/**
 * Answers fragment results for CompressActivity, and type picks which one. 0 shows the finish
 * screen, 1 shows the level screen, and any other value sets the toolbar title.
 */
class CompressResultListener(private val activity: CompressActivity, private val type: Int) :
    w0_2 {
    override fun f(result: Bundle, requestKey: String) {
        val a = activity
        when (type) {

            0 -> {
                // A result without "path" is ignored and no fragment is replaced.
                result.getString("path")
                    ?.let {
                        with(a) {
                            supportFragmentManager.commit {
                                l(
                                    ViewIds.fragmentContainer,
                                    CompressFinishFragment().apply {
                                        // The path is passed on to the next fragment under the
                                        // same "path" key.
                                        c0(bundleOf("path" to it))
                                    },
                                    "compress_finish"
                                )
                                c("compress_finish")
                            }
                        }
                    }
            }

            1 -> {
                result.getString("path")
                    ?.let {
                        with(a) {
                            supportFragmentManager.commit {
                                l(
                                    ViewIds.fragmentContainer,
                                    CompressLevelFragment().apply {
                                        c0(bundleOf("path" to it))
                                    },
                                    "compress_level"
                                )
                                c("compress_level")

                            }
                        }
                    }
            }

            else ->{

                // A missing "title" leaves the current toolbar title as it is.
                result.getString("title")?.let {
                    with(a) {
                        (viewBinding as ActivityDocSelectBinding).toolbar.title = it
                    }
                }
            }
        }
    }
}
