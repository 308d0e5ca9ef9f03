/*
 * Shows the parts of a PDF split and reacts to the view model's errors, while wiring itself into
 * Hilt by hand. The binding and adapter are each built once, lazily, through SplitPdfFactory, so
 * every call to onCreateView returns the same root view. Both onAttach overloads create the
 * context wrapper once through initComponentContext and call generatedComponent a single time,
 * guarded by injected. getContext and onGetLayoutInflater then hand out that wrapper, so views
 * inflate against the component context.
 */
package app.splitpdf

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.flags.FragmentGetContextFix
import components.ComponentOwner
import android.content.ContextWrapper
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.dispatch.DispatchLambda
import app.pdftools.PdfViewModel
import dagger.hilt.internal.Preconditions
import app.resources2.StringIds
import app.viewmodel.ObserverAdapter
import app.ui.split.SplitPdfAdapter
import app.vmdelegate.ViewModelDelegate
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentSplitPdfBinding

class SplitPdfFragment : Fragment(), ComponentOwner {
    /**
     * Wraps the base context. It is created once and then returned by getContext.
     */
    var componentContext: ContextWrapper? = null
    /**
     * Taken from FragmentGetContextFix. When true, getContext keeps returning the wrapper even
     * after super.getContext() becomes null.
     */
    var contextChecked = false
    /**
     * Volatile together with componentLock, so the double-checked creation in generatedComponent
     * makes at most one manager across threads.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false
    val pagesAdapterLazy: Lazy<Any> = lazy(SplitPdfFactory(this, 0))
    val bindingLazy: Lazy<Any> = lazy(SplitPdfFactory(this, 1))
    val viewModelLazy = ViewModelDelegate(
        PdfViewModel::class,
        SplitPdfStoreSupplier(this, 0),
        SplitPdfStoreSupplier(this, 2),
        SplitPdfStoreSupplier(this, 1)
    )

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentContext = this.componentContext
        // A retained fragment reattached to a different activity would keep a wrapper built for
        // the old one, so checkState throws IllegalStateException in that case.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        if (!injected) {
            injected = true
            // The component has nothing to inject; the cast only checks it
            generatedComponent()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        if (!injected) {
            injected = true
            generatedComponent()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return (bindingLazy.value as FragmentSplitPdfBinding).root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater onto the Hilt wrapper makes every view inflated by this fragment
        // see the component context instead of the plain activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        val currentActivity = activity
        if (currentActivity != null) {
            currentActivity.title = context!!.resources.getString(StringIds.split_pdf_file)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (bindingLazy.value as FragmentSplitPdfBinding).pagesRecycler.adapter = pagesAdapterLazy.value as SplitPdfAdapter
        val error = (viewModelLazy.value as PdfViewModel).error
        error.observe(viewLifecycleOwner, ObserverAdapter(0, DispatchLambda(19, this)))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    fun initComponentContext() {
        if (componentContext == null) {
            // This uses super.getContext() because this class's getContext calls this method, so
            // calling getContext here would recurse.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // For example, after detach with the fix enabled (contextChecked false), this returns
        // null, just as the base Fragment does.
        if (super.getContext() == null && !contextChecked) {
            return null
        }
        initComponentContext()
        return componentContext
    }
}
