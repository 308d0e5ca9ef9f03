/*
 * Shows the pages of one document folder as a draggable grid and keeps that folder in step with
 * PDF export, share, print, rename, move and page deletion. onCreate runs setupHelper first,
 * because it calls super.onCreate and prepares the Hilt saved-state holder, and only then calls
 * loadDocument. loadDocument reads the folder from the "dir" extra and checks the password; the
 * grid, share button and camera and gallery listeners are wired only once the password is
 * accepted. After a change, refreshImages rebuilds the list from the folder's JPG files, and most
 * paths also set RESULT_OK and send "update_main" or "change-flag" local broadcasts so other
 * screens reload.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import app.adapters.DocumentsAdapter
import app.adapters.DocImageHost as DocumentsAdapterListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.view.updateLayoutParams
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.activity.addCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.os.bundleOf
import app.ui.callbacks.BaseImportActivity
import app.ui.callbacks.DocumentsClickListener
import app.ui.callbacks.DocumentsResultHandler
import app.ui.callbacks.LoadDocumentsCoroutine
import app.ui.callbacks.PrefRateCoroutine
import com.bumptech.glide.Glide
import components.ComponentOwner
import app.ui.callbacks.PageDragListener
import app.dialog.DocumentMenuFragment
import app.dispatch.DispatchLambda
import files.JpgFile
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import app.main.listeners.FabMenuController
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityDocumentsBinding
import app.dialog2.PasswordPurpose
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import app.valnolia.ValnoLiaDialogs
import app.main.PasswordStore
import org.lanriza.pdf.scanner.document.scan.utils.PrefRate as RatePrefs
import printing.PdfPrintAdapter
import progress.PdfProgressDialog
import app.proto.DisplayUtil
import org.lanriza.pdf.scanner.document.scan.utils.sendLocalBroadCast
import app.proto.ScanFiles
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.preview.PreviewFiles
import app.proto.logEvent
import app.resources2.MenuIds
import app.resources2.StringIds
import app.resources2.ViewIds
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView.ListOrientation

/**
 * Acts as the adapter's host, the PDF creator's listener and the owner of its Hilt component.
 */
