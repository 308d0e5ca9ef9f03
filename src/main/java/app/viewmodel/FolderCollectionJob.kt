package app.viewmodel

// Collects the folder path flow into the owning ViewModel, kept off the ViewModel body.
class FolderCollectionJob(private val owner: FolderViewModel) {
    /**
     * Suspends for as long as the paths flow keeps emitting.
     */
    suspend fun run() {
        owner.imageFilesSource.imagesFlow.collect(StateCollector(StateCollector.SRC_FOLDERS, owner))
    }
}
