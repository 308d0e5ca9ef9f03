/*
 * Builds a fresh object on every get() call, choosing its type by the integer id given at
 * construction and casting it to T. Constructor arguments come from providers on components or
 * from the graph reached through scope. Some objects also get a property set right after they are
 * built. The id and T must agree, because a cast to a generic type is unchecked: a mismatch only
 * shows up as a ClassCastException where the caller uses the value. An id outside 0 to 11 throws
 * AssertionError carrying the id.
 */
package app.resources2

import app.pdftools.PdfViewModel
import app.proto.ProtoChecks
import app.scan.CropViewModel
import app.scan.FilterRepository
import app.viewmodel.DocumentScanViewModel
import app.viewmodel.FileBrowserViewModel
import app.viewmodel.FileFilterViewModel
import app.viewmodel.FolderState
import app.viewmodel.FolderViewModel
import app.viewmodel.ImportViewModel
import app.viewmodel.ResultViewModel
import app.viewmodel.SignatureViewModel
import multi.wrapper.MultiTypeWrapper
import resource.ResourceHandle
import selection.FileSelectionViewModel

class ServiceFactory<T>(
    private val components: AppGraph,
    private val scope: LazyProviders,
    private val id: Int,
) : ResourceHandle<T> {
    override fun get(): T {
        return when (id) {
            0 -> {
                // The same injected value is passed to ProtoChecks.check and then wrapped, so the
                // check runs before the view model exists.
                val injected = scope.graph.module.injected
                ProtoChecks.check(injected)
                SignatureViewModel(
                    multiTypeWrapper = MultiTypeWrapper(injected),
                ) as T
            }

            1 -> CropViewModel(components.documentFactory.get()).apply {
                prefs = scope.graph.pageRenderer.get()
            } as T

            2 -> DocumentScanViewModel() as T

            3 -> ResultViewModel() as T
            4 -> FilterRepository() as T

            5 -> FolderViewModel(components.exportService.get()) as T
            6 -> FolderState().apply {
                rootPath = components.fileSystem.get().rootPath
            } as T

            7 -> FileSelectionViewModel() as T
            8 -> ImportViewModel(
                components.imageLoader.get(),
                components.sessionStore.get(),
            ) as T

            9 -> FileBrowserViewModel(
                components.imageLoader.get(),
            ) as T

            10 -> FileFilterViewModel(
                components.fileSystem.get(),
            ) as T

            11 -> PdfViewModel() as T
            else -> throw AssertionError(id)
        }
    }
}
