/*
 * Packs several unrelated UI actions into one no-argument function. Kind picks the action, and
 * target and argument are cast to whatever that action needs when invoke runs. Most actions return
 * Unit, but kind 2 returns a ViewBinding and the fallback returns a cache directory File. Any
 * unmatched kind, such as 4 or 5, lands in the fallback, so target must then be a Context and
 * argument a String.
 */
package app.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.viewbinding.ViewBinding
import androidx.core.view.WindowCompat
import app.dialog.ProgressDialogFragment2
import files.JpgFile
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.CommonDocsFragment
import org.lanriza.pdf.scanner.document.scan.ui.activities.DocumentsActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.PdfPreviewActivity
import org.lanriza.pdf.scanner.document.scan.ui.activities.ScanCompleteActivity
import app.ui.callbacks.BaseActivity
import java.io.File

class MultiActionLambda(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : () -> Any {

    /**
     * Shortcut for kind 2: the activity becomes target and the binding class becomes the argument.
     */
    constructor(clazz: Class<*>, activity: BaseActivity<*>) : this(activity, 2, clazz)

    override fun invoke(): Any {
        return when(kind) {
            0 -> (target as BaseActivity<*>).run {
                // Lets the window draw behind the system bars before they are hidden. The cutout
                // mode is set only on API 28 and up.
                WindowCompat.setDecorFitsSystemWindows(window, false)
                window.setFlags(512, 512)
                if (Build.VERSION.SDK_INT in 28..Int.MAX_VALUE) {
                    ApiCompat.setLayoutInDisplayCutoutMode(window.attributes)
                }
                // On API 30 and up, bars are hidden through the view's insets controller; when
                // that controller is null, nothing is hidden. Older releases instead set
                // systemUiVisibility flags on the same view.
                if (Build.VERSION.SDK_INT >= 30) {
                    val windowInsetsController2 = (argument as View).windowInsetsController
                    windowInsetsController2?.let {
                        if (it != null) {
                            it.hide(WindowInsets.Type.systemBars())
                        }
                        if (it != null) {
                            it.hide(WindowInsets.Type.navigationBars())
                        }
                    }
                } else {
                    (argument as View).systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                            )
                }
                Unit
            }
            1 -> (target as CommonDocsFragment<*>).run {
                val intent = Intent(requireContext(), DocumentsActivity::class.java)
                // The folder path travels to DocumentsActivity as the "dir" extra.
                intent.putExtra("dir", (argument as JpgFile).path)
                startActivity(intent)
                Unit
            }
            // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) by
            // reflection, so the receiver is null. Passing no parent and false leaves the root
            // unattached, and the result is returned cast to ViewBinding.
            2 -> (target as BaseActivity<*>).run {
                (argument as Class<*>).getMethod("inflate", LayoutInflater::class.java,
                    ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, layoutInflater, null, false) as ViewBinding
            }
            3 -> (target as ScanCompleteActivity).run {
                // Opens the main screen first, then the PDF preview on top with the file's path as
                // "uri", then finishes this activity so it is no longer on the back stack.
                openMainActivity()
                startActivity(Intent(this, PdfPreviewActivity::class.java).apply {
                    putExtra("uri", (argument as File).toString())
                })
                finish()
                Unit
            }
            6 -> (target as ProgressDialogFragment2).run {
                show((argument as androidx.appcompat.app.AppCompatActivity).supportFragmentManager, "progress")
                Unit
            }
            else -> (target as Context).run {
                // Creates the named subfolder under the cache directory. The File is returned
                // whether or not mkdirs succeeded or the folder already existed.
                val cacheDir = File(cacheDir, argument as String)
                cacheDir.mkdirs()
                cacheDir
            }
        }
    }
}
