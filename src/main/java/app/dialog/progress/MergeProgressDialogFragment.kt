package app.dialog.progress

import viewmodel.ViewModelDelegate
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.g
import androidx.fragment.app.r_2
import androidx.lifecycle.w0_2
import app.proto.je_2
import injection.ComponentContextWrapper
import injection.ComponentManager
import app.codec.GooglePlayUtils
import components.ComponentOwner
import files.FileSelectionViewModel
import kotlin.jvm.internal.d0_2
import org.lanriza.pdf.scanner.document.scan.databinding.DialogLineProgressBinding
import app.resources2.StringIds
import app.resources2.StyleIds

class MergeProgressDialogFragment : r_2(), ComponentOwner {
    var listener: FinishListener? = null

    /**
     * The providers are passed in kind order 0, 2, 1, so the second argument reads s() and the
     * third reads f().
     */
    val viewModelLazy = ViewModelDelegate(
        d0_2.a(FileSelectionViewModel::class.java),
        ComponentProvider(this,0),
        ComponentProvider(this,2),
        ComponentProvider(this,1)
    )
    val binding: DialogLineProgressBinding by
    lazy(w0_2(5, this))
    
    var componentManager: ComponentContextWrapper? = null
    var contextInitialized: Boolean = false
    // Guards creation of componentHolder.
    val lock = Any()

    override fun F(activity: Activity) {
        E = true
        val wrapper = componentManager
        // On a repeat attach, the new activity must be the one the existing wrapper was built on.
        // Any other activity fails this check.
        je_2.a(
            wrapper == null || ComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentManager()
        // The injected flag makes injection run once, even though both attach paths reach this
        // code.
        if (!injected) {
            injected = true
            (getComponent() as ProgressDialogInjector)
        }
    }
    override fun s(): Context? {
        // Returns null while there is no base context, unless the context was already marked
        // initialized.
        if (super.s() == null && !contextInitialized) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }
    fun ensureComponentManager() {
        // The wrapper is built once. Later calls keep the first wrapper even if super.s() changes.
        if (componentManager == null) {
            componentManager =  ComponentContextWrapper(super.s(), this)
            contextInitialized = GooglePlayUtils.checkContext(super.s())
        }
    }
    @Volatile
    var componentHolder: ComponentManager? = null
    override fun getComponent(): Any? {
        // This is double-checked locking. The volatile field lets the fast path skip the lock, and
        // the second check inside the lock stops two threads from each creating a holder.
        if (componentHolder == null) {
            synchronized(lock) {
                if (componentHolder == null) {
                    componentHolder =
                        ComponentManager(this)
                }
            }
        }
        return componentHolder!!.getComponent()
    }

    var injected: Boolean = false

    override fun h0(): Dialog {
        i0(false)

        // Max counts distinct files, so duplicates do not inflate the bar. For example, [a, b, a]
        // gives max 2.
        binding.progressIndicator.max =
            viewModelLazy.value.files.toSet().size
        binding.progressIndicator.progress = 0

        // With this fragment as lifecycle owner, progress updates arrive only while the fragment
        // is active.
        viewModelLazy.value.progress.e(
            this,
            DispatchObserver(0,this)
        )
        val builder = aa.b_2(Z(), StyleIds.MaterialAlertDialogRounded)
        val message = w(StringIds.msg_wait_file_merge)
        val params = builder.c as androidx.appcompat.app.c_2
        params.d = message
        params.o = binding.root
        val dialog: g = builder.g()
        return dialog
    }

    override fun G(context: Context) {
        super.G(context)
        ensureComponentManager()
        if (!injected) {
            injected = true
            (getComponent() as ProgressDialogInjector)
        }
        // Attaching to a context that is not a FinishListener fails at once with
        // ClassCastException.
        listener =
            if (context is FinishListener)
                context
            else throw ClassCastException(
                "The activity calling ProgressDialog should implement a FinishCallback"
            )
    }

    override fun L() {
        super.L()
        // Cleared on detach so the fragment keeps no reference to the activity it left.
        listener = null
    }

    override fun M(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.M(savedInstanceState)
        // The inflater is cloned around the component wrapper so that inflated views get that
        // wrapper as their context.
        return layoutInflater.cloneInContext(ComponentContextWrapper(layoutInflater, this))
    }

}
