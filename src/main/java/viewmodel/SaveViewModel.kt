/*
 * Posting the finished folder to data notifies every observer of the edit screen.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

/**
 * The edit screen's result: the document folder once every page has been saved into it.
 */
class SaveViewModel : ViewModel() {
    val data = MutableLiveData<File>()
}
