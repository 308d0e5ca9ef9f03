/*
 * Hosts the main screen: a ViewPager whose page is chosen from the bottom menu, a toolbar menu for
 * premium, search and sort, and the PdfCreatorListener callbacks that show a progress dialog and
 * then a toast or a share chooser. Injection happens once, in a context-available listener that
 * runs during super.onCreate, which createInjector triggers at the start of onCreate. onCreate
 * then wires listeners, shows a one-time tutorial, and runs the consent request before asking for
 * notification permission. The saved-state holder created in createInjector is cleared in
 * onDestroy.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.main

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.callbacks.BaseImportActivity
import billing.BillingManager
import callbacks.ConsentCallback
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import org.lanriza.pdf.scanner.document.scan.utils.FilesPickLauncher
import app.dialog.SortFilesDialog
import app.proto.ScanFiles
import app.proto.logEvent
import app.main.listeners.FabMenuController
import app.main.listeners.MainClickListener
import app.main.listeners.MainPagerAdapter
import app.main.listeners.MainResultHandler
import app.main.listeners.MainToolListener
import app.main.listeners.NotificationPermissionRequest
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import app.main.BillingSetup
import org.lanriza.pdf.scanner.document.scan.utils.PrefRate as RatePrefs
import app.data.events.EventDatabaseTask
import app.viewmodel.ObserverAdapter
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.PayWallLauncher as TaggedHolder
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import progress.PdfProgressDialog
import androidx.activity.addCallback
import app.resources2.ColorRes
import app.resources2.MenuIds
import app.resources2.StringIds
import app.resources2.ViewIds
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.getkeepsafe.taptargetview.TapTarget
import app.viewmodel.FolderState
import java.io.File
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityMainBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.SearchActivity

class MainActivity : BaseImportActivity<ActivityMainBinding>(ActivityMainBinding::class.java), PdfCreatorListener,
    GeneratedComponentManager<Any> {

    @Inject
    lateinit var consentManager: BillingSetup

    @Inject
    lateinit var payWallLauncher: TaggedHolder

    @Inject
    lateinit var prefRate: RatePrefs

    @Inject
    lateinit var billingProvider: BillingManager

    init {
        // The listener fires inside super.onCreate, so every @Inject field is set before onCreate
        // reads consentManager or billingProvider. The injected flag keeps a second firing from
        // injecting again.
        addOnContextAvailableListener { if (!injected) { injected = true; (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this) } }
    }

    /**
     * Set in createInjector only when the application is a GeneratedComponentManager, otherwise it
     * stays null. It is cleared in onDestroy.
     */
    private var injector: SavedStateHandleHolder? = null
    /**
     * Created by onStartPdfCreate. The null-safe calls make dismiss or hide a no-op if creation
     * never started.
     */
    private var pdfProgressDialog: PdfProgressDialog? = null

    private val viewModel: FolderState by viewModels()

    override fun getRoot2(): String? =
        viewModel.root

    /**
     * Registered while the activity is being constructed, because activity result launchers must
     * be registered before the activity reaches STARTED. The search menu item launches it.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainToolListener(this, 0),
    )
    override fun onFolderChanged(folderPath: String) {
        binding.bottomMenu.selectedItemId = ViewIds.files
    }

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()
    var injected = false

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    private fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    private fun createInjector(savedInstanceState: Bundle?) {
        // super.onCreate is called here rather than in onCreate, so this method must run first in
        // onCreate. Otherwise the injection listener would not have fired.
        super.onCreate(savedInstanceState)

        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            injector = holder
            // Default creation extras are handed over only when the holder reports itself invalid.
            // A valid holder keeps its existing state.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Mode 0 shows a save toast and mode 1 opens a share chooser. Any other mode only dismisses
     * the dialog.
     */
    override fun onPdfCreated(file: File, mode: Int) {
        pdfProgressDialog?.dismiss()
        if (mode == 0) {
            // The shown path is the name of the file's grandparent folder plus the app name. For
            // /storage/emulated/0/Download/a.pdf the grandparent is /storage/emulated/0, giving
            // "/storage/0/" followed by the app name. A file with fewer than two parent folders
            // throws on the !! calls.
            val fileMsg = String.format(
                getString(StringIds.export_to_download_completed),
                "/storage" + "/" + File(File(file.parent!!).parent!!).name + "/" + getString(
                    StringIds.app_name
                )
            )
            Toast.makeText(
                this,
                fileMsg,
                Toast.LENGTH_LONG
            ).show()
        }
        if (mode == 1) {
            val uri: Uri = ScanFiles.toContentUri(this, file)
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.setType("application/pdf")
            val chooser = Intent.createChooser(intent, getString(StringIds.lbl_share_via))
            // Every activity that can resolve the chooser gets read and write access to the
            // content URI before the chooser opens.
            val resInfoList =
                packageManager.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            startActivity(chooser)
        }
    }

    override fun onStartPdfCreate(count: Int) {
        pdfProgressDialog = PdfProgressDialog(
            getString(StringIds.pdf_creating_message),
            count
        )
        pdfProgressDialog?.show(this)
    }

    override fun updateProgressDialog() {
        pdfProgressDialog?.hide()
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        createInjector(savedInstanceState)
        setSupportActionBar(binding.mainToolbar)
        logEvent(bundleOf(
            "param" to "",), "show_main")
        // Reading billingManager.value here creates the FabMenuController, which needs the binding
        // to be available.
        billingManager.value.setCameraListener(MainClickListener(this, 0))

        billingManager.value.setGalleryListener(MainClickListener(this, 1))

        val viewPager = binding.viewPager
        viewPager.setAdapter(MainPagerAdapter(this))

        // Swiping is off, so pages change only through the bottom menu listener.
        viewPager.setUserInputEnabled(false)

        // Keeps up to four pages on each side alive, so switching tabs does not recreate their
        // fragments.
        viewPager.offscreenPageLimit = 4

        binding.bottomMenu.setOnItemSelectedListener(EventDatabaseTask(viewPager, this))

        // First launch: highlight the camera button once
        if (!prefs.getBoolean("is_help_shown", false)) {
            val rateSequence = TapTargetSequence(this)

            try {
                val showcaseWant = TapTarget.forView(
                    binding.fabMenuLayout.fabBtn,
                    getString(StringIds.help_camera_header),
                    getString(StringIds.help_camera_text)
                )
                showcaseWant.outerCircleAlpha(0.9f)
                showcaseWant.titleTextColor(ColorRes.white)
                showcaseWant.descriptionTextColor(ColorRes.white)
                showcaseWant.drawShadow(true)
                showcaseWant.targetRadius(50)

                rateSequence.targets(showcaseWant)

                rateSequence.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The flag is written even if building the tutorial threw, so the tutorial is
            // attempted at most once.
            prefs.edit().putBoolean("is_help_shown", true).apply()
        }
        // A bound reference lets the consent callbacks request the notification permission when
        // consent handling ends.
        val notifyComplete = this::requestPostNotificationPerm
        // Consent is requested at most once and never for activated users
        if (consentManager.billingProvider.isActivated()) {
            notifyComplete()
        }
        else if (!consentManager.initialized.compareAndSet(false, true)) {
            notifyComplete()
        }
        else {
            val consentInformation = UserMessagingPlatform.getConsentInformation(consentManager.context)
            val params: ConsentRequestParameters = ConsentRequestParameters.Builder().build()
            // Both the success and the failure callback receive notifyComplete, so the permission
            // request can follow whichever outcome arrives.
            consentInformation.requestConsentInfoUpdate(
                this,
                params,
                ConsentCallback(this, 5, notifyComplete),
                ConsentCallback(consentManager, 6, notifyComplete))
        }


        // The banner is hidden on every launch, regardless of premium state.
        binding.bannerAd.getRoot().setVisibility(View.GONE)

        // The observer is bound to this activity's lifecycle, so premium changes reach
        // MainResultHandler only while the activity is active.
        billingProvider.premiumStateLiveData.observe(this, ObserverAdapter(MainResultHandler(this, 0)))

        // Results posted under "delete_result" and "open_tool" are delivered only while this
        // activity is at least STARTED.
        supportFragmentManager.setFragmentResultListener(
            "delete_result",
            this,
            MainToolListener(this, 1)
        )

        supportFragmentManager.setFragmentResultListener(
            "open_tool",
            this,
            MainToolListener(this, 2)
        )



        // A null owner means the callback is not tied to a lifecycle and stays registered until it
        // is removed.
        onBackPressedDispatcher.addCallback(null, onBackPressed = MainResultHandler(this, 3, ))
    }

    /** Asks for the notification permission (a runtime permission from Android 13 on). */
    fun requestPostNotificationPerm() {
        // The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch { NotificationPermissionRequest(this@MainActivity) }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.main_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is released after super.onDestroy has finished tearing down the activity.
        injector?.clear()
    }

    override fun onError(e: Exception) {
        pdfProgressDialog?.dismiss()
        // A null exception message is appended as the text "null".
        Toast.makeText(this, getString(StringIds.error) + e.message, Toast.LENGTH_SHORT).show()
        e.printStackTrace()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the premium item returns true. Home, search and sort still return false after they
        // act.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()

            }
            ViewIds.item_premium -> {
                payWallLauncher.launch(this, bundleOf("open_paywall_from" to "main"))
                logEvent(bundleOf(
                    "param" to "",
                ), "click_main_premium")
                return true
            }
            ViewIds.item_search -> {
                logEvent(null, "click_main_search")
                val i = Intent(
                    this,
                    SearchActivity::class.java
                )
                activityResultLauncher.launch(i)
            }
            ViewIds.item_sort -> {
                logEvent(null, "click_main_sort")
                val fragment = SortFilesDialog()
                fragment.show(supportFragmentManager, "Sort Bottom Sheet")
            }
        }
        return false
    }


    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Premium, search and sort show only on pages 0 and 1. On page 2, for example, showPremium
        // is false and all three are hidden, and activated users never see premium.
        val fragmentId: Int = binding.viewPager.currentItem
        val showPremium = fragmentId <= 1
        val isPro = billingProvider.isActivated()
        menu?.findItem(ViewIds.item_premium)?.isVisible = showPremium && !isPro
        menu?.findItem(ViewIds.item_search)?.isVisible = showPremium
        menu?.findItem(ViewIds.item_sort)?.isVisible = showPremium
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Wraps the default factory so viewModels() can build injected view models such as
     * FolderState.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    override fun setTitle(title: Int) {
        var title = title
        // Zero or negative resource ids fall back to the app name. A resource title is
        // start-aligned, while the CharSequence overload centers its text.
        if (title <= 0) {
            title = StringIds.app_name
        }
        binding.title.setText(title)
        binding.title.gravity = Gravity.START
    }

    override fun setTitle(title: CharSequence?) {
        binding.title.text = title
        binding.title.gravity = Gravity.CENTER
    }

    /**
     * Created during construction, with the activity passed in at that point.
     */
    val exportListener = FilesPickLauncher(this)


    /**
     * Lazy so binding.fabMenuLayout is read only after onCreate has started; the first access is
     * the camera listener setup.
     */
    val billingManager = lazy {
        FabMenuController(binding.fabMenuLayout)
    }
}
