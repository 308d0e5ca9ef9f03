package org.lanriza.pdf.scanner.document.scan.ui.activities

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DocumentMenuFragment
import app.proto.ScanFiles
import app.ui.callbacks.BaseActivity
import app.ui.callbacks.SearchClickListener
import app.ui.callbacks.SearchResultHandler
import components.ComponentOwner
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import java.io.File
import org.lanriza.pdf.scanner.document.scan.adapters.DirAdapter
import org.lanriza.pdf.scanner.document.scan.databinding.ActivitySearchBinding
import org.lanriza.pdf.scanner.document.scan.ui.viewmodels.SearchViewModel
import org.lanriza.pdf.scanner.document.scan.utils.callback.PdfCreatorListener
import progress.PdfProgressDialog

/**
 * Searches the documents under the storage root by part of their name (SearchViewModel) and lists
 * them; a tap opens the document, its options icon the document menu.
 */
class SearchActivity : BaseActivity<ActivitySearchBinding>(ActivitySearchBinding::class.java),
    DirAdapter.DirAdapterInterface, PdfCreatorListener, ComponentOwner {

    val viewModel: SearchViewModel by viewModels()
    val dirAdapter = DirAdapter(mutableListOf(), this)
    var progressHelper: PdfProgressDialog? = null
    lateinit var searchEditText: EditText

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as SearchActivity_GeneratedInjector).injectSearchActivity(this)
            }
        }
    }

    override fun generatedComponent(): Any {
        synchronized(this) {
            if (componentManager == null) componentManager = ActivityComponentManager(this)
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(SearchClickListener(this, 0))
        viewModel.path = ScanFiles.getStorageRoot(this)

        binding.dirRecycler.layoutManager = LinearLayoutManager(this)
        binding.dirRecycler.adapter = dirAdapter
        viewModel.finalList.observe(this, Observer {
            dirAdapter.submitData(it)
            SearchResultHandler(this, 0)(it)
        })
        viewModel.progress.observe(this, Observer { SearchResultHandler(this, 1)(it) })
        viewModel.toastMessage.observe(this, Observer { SearchResultHandler(this, 2)(it) })
        viewModel.pdfFile.observe(this, Observer { SearchResultHandler(this, 3)(it) })

        searchEditText = binding.searchField.findViewById(androidx.appcompat.R.id.search_src_text)
        binding.searchField.setIconified(false)
        binding.searchField.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.search(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                viewModel.search(newText)
                return true
            }
        })
        binding.searchField.findViewById<android.view.View>(androidx.appcompat.R.id.search_close_btn)
            .setOnClickListener(SearchClickListener(this, 1))
        viewModel.search("")
    }

    override fun onItemClicked(position: Int) {
        val file = dirAdapter.list.getOrNull(position) as? File ?: return
        startActivity(Intent(this, DocumentsActivity::class.java).putExtra("dir", file.absolutePath))
    }

    override fun onItemLongClicked(position: Int) {
        val file = dirAdapter.list.getOrNull(position) as? File ?: return
        DocumentMenuFragment().apply {
            arguments = bundleOf("path" to file.absolutePath, "password" to "")
        }.show(supportFragmentManager, "Modal Bottom Sheet")
    }

    /** A document was renamed, moved, deleted or locked from the menu: the results are searched again. */
    override fun notifyFileChanged() {
        super.notifyFileChanged()
        setResult(Activity.RESULT_OK)
        viewModel.search(searchEditText.text.toString())
    }

    override fun onStartPdfCreate(pageSize: Int) = viewModel.onStartPdfCreate(pageSize)

    override fun updateProgressDialog() = viewModel.updateProgressDialog()

    override fun onError(e: Exception) = viewModel.onError(e)

    override fun onPdfCreated(newFile: File, deleteOld: Int) = viewModel.onPdfCreated(newFile, deleteOld)
}
