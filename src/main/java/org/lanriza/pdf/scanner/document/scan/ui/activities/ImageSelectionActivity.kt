/*
 * Lets the user pick images from the device and returns their paths to the caller as
 * "selected_images" with RESULT_OK. A grid fragment is shown first. Tapping an image replaces it
 * with a pager fragment on the back stack, so back returns to the grid. Images load only once the
 * version-specific storage permission is granted. The selection lives in the view model, and the
 * continue button is refreshed on each selection and each view model update. The Hilt component is
 * created lazily under a lock, and injection runs when the context becomes available.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities

import app.viewmodel.FolderViewModel as ImageSelectionViewModel
import android.Manifest
import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import components.ComponentOwner
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import app.proto.logEvent
import dagger.hilt.android.AndroidEntryPoint
import app.filter.ImageSelectionFragment as ImageGridFragment
import app.filter.ImageSelectionFullFragment as ImagePagerFragment
import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.ActivityImageSelectionBinding
import app.adapters.ImageSelectionListener
import app.ui.callbacks.BaseActivity

@AndroidEntryPoint
class ImageSelectionActivity :
    BaseActivity<ActivityImageSelectionBinding>(ActivityImageSelectionBinding::class.java),
    ImageSelectionListener, ComponentOwner {

    private val viewModel: ImageSelectionViewModel by viewModels()

    /**
     * Volatile so that the unlocked read in generatedComponent sees a fully assigned manager from
     * another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()

    init {
        // This listener fires during super.onCreate, so injection finishes before the rest of
        // onCreate runs. It is also the first call that creates componentManager.
        addOnContextAvailableListener {
            (generatedComponent() as ImageSelectionActivity_GeneratedInjector).injectImageSelectionActivity(this)
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this as Activity)
            }
        }
        // Non-null here because both branches above leave it assigned.
        return componentManager!!.generatedComponent()
    }

    // The view model comes from Hilt's factory, which builds it with its injected source.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentOwner) {
            // The `!!` relies on the injection listener having already called generatedComponent
            // during super.onCreate.
            val holder = componentManager!!.savedStateHandleHolder
            // Creation extras are supplied only when the holder reports them invalid.
            if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        }
        logEvent(null, "show_image_selection")
        updateContinueButton()
        binding.continueBtn.setOnClickListener {
            // The list is read at click time, so it reflects every selection made so far.
            setResult(RESULT_OK, Intent().putStringArrayListExtra("selected_images", viewModel.selectedItems)); finish()
        }
        supportFragmentManager.commit {
            replace(R.id.fragmentContainer, ImageGridFragment())
        }
        // If permission is already granted, this loads images at once. Otherwise loading waits for
        // the permission callback.
        requestStoragePermission()
        // The progress bar is hidden on the first update from the view model, so it stays visible
        // until images arrive.
        viewModel.observe(this) {
            updateContinueButton()
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun requestStoragePermission() {
        val hasPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
            else ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        if (!hasPermission) {
            val permissionString =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
                else Manifest.permission.READ_EXTERNAL_STORAGE
            // Requests READ_MEDIA_IMAGES on Android 13 and later, and READ_EXTERNAL_STORAGE on
            // earlier versions.
            permissionLauncher.launch(permissionString)
        }
        // On first launch without permission, this does nothing. Loading happens when the callback
        // calls this method again after a grant.
        if (hasPermission) {
            loadImages()
        }
    }

    /** Queries the device's images again; the grid gets them through the view model. */
    fun loadImages() {
        viewModel.imageFilesSource.collect()
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the activity is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Re-checks through the same method, which now finds the permission and loads
                // images. On denial nothing further happens here.
                requestStoragePermission()
            }
        }

    private fun updateContinueButton() {
        val count = viewModel.selectedItems.size
        // For example, three selected images fill the import_files string with "3".
        binding.continueBtn.text = resources.getString(R.string.import_files, count.toString())
        // The button is disabled while nothing is selected, so an empty result is never returned.
        binding.continueBtn.isEnabled = count > 0
    }

    /**
     * The path is not used; the count is read again from the view model.
     */
    override fun onImageSelected(path: String) {
        updateContinueButton()
    }

    override fun onImageClicked(path: String, index: Int, imageView: AppCompatImageView) {
        supportFragmentManager.commit {
            // pagerPosition makes the pager open on the tapped image's index in the list.
            replace(R.id.fragmentContainer, ImagePagerFragment().apply {
                this.pagerPosition = index
            }, null)
            addToBackStack(null)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home acts as back, but the superclass result is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
