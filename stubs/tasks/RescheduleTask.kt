// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package tasks

import runtime.BackendContext
import scheduling.UploadWorker

class RescheduleTask(val uploader: UploadWorker, val attempt: Int, val transportContext: BackendContext)
