/*
 * Runs the add-signature screen. It lists saved PNG signatures newest first in a recycler and asks
 * the view model to load the previously selected one. It then feeds the view model's bitmap,
 * preview, signature and loading streams into indexed result handlers. onCreate must begin with
 * initContextHelper, because the base onCreate call inside it fires the context-available listener
 * that injects prefSignPosition before the preference lookup reads it. The Hilt component manager
 * is created lazily under a lock and shared by injection, generatedComponent and the saved-state
 * holder, which onDestroy clears.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.adapters.SignAdapter
import app.adapters.SignAdapterCallback
import androidx.core.os.bundleOf
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import components.ComponentOwner
import org.lanriza.pdf.scanner.document.scan.utils.PrefSignPosition as SignPositionPreferences
import app.proto.ScanFiles
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.proto.logEvent
import app.ui.callbacks.BaseActivity
import app.dispatch3.TaskDispatcher
import app.main.DispatchingClickListener
import app.ui.callbacks.AddSignClickListener
import app.ui.callbacks.AddSignProvider
import app.ui.callbacks.AddSignResultHandler
import app.ui.callbacks.PngFileFilter
import app.viewmodel.SignatureViewModel
import java.io.File
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityAddSignBinding

class AddSignActivity : BaseActivity<ActivityAddSignBinding>(ActivityAddSignBinding::class.java), SignAdapterCallback,
    ComponentOwner {

    @Inject
    lateinit var prefSignPosition: SignPositionPreferences
    /**
     * Built through the overridden defaultViewModelProviderFactory below; signViewModel is only a
     * second name for the same instance.
     */
    val viewModel by viewModels<SignatureViewModel>()
    val signViewModel: SignatureViewModel get() = viewModel

    /**
     * The page the signature goes on (the "fileSource" extra).
     */
    val signFileLazy: Lazy<File> = lazy { AddSignProvider(this, 1)() as File }
    val signAdapter by lazy {
        SignAdapter(this)
    }

    /**
     * The saved selection index is keyed by this file's absolute path, so this fixed name decides
     * which preference entry is read; first access also creates the signatures folder.
     */
    val selectedSignFile by lazy {
        val folder = File(ScanFiles.getStorageRoot(this), "signatures")
        folder.mkdirs()
        File(folder, "sign_5dfa9e48-a2b3-4f12-8475-fd262870a19e.png")
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; whatever the result code, the list is re-read from disk and pushed to
     * the adapter.
     */
    val signLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        signAdapter.updateFiles(signatures)
    }

    /**
     * Every read hits the disk. It creates the folder if needed, keeps what PngFileFilter accepts
     * and orders by last-modified time descending, so files stamped 100 and 300 come out as 300,
     * 100. A null from listFiles gives an empty list.
     */
    val signatures: ArrayList<File>
        get() {
            val folder = File(ScanFiles.getStorageRoot(this), "signatures")
            folder.mkdirs()
            return folder.listFiles(PngFileFilter())?.toCollection(ArrayList())?.apply {
                if (size > 1) {
                    sortWith { first, second -> second.lastModified().compareTo(first.lastModified()) }
                }
            } ?: arrayListOf()
        }

    /**
     * The base onCreate called here dispatches the context-available listeners, so injection from
     * init has run by the time it returns; the saved-state holder gets default creation extras
     * only while it is not yet valid.
     */
    fun initContextHelper(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentOwner) {
            val holder = activityComponentManager().savedStateHandleHolder
            componentHolder = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initContextHelper(savedInstanceState)
        logEvent(
            bundleOf("param" to ""), "show_addsign"
        )

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        val files = signatures

        // setup adapter
        signAdapter.updateFiles(files)
        binding.signRecyclerView.adapter = signAdapter

        binding.progressBar.show()

        // Reads the folder a second time instead of reusing files.
        val filesAddSign = signatures
        if (filesAddSign.isNotEmpty()) {
            // Reads the index saved under "<path>_index", defaulting to 0.
            val initialIndex =
                (prefSignPosition.preferences as SharedPreferences).getInt("${selectedSignFile.absolutePath}_index", DEFAULT_INDEX)

            // An out-of-range index falls back to the first file; for example, a stored 4 with
            // three files selects index 0. Index 0 exists because the list was checked to be
            // non-empty.
            val selectedFile =
                filesAddSign.getOrNull(initialIndex) ?: filesAddSign[DEFAULT_INDEX]

            viewModel.loadBitmap(selectedFile)
        }
        // INVISIBLE rather than GONE, so the appender keeps its space in the layout.
        binding.signatureAppender.visibility = View.INVISIBLE
        // Posted so the task runs after the source frame has been laid out and has real
        // dimensions.
        binding.sourceFrame.post(TaskDispatcher(this, 15, binding))

        binding.addSignButton.setOnClickListener {
            AddSignClickListener(this, 1).onClick(it)
        }

        binding.saveButton.setOnClickListener(DispatchingClickListener(binding, 10, this))

        // The same handler class serves every stream, told apart by index; observing with this
        // activity as owner stops delivery once it is destroyed.
        viewModel.bitmap.observe(this, AddSignResultHandler(this, 1))
        viewModel.preview.observe(this, AddSignResultHandler(this, 2))

        viewModel.signBitmap.observe(this, AddSignResultHandler(this, 3))

        viewModel.loading.observe(this, AddSignResultHandler(this, 0))
    }

    override fun generatedComponent(): Any {
        return activityComponentManager().generatedComponent()
    }

    var injected = false
    val lock = Any()
    @Volatile
    var componentManager: ActivityComponentManager? = null
    var componentHolder: SavedStateHandleHolder? = null

    /**
     * Injection runs once, on the first context-available callback, which comes from the base
     * onCreate before any injected field is read.
     */
    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as AddSignActivity_GeneratedInjector).injectAddSignActivity(this)
            }
        }
    }

    // Double-checked locking so the component manager is created only once.
    fun activityComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Routes viewModels() lookups through Hilt's activity factory, with the default factory as
     * fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Clears the saved-state holder after base teardown; the holder stays null when the
     * application is not a ComponentOwner.
     */
    override fun onDestroy() {
        super.onDestroy()
        componentHolder?.clear()
    }
}
