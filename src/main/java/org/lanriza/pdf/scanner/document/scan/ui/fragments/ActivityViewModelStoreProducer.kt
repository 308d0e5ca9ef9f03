/*
 * Gives the host activity's view model store, so resolved view models are scoped to the activity.
 */
package org.lanriza.pdf.scanner.document.scan.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
