/*
 * Lets subclasses declare a specific, nullable binding type B while the base class stores it as a
 * plain ViewBinding. createBinding only forwards to onCreateViewBinding.
 */
package app.docs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.filter.BaseBindingFragment

/**
 * The PDF-picking fragments' base: the binding comes from onCreateViewBinding.
 */
abstract class BindingFragment<B : ViewBinding?> : BaseBindingFragment<ViewBinding>() {

    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? =
        onCreateViewBinding(inflater, container)
}
