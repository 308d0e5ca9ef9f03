/*
 * Displays the pages of one scanned document for paging, editing and export, driven by the intent
 * that starts it. onCreate copies the intent's filename, uri and position into the shared
 * FileBrowserViewModel, and loads the file list through ImageFolders and the injected FileSorter.
 * It then wires up the page container, the five edit buttons, the toolbar and observers on ten
 * view-model fields, each handed to PreviewResultHandler with its own code. Menu items open a
 * share/export sheet or a delete dialog, and that dialog's answer returns through the
 * "delete_result" fragment result. The go_signature and go_watermark extras jump straight to
 * AddSignActivity or WatermarkActivity through activityResultLauncher.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.adapters.MultiModeAdapter
import app.bridge.ImageFolders
import components.ComponentOwner
import org.lanriza.pdf.scanner.document.scan.ui.dialogs.DeleteDialogFragment
import app.dialog.ShareExportSheet
import app.ui.holder.BaseViewHolder
import app.main.PasswordStore
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.proto.logEvent
import app.resources2.MenuIds
import app.resources2.StringIds
import app.resources2.ViewIds
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.PreviewClickListener
import app.ui.callbacks.PreviewResultHandler
import app.ui.callbacks.PreviewResultListener
import app.viewmodel.FileBrowserViewModel
import app.viewmodel.ObserverAdapter
import progress.PdfProgressDialog
import javax.inject.Inject
import files.FileSorter
import java.io.File
import java.util.Date
import java.util.TreeSet
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityPreviewBinding

class PreviewActivity : BaseActivity<ActivityPreviewBinding>(ActivityPreviewBinding::class.java), ComponentOwner {
    /**
     * Set in initSavedStateHolder only when the application is a ComponentOwner and stays null
     * otherwise, which is why releaseSavedStateHolder uses a safe call.
     */
    var savedStateHolder: SavedStateHandleHolder? = null
    /**
     * Volatile so the unlocked null check in requireComponentManager sees a manager that another
     * thread has already published.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    /**
     * Ensures injection happens once, even if the context-available listener fires more than once.
     */
    var injected = false

    init {
        // Fires during the super.onCreate call made by initSavedStateHolder, so sorter is injected
        // before onCreate assigns it to the view model.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as PreviewActivity_GeneratedInjector).injectPreviewActivity(this)
            }
        }
    }

    /**
     * Resolved lazily through defaultViewModelProviderFactory, so Hilt's activity factory supplies
     * the instance on first access.
     */
    val viewModel by viewModels<FileBrowserViewModel>()
    /**
     * Starts with an empty file list.
     */
    val pagerAdapter = MultiModeAdapter().apply { data = ArrayList<File>() }
    @Inject
    lateinit var sorter: FileSorter
    var progressDialog: PdfProgressDialog? = null
    /**
     * A TreeSet keeps page indices in ascending order and silently drops duplicates.
     */
    val selectedPages = TreeSet<Int>()
    var toolbarHelper: BaseViewHolder? = null
    lateinit var toolbarTextView: TextView
    /**
     * Registered at construction because result launchers must be registered before the activity
     * starts. Both the sign and watermark screens report back to PreviewResultListener through it.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PreviewResultListener(this))

    // Creates the component manager once, guarded by double-checked locking.
    fun requireComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Must be the first call in onCreate because it performs the superclass onCreate. Only after
     * that does it give the saved-state holder the default view-model creation extras, and only
     * when the holder reports itself invalid.
     */
    fun initSavedStateHolder(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentOwner) {
            savedStateHolder = requireComponentManager().savedStateHandleHolder
            if (savedStateHolder!!.isInvalid) {
                savedStateHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Counterpart of initSavedStateHolder, called last from onDestroy; it clears the holder after
     * the superclass teardown.
     */
    fun releaseSavedStateHolder() {
        super.onDestroy()
        savedStateHolder?.clear()
    }

    override fun generatedComponent(): Any {
        return requireComponentManager().generatedComponent()
    }

    /**
     * Back presses are ignored while the view model reports a save in progress, so the screen
     * cannot close mid-save.
     */
    override fun onBackPressed() {
        if (viewModel.saving) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initSavedStateHolder(savedInstanceState)
        logEvent(bundleOf("param" to ""), "show_preview")
        Log.d("PDFSCN","PreviewActivity created")
        // If the extra is missing, toString turns the null into the text "null" rather than
        // leaving the name null.
        viewModel.name.value = intent.getStringExtra("filename").toString()
        viewModel.sorter = sorter
        // The uri extra is required: a missing extra or a uri without a path throws here.
        val file = File(Uri.parse(intent.getStringExtra("uri")).path!!)
        viewModel.selectedFile = file
        // parent!! throws for a bare file name with no directory part.
        viewModel.currentDirectory = file.parent!!
        // detectSource chooses how the selected file's folder is listed, and the sorted list
        // becomes the initial file info state.
        viewModel.fileInfoState.value = ImageFolders.detectSource(viewModel.selectedFile!!).files(viewModel.sorter)
        // Starting page index, which is 0 when the caller gives none.
        viewModel.directoryState.value = intent.getIntExtra("position", 0)
        (binding).progressBar.post { binding.progressBar.hide() }
        // The picker callback registered here is removed in onDestroy, keeping the two calls
        // paired.
        with((binding).containerPages) {
            registerOnPageChangeCallback(viewModel.picker)
            setOffscreenPageLimit(3)
            setAdapter(pagerAdapter)
            setOffscreenPageLimit(1)
        }
        (binding).buttonSaveImage.setOnClickListener(
            PreviewClickListener(this, 0)
        )
        (binding).buttonCropImage.setOnClickListener(
            PreviewClickListener(this, 1)
        )
        (binding).buttonFilterSet.setOnClickListener(
            PreviewClickListener(this, 2)
        )
        (binding).buttonOcr.setOnClickListener( PreviewClickListener(this, 3))
        binding.buttonSignImage.setOnClickListener(
            PreviewClickListener(this, 4)
        )
        // Each observer wraps a PreviewResultHandler with a distinct code from 0 to 9, so one
        // handler class routes every field's updates. The ObserverAdapter argument 5 is the same
        // for all of them.
        with((viewModel)) {
            fileInfo.observe(this@PreviewActivity,
                ObserverAdapter(5,
                    PreviewResultHandler(this@PreviewActivity, 4)
                ))
            directory.observe(this@PreviewActivity,
                ObserverAdapter(5,
                    PreviewResultHandler(this@PreviewActivity, 5)
                ))
            error.observe(this@PreviewActivity,
                ObserverAdapter(5,
                    PreviewResultHandler(this@PreviewActivity, 6)
                ))
            action.observe(this@PreviewActivity,
                ObserverAdapter(5, PreviewResultHandler(
                    this@PreviewActivity, 7
                )
                ))
            list.observe(this@PreviewActivity,
                ObserverAdapter(5,
                    PreviewResultHandler(
                        this@PreviewActivity, 8
                    )
                ))
            rename.observe(this@PreviewActivity,
                ObserverAdapter(5,
                    PreviewResultHandler(this@PreviewActivity, 9)
                ))
            save.observe(this@PreviewActivity,
                ObserverAdapter(5, PreviewResultHandler(
                    this@PreviewActivity, 0
                )
                ))
            pick.observe(this@PreviewActivity,
                ObserverAdapter(5,PreviewResultHandler(
                    this@PreviewActivity, 1
                )
                ))
            name.observe(this@PreviewActivity, ObserverAdapter(5, PreviewResultHandler(this@PreviewActivity, 2)))
            saveState.observe(this@PreviewActivity, ObserverAdapter(5, PreviewResultHandler(this@PreviewActivity, 3)))
        }
        // The built-in title is cleared so that only the custom toolbar_title view shows text.
        with((binding).toolbar) {
            findViewById<TextView>(ViewIds.toolbar_title).also { a ->
                toolbarTextView = a
            }
            setTitle("")
            setTitleTextColor(Color.WHITE)

            // The toolbar must be installed as the action bar before the home flags are set,
            // because supportActionBar is null until then.
            setSupportActionBar((binding).toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            setNavigationOnClickListener( PreviewClickListener(this@PreviewActivity, 5))
            setOnClickListener( PreviewClickListener(this@PreviewActivity, 6))
        }
        // Listens for results posted under "delete_result"; the delete menu item is what opens the
        // dialog.
        supportFragmentManager.setFragmentResultListener("delete_result",this@PreviewActivity, PreviewResultListener(
                this@PreviewActivity,
            ))
            // With go_signature, the first file of the listing opens directly in the sign screen;
            // an empty listing does nothing.
            val goSignature = intent.getBooleanExtra("go_signature", false)
            if (goSignature) {
                val uriString = intent.getStringExtra("uri")
                uriString?.let { uri ->
                    val file = File(Uri.parse(uri).path!!)
                    val existingFiles = ImageFolders.detectSource(file).files(sorter)
                    if (existingFiles.isNotEmpty()) {
                        val documentFile = existingFiles[0]
                        openSignScreen(documentFile)
                    }

                }

            }

            // Same shortcut for watermarking, but here the uri's own path, not the first listed
            // file, is passed as fileSource.
            val goWatermark = intent.getBooleanExtra("go_watermark", false)
            if (goWatermark) {
                val uriString = intent.getStringExtra("uri")
                uriString?.let {
                    val file = File(Uri.parse(it).path!!)
                    val existingFiles = ImageFolders.detectSource(file).files(sorter)
                    if (existingFiles.isNotEmpty()) {
                        val intent = Intent(this, WatermarkActivity::class.java)
                            .putExtra("fileSource",file.toString())

                        activityResultLauncher.launch(intent)
                        logEvent(bundleOf("param" to ""), "click_document_toolbar_watermark")

                    }


                }
            }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.preview_menu, menu)
        return true
    }

    /**
     * Time of the last accepted sheet request, used to debounce showPreviewSheet.
     */
    var lastClickTime: Long = 0
    /**
     * Opens ShareExportSheet at most once per second. For example, taps at 5000 and 5800 ms show
     * one sheet because 5800 is not past 6000, while a third tap at 6100 shows another. flag
     * becomes typeDialog: 0 from save, 1 from share.
     */
    fun showPreviewSheet(flag:Int) {
        val clickTime = Date().time
        if (clickTime > lastClickTime + DateUtils.SECOND_IN_MILLIS) {
            lastClickTime = clickTime
            val sheet = ShareExportSheet().apply {
                documentFile = this@PreviewActivity.viewModel.selectedFile!!
                // A document with no stored password gets an empty string.
                password = PasswordStore.getPassword(documentFile.absolutePath) ?: ""
                typeDialog = flag
                shareCallback = this@PreviewActivity.viewModel
            }
            sheet.show(supportFragmentManager, "Modal Preview Bottom Sheet")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when(item.itemId){
            ViewIds.item_save->{
                showPreviewSheet(0)
                true
            }
            ViewIds.item_share->{
                showPreviewSheet(1)
                true
            }
            ViewIds.item_delete->{
                val title = getString(StringIds.lbl_delete_page)
                val msg = getString(StringIds.quest_delete_page)
                // The current page index travels in the dialog arguments alongside the title and
                // message.
                val data = bundleOf("position" to binding.containerPages.currentItem)
                val dialog = DeleteDialogFragment()
                dialog.arguments = bundleOf("title" to title, "message" to msg)
                dialog.arguments?.putAll(data)
                dialog.show(supportFragmentManager,"delete_page")
                true
            }
            else->false
        }
    }

    /**
     * Unregisters the page callback before releaseSavedStateHolder runs the superclass teardown.
     */
    override fun onDestroy() {
        with((binding).containerPages) {
            viewModel.picker.let {
                unregisterOnPageChangeCallback(it)
            }
        }
        releaseSavedStateHolder()
    }

    /**
     * Routes view-model creation through Hilt's activity factory, which wraps the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Launches AddSignActivity through activityResultLauncher so its result reaches
     * PreviewResultListener, then logs the event.
     */
    fun openSignScreen(file: File) {
        val intent = Intent(this, AddSignActivity::class.java)
        intent.putExtra("fileSource", file.toString())
        activityResultLauncher.launch(intent)
        logEvent(bundleOf("param" to ""), "click_document_toolbar_sign")

    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
