package app.proto

import android.content.Context

/** The folder that holds the documents: the storage root's path. */
val Context.mainRootPath: String
    get() = getStorageRootPath()
