/*
 * Docs list built on FragmentDocsBinding that also takes a password argument, which defaults to an
 * empty string. After the base setup in onViewCreated, it applies DispatchLambda(6, this) to the
 * binding.
 */
package org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch.DispatchLambda
import splitties.fragmentargs.argOrDefault
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentDocsBinding
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.CommonDocsFragment.DocsViewBinding

open class PasswordDocsFragment : InjectableDocsFragment<DocsViewBinding>() {
    companion object {
        /**
         * This is the same key that CommonDocsFragment uses for the folder path in its open_folder
         * result.
         */
        const val OPEN_FOLDER_PATH_ARGUMENT = "root"
    }

    val password: String by argOrDefault("")
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        useBinding(DispatchLambda(6,this))
    }

    final override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): DocsViewBinding {
        val binding = FragmentDocsBinding.inflate(layoutInflater, parent, false)
        return DocsViewBinding(binding.root, binding.dirRecycler, binding.noFilterLayout)
    }
}
