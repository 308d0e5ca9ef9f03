package app.ui.callbacks

import android.content.SharedPreferences
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.proto.ContextUtils
import app.proto.EventSender
import app.main.MultiActionLambda
import cn.FileListListener
import app.dispatch.DispatchLambda
import transport.MultiTypeHandler
import ue.LifecycleEventReceiver
import files.FolderScanner
import app.dialog.RenameListener
import java.io.File

/**
 * Base for screens whose view binding class is passed in. It applies the saved language and
 * edge-to-edge layout and receives file-operation results.
 */
abstract class BaseActivity(clazz: Class<*>) : AppCompatActivity(), RenameListener,
    FileListListener {

    open fun onFolderChanged(folderPath: String) {

    }

    val viewBinding: ViewBinding by lazy(MultiActionLambda(clazz, this))

    lateinit var fileManager: FolderScanner


    val prefs: SharedPreferences by lazy(androidx.lifecycle.w0_2(22, this))

    open fun onDocFileMoved(oldDocFile: File, newDocFile: File) {

    }

    override fun onRenamed(newName: String) {
        notifyFileChanged()
    }

    open fun notifyFileChanged() {
        EventSender.send(
            this,
            "file_changed"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "system" is used when no language was ever chosen. The locale is applied before
        // setContentView, so the layout is inflated after it.
        val language = prefs.getString("lang", "system")!!
        ContextUtils.setLocale(this, language)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        enableEdgeToEdge()
        setContentView(viewBinding.root)
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root, MultiTypeHandler(8))
        LifecycleEventReceiver(
            this,
            lifecycle,
            arrayOf("lang_changed"),
            DispatchLambda(24, this)
        )
        supportFragmentManager.d0(
            "new_folder_name",
            this,
            FileOpResultListener(this, 0)
        )
        // The key is matched verbatim, misspelling included, so senders must use exactly this
        // string.
        supportFragmentManager.d0(
            "reult_doc_folder_selected",
            this,
            FileOpResultListener(this, 1)
        )
    }
}
