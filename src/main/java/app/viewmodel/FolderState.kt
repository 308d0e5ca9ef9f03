/*
 * Keeps the main screen's current folder path as view-model state, surviving configuration
 * changes.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The folder that the main screen's file lists show now; new scans and imports are saved there.
 */
class FolderState : ViewModel() {
    var root: String = ""
}