class DocumentsActivity : BaseImportActivity<ActivityDocumentsBinding>(ActivityDocumentsBinding::class.java), DocumentsAdapterListener,
    PdfCreatorListener, ComponentOwner {

    /**
     * Built lazily so it is first created in loadDocument after the password check; the activity
     * is passed as both constructor arguments.
     */
    val imagesAdapter = lazy({
        DocumentsAdapter(
            this,
            this
        )
    })
    /**
     * Created per PDF run in onStartPdfCreate, advanced by updateProgressDialog and dismissed on
     * success or error; while it is null the safe calls do nothing.
     */
    var progressDialog: PdfProgressDialog? = null
    var startTime: Long = 0
    /**
     * Name of the document folder; loadDocument sets it before the toolbar text is assigned, and
     * onRenamed replaces it.
     */
    var fileName = ""
    /**
     * Wraps the FAB menu layout; its camera and gallery listeners are set in loadDocument.
     */
    val menuViewModel: Lazy<FabMenuController> = lazy(
        {
            FabMenuController(
                binding.fabMenuLayout
            )
        }
    )
    /**
     * Hilt's activity factory wraps the default ViewModel factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    /**
     * Filled by the context-available listener in init, so it can be read in onCreate.
     */
    @Inject
    lateinit var prefRate: RatePrefs
    /**
     * The document folder; null until loadDocument runs, and most methods dereference it with !!,
     * so they must not run before it.
     */
    var currentFile: File? = null
    /**
     * From the "password" extra, or empty when that extra is absent; it is handed to the document
     * menu.
     */
    var password = ""
    lateinit var toolbarTextView: TextView
    /**
     * Makes the injection in init run at most once.
     */
    var injected = false
    /**
     * The exception message is appended to the localized error prefix.
     */
    override fun onError(e: Exception) {
        this.progressDialog?.dismiss()
        Toast.makeText(this, getString(StringIds.error) + e.message, Toast.LENGTH_SHORT).show()
        e.printStackTrace()
    }

    /**
     * Reacts only when the moved folder is the one shown; the "dir" extra is updated too, so later
     * reads of the intent see the new path.
     */
    override fun onDocFileMoved(oldDocFile: File, newDocFile: File) {
        if (currentFile?.absolutePath == oldDocFile.absolutePath) {
            intent.putExtra("dir", newDocFile.absolutePath)
            currentFile = File(newDocFile.absolutePath)
            refreshImages()
        }
    }

    override fun getDir() = currentFile?.absolutePath

    /**
     * Falls back to the file manager root when no document is loaded or the folder has no parent.
     */
    override fun getRoot2() = currentFile?.parent ?: fileManager.rootPath

    override fun onFileChanged() {
        refreshImages()
        sendLocalBroadCast("update_main")
        setResult(Activity.RESULT_OK)
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    val previewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DocumentsResultHandler(this, 2)
    )

    /**
     * Actions: 0 shows an export message, 1 shares, 2 prints; any other value is ignored.
     */
    override fun onPdfCreated(file: File, action: Int) {
        this.progressDialog?.dismiss()
        when (action) {
            0 -> {
                val msg = getString(StringIds.export_to_download_completed)
                // Takes the name of the file's grandparent folder, e.g. /p/q/r/doc.pdf yields
                // "/storage/q/" plus the app name; !! throws if either parent is missing.
                val path = "/storage/" +
                        File(File(file.parent!!).parent!!).name +
                        "/" + getString(StringIds.app_name)
                val formattedMsg = String.format(msg, path)
                Toast.makeText(
                    this,
                    formattedMsg,
                    Toast.LENGTH_LONG
                ).show()
            }

            1 -> {
                val uri = ScanFiles.toContentUri(
                    this,
                    file
                )
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_TEXT, getString(StringIds.str_share_message))
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = "application/pdf"
                }
                val chooserIntent = Intent.createChooser(
                    shareIntent,
                    getString(StringIds.lbl_share_via)
                )
                // Each activity that resolves the chooser intent gets read and write grants on the
                // content URI, so the receiving app can open the shared PDF.
                val resInfoList: List<ResolveInfo> = packageManager.queryIntentActivities(
                    chooserIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    grantUriPermission(
                        packageName,
                        uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION,
                    )
                }
                startActivity(chooserIntent)
            }

            2 -> {
                val pdfFile = file

                val uri = ScanFiles.toContentUri(
                    this,
                    pdfFile
                )

                // Passed to PdfPrintAdapter and deletes the PDF file; the adapter decides when it
                // runs.
                val onJobComplete: () -> Unit = {
                    file.delete()
                }

                // Print setup failures are only printed to standard output.
                try {
                    val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
                    val printAdapter = PdfPrintAdapter(this, uri, onJobComplete)
                    val printAttributes = PrintAttributes.Builder().build()
                    printManager.print("Document", printAdapter, printAttributes)
                } catch (e: Exception) {
                    println(e.message)
                }
            }

            else -> {}
        }
    }

    /**
     * Each run gets a new dialog sized to totalPages.
     */
    override fun onStartPdfCreate(totalPages: Int) {
        progressDialog = PdfProgressDialog(getString(StringIds.pdf_creating_message), totalPages)
        this.progressDialog?.show(this)
    }

    /**
     * Points currentFile at newName under the same parent, then notifies listeners with
     * "change_name" rather than "change_preview".
     */
    override fun onRenamed(newName: String) {
        fileName = newName
        currentFile = File(
            currentFile!!.parent,
            newName
        )
        toolbarTextView.text = newName
        refreshImages()
        sendLocalBroadCast("update_main")
        setResult(Activity.RESULT_OK)
        Log.d(
            "PDFSCN",
            "Sender Broadcasting message"
        )
        val intent = Intent("change-flag")
        intent.putExtra(
            "change_name",
            true
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun updateProgressDialog() {
        this.progressDialog?.update()
    }

    /**
     * loadDocument runs before the toolbar block, so fileName is already set when the title text
     * view is filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupHelper(savedInstanceState)
        logEvent(
            null,
            "show_documents"
        )
        loadDocument()
        with(
            binding.toolbar
        ) {
            toolbarTextView =
                findViewById(ViewIds.toolbar_title)
            // Clears the built-in title so that only the custom title view shows the document
            // name.
            title = ""
            toolbarTextView.text = fileName
            setTitleTextColor(Color.WHITE)
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            setNavigationOnClickListener(DocumentsClickListener(this@DocumentsActivity, 3))
            setOnClickListener(DocumentsClickListener(this@DocumentsActivity, 4))
        }
        with(
            binding.fabMenuLayout
        ) {
            // dpToPx converts the 56 dp button size and the 30 and 52 dp margins to pixels for the
            // current density.
            fabBtn.setCustomSize(DisplayUtil.dpToPx(this@DocumentsActivity, 56))
            fabBtn.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin =
                    DisplayUtil.dpToPx(this@DocumentsActivity, 30)
            }
            gallery.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin =
                    DisplayUtil.dpToPx(this@DocumentsActivity, 52)
            }
        }
        onBackPressedDispatcher.addCallback(
            onBackPressed = { DispatchLambda(25, this@DocumentsActivity)(this) }
        )
        // Results posted under "delete_result" go to DocumentsResultHandler with code 3.
        supportFragmentManager.setFragmentResultListener(
            "delete_result",
            this,
            DocumentsResultHandler(this, 3)
        )
        // The rating prompt is considered only for a newly scanned document and only when prefRate
        // reports it is time; a null intent skips it.
        if (intent?.getBooleanExtra("new_doc", false) == true && prefRate.timeToShowRateForFirstScan()) {
            lifecycleScope.launch(
                block = { PrefRateCoroutine(this@DocumentsActivity) }
            )
        }
    }

    /**
     * position is zero-based while page files are one-based, so position 2 deletes "3" plus the
     * JPG extension and its copy under originals.
     */
    fun deletePage(position: Int) {
        try {
            val dir = currentFile!!
            // Clears Glide's memory cache so images cached under file names that are about to be
            // reused are not shown again.
            Glide.get(this).clearMemory()
            setResult(Activity.RESULT_OK)
            File(dir, "${position + 1}${getString(StringIds.file_extension_jpg)}").delete()
            File(
                dir,
                "originals" + File.separator + (position + 1) + getString(StringIds.file_extension_jpg)
            ).delete()

            // Renumber the following pages so the page names stay consecutive
            var count = 0
            // count numbers every page other than the preview in the order JpgFile lists them;
            // from the deleted slot on, each file takes the name count. If pages listed as 1, 3
            // and 4 remain after deleting position 1, "3" becomes "2" and "4" becomes "3".
            JpgFile(dir).listFiles().forEach {
                if (it.name != getString(StringIds.file_preview)) {
                    count++
                    if (count >= position + 1) {
                        it.renameTo(
                            File(
                                dir,
                                "$count${getString(StringIds.file_extension_jpg)}"
                            )
                        )

                        // Moves the matching file in originals from the page's old name to its new
                        // number.
                        File(
                            dir,
                            "originals" + File.separator + count + getString(StringIds.file_extension_jpg)
                        ).apply {
                            File(
                                it.parent!!,
                                "originals" + File.separator + it.name
                            ).renameTo(this)
                        }
                        // Runs only when the first page was deleted, once a page has taken number
                        // 1.
                        if (position + 1 == 1 && count == 1) {
                            lifecycleScope.launch(
                                block = { LoadDocumentsCoroutine(this@DocumentsActivity, dir).load() }
                            )
                        }
                    }
                }
            }
            // No pages left: the preview, the files one level inside each subfolder, the
            // subfolders and the folder itself are deleted, then the screen closes.
            if (count == 0) {
                File(
                    dir,
                    getString(StringIds.file_preview)
                ).delete()
                dir.listFiles()?.forEach { f1 ->
                    f1.listFiles()?.forEach { f2 -> f2.delete() }
                    f1.delete()
                }
                dir.delete()

                broadcastChange()
                finish()
            }
            refreshImages()
            sendLocalBroadCast("update_main")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When PasswordStore rejects the password, a password dialog is shown, "enter_doc_pass" and
     * "password_cancel" results are routed to handler codes 0 and 1, and the method returns before
     * the grid is set up.
     */
    fun loadDocument() {
        File(intent.getStringExtra("dir").toString()).apply {
            fileName = name
            currentFile = File(absolutePath)
            password = intent.getStringExtra("password") ?: ""
            val path = currentFile?.absolutePath
            if (path != null && !PasswordStore.checkPassword(
                    path,
                    password
                )
            ) {
                ValnoLiaDialogs.show(
                    supportFragmentManager,
                    path,
                    "enter_doc_pass",
                    PasswordPurpose.DocUnlock
                )
                supportFragmentManager.setFragmentResultListener(
                    "enter_doc_pass",
                    this@DocumentsActivity,
                    DocumentsResultHandler(
                        this@DocumentsActivity,
                        0
                    )
                )
                supportFragmentManager.setFragmentResultListener(
                    "password_cancel",
                    this@DocumentsActivity,
                    DocumentsResultHandler(
                        this@DocumentsActivity,
                        1
                    )
                )
                return
            }

            // Grid layout with vertical swiping; a long press starts a drag that is reported to
            // PageDragListener.
            binding.imagesRecycler.apply {
                adapter = imagesAdapter.value
                setOrientation(ListOrientation.GRID_LIST_WITH_VERTICAL_SWIPING)
                setLongPressToStartDragging(true)
                setDragListener(
                    PageDragListener(
                        this@DocumentsActivity
                    )
                )
            }
            refreshImages()

            // "go_signature" takes precedence over "go_watermark"; both open PreviewActivity on
            // the first page with the folder name and folder URI.
            val initAction = intent.getBooleanExtra(
                "go_signature",
                false
            )
            if (initAction) {
                previewLauncher.launch(Intent(
                    this@DocumentsActivity,
                    PreviewActivity::class.java
                ).apply {
                    putExtra("position", 0)
                    putExtra("filename", fileName)
                    putExtra("uri", currentFile?.toUri().toString())
                    putExtra("go_signature", true)
                })
            } else if (intent.getBooleanExtra(
                    "go_watermark",
                    false
                )
            ) {
                previewLauncher.launch(Intent(
                    this@DocumentsActivity,
                    PreviewActivity::class.java
                ).apply {
                    putExtra("position", 0)
                    putExtra("filename", fileName)
                    putExtra("uri", currentFile?.toUri().toString())
                    putExtra("go_watermark", true)
                })
            }
            binding.fabShare.setOnClickListener(
                DocumentsClickListener(this@DocumentsActivity, 0)
            )
            menuViewModel.value.setCameraListener(DocumentsClickListener(this@DocumentsActivity, 1))
            menuViewModel.value.setGalleryListener(DocumentsClickListener(this@DocumentsActivity, 2))
        }
    }

    /**
     * Appends a placeholder File("footer") after the pages, so an empty folder still gives a
     * one-item list.
     */
    fun refreshImages() {
        // The trailing entry is the list footer
        imagesAdapter.value.updateImageList(listFile.orEmpty().toMutableList().apply {
            add(
                element = File("footer")
            )
        })
    }

    /**
     * Uses the same "change-flag" action as onRenamed, but with the "change_preview" extra.
     */
    fun broadcastChange() {
        LocalBroadcastManager.getInstance(this).run {
            Log.d(
                "PDFSCN",
                "Sender Broadcasting message"
            )
            sendBroadcast(
                Intent("change-flag").also { intent ->
                    intent.putExtra("change_preview", true)
                }
            )
        }
    }

    /**
     * Lists the folder again on every read; throws if no document is loaded.
     */
    private val listFile: MutableList<File>
        get() = JpgFile(currentFile!!).listFiles().toMutableList()

    /**
     * Returns true for the two handled items and false for all others.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        ViewIds.item_pdf -> {
            logEvent(
                bundleOf("param" to ""),
                "click_documents_pdf"
            )
            val intent = Intent(
                this@DocumentsActivity,
                PdfPreviewActivity::class.java
            )
            // Passes the plain folder path under the "uri" key, not a URI string.
            val uriPdf = currentFile!!.toString()
            intent.putExtra(
                "uri",
                uriPdf
            )
            startActivity(intent)
            logEvent(
                bundleOf("param" to ""),
                "document_pdf_preview"
            )
            true
        }

        ViewIds.item_more -> {
            logEvent(
                bundleOf("param" to ""),
                "click_documents_menu"
            )
            // The menu receives the folder path and the current password.
            DocumentMenuFragment().apply {
                setArguments(
                    bundleOf(
                        "path" to currentFile!!.absolutePath,
                        "password" to password
                    )
                )
            }.show(
                supportFragmentManager,
                "Modal Bottom Sheet"
            )
            true
        }
        else -> false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the saved-state holder after super.onDestroy.
        helper?.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this@DocumentsActivity.menuInflater.inflate(
            MenuIds.document_menu,
            menu
        )
        return true
    }

    /**
     * Volatile so the double-checked lock in componentHelper publishes the manager safely to other
     * threads.
     */
    @Volatile
    var component: ActivityComponentManager? = null

    var helper: SavedStateHandleHolder? = null

    val lock = Any()

    /**
     * Calls super.onCreate itself, so onCreate must call this method instead of its super. When
     * the holder is invalid, it is given the default ViewModel creation extras.
     */
    fun setupHelper(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this.application is ComponentOwner) {
            val stateHolder = componentHelper.savedStateHandleHolder
            this.helper = stateHolder
            if (stateHolder.isInvalid) {
                val extras =
                    defaultViewModelCreationExtras
                stateHolder.setExtras(extras)
            }
        }
    }

    override fun generatedComponent(): Any? {
        return componentHelper.generatedComponent()
    }

    /**
     * Double-checked locking: the manager is created at most once under lock, and later reads skip
     * the lock.
     */
    val componentHelper: ActivityComponentManager
        get() {
            if (component == null) {
                synchronized(
                    lock
                ) {
                    if (component == null) {
                        component =
                            ActivityComponentManager(this)
                    }
                }
            }
            return component!!
        }

    init {
        // Runs when the context becomes available, before onCreate, so prefRate is injected in
        // time; the flag keeps it from injecting twice.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as DocumentsActivity_GeneratedInjector).injectDocumentsActivity(this)
            }
        }
    }

    /** The footer cell of the page grid adds pages with the camera. */
    override fun onCameraClick() {
        launchCamera(null)
    }

    /**
     * position is an adapter index, so the footer's index scrolls to the end.
     */
    fun showPage(position: Int) {
        binding.imagesRecycler.scrollToPosition(position)
    }

    /** The first page changed (cropped or filtered): its folder preview is drawn again. */
    suspend fun updateThumbnail(dir: File) {
        // Regenerating the preview does file work on the IO dispatcher; the broadcast follows on
        // the caller's context once the preview is done.
        withContext(Dispatchers.IO) {
            processFile(dir)
        }
        broadcastChange()
    }

    companion object {
        /** Draws the document's preview again from its first page. */
        fun processFile(dir: File) {
            PreviewFiles.regeneratePreview(dir)
        }

        fun updateDocumentFiles(activity: DocumentsActivity) {
            activity.broadcastChange()
        }

        /**
         * Reloads the grid and marks the result OK so the caller knows the document changed.
         */
        fun notifyDocumentsChanged(activity: DocumentsActivity) {
            activity.refreshImages()
            activity.setResult(Activity.RESULT_OK)
        }
    }
}
