/*
 * Base activity for screens typed by a view binding. It builds the binding lazily through
 * MultiActionLambda, applies the saved "lang" preference as the locale, and shows the binding root
 * edge to edge. It then recreates itself on the "lang_changed" local broadcast and sends two
 * fragment result keys to FileOpResultListener. A rename sends the "file_changed" local broadcast
 * through notifyFileChanged, which subclasses can override, and onFolderChanged and onDocFileMoved
 * are empty hooks for subclasses.
 */
package app.ui.callbacks

import android.content.SharedPreferences
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import app.proto.ContextUtils
import app.main.MultiActionLambda
import transport.MultiTypeHandler
import listeners.FileListListener
import org.lanriza.pdf.scanner.document.scan.utils.BroadcastObserver
import org.lanriza.pdf.scanner.document.scan.utils.sendLocalBroadCast
import files.FolderScanner
import javax.inject.Inject
import app.dialog.RenameListener
import java.io.File

abstract class BaseActivity<VB : ViewBinding>(clazz: Class<VB>) : AppCompatActivity(), RenameListener,
    FileListListener {

    open fun onFolderChanged(folderPath: String) {

    }

    val binding: VB get() = viewBinding

    fun requireBinding(): VB = viewBinding

    /**
     * Created on first access, so binding, requireBinding and onCreate all share this one
     * instance.
     */
    val viewBinding: VB by lazy(MultiActionLambda(clazz, this) as () -> VB)

    @Inject
    lateinit var fileManager: FolderScanner


    val prefs: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    open fun onDocFileMoved(oldDocFile: File, newDocFile: File) {

    }

    override fun onRenamed(newName: String) {
        notifyFileChanged()
    }

    open fun notifyFileChanged() {
        sendLocalBroadCast(
            "file_changed"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString returns the "system" default when the key is absent, so the !! does not throw
        // on a fresh install.
        val language = prefs.getString("lang", "system")!!
        ContextUtils.setLocale(this, language)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        enableEdgeToEdge()
        setContentView(viewBinding.root)
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root, MultiTypeHandler(8))
        // On "lang_changed" the activity recreates, which runs onCreate again and so applies the
        // locale read above again.
        BroadcastObserver(
            this,
            lifecycle,
            arrayOf("lang_changed"),
            { recreate() }
        )
        // The two registrations differ only in the type given to FileOpResultListener: 0 for the
        // new folder name and 1 for a selected document folder.
        supportFragmentManager.setFragmentResultListener(
            "new_folder_name",
            this,
            FileOpResultListener(this, 0)
        )
        supportFragmentManager.setFragmentResultListener(
            "reult_doc_folder_selected",
            this,
            FileOpResultListener(this, 1)
        )
    }
}
