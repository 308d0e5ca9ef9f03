package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base fragment providing binding management and lifecycle handling.
 */
abstract class BaseBindingFragment<B : ViewBinding> : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding : B?=null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B?


    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated with the fragment's own layout inflater rather than the one passed in
        binding = createBinding(layoutInflater,container)

        // A null binding leaves the fragment with no view.
        return  binding?.root
    }
    final override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no view references outlive the destroyed view.
        binding = null
    }
    /**
     * Returns null and skips the block when no view exists.
     */
    fun <R> useVB(use: B.() -> R): R? = this.binding?.let(use)

    /** The same as useVB, under the name most callers use. */
    fun <R> useBinding(use: B.() -> R): R? = useVB(use)

}
