/*
 * Connects a LiveData observer to one of three targets, picked by type, and exposes that same
 * target as a function delegate. onChanged casts the target and the value according to type.
 * equals and hashCode both use the delegate, so adapters count as equal when their delegates are
 * equal.
 */
package app.scan.base

import androidx.lifecycle.Observer

import app.ui.files.FileDeleteAdapter

import java.io.File

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

import org.lanriza.pdf.scanner.document.scan.utils.pdftool.merge.activity.MergeActivity

// type 1 forwards to MergeActivity.updateContinueBtn, type 3 to FileDeleteAdapter.submit,
// every other type holds a function that receives the value
class ObserverAdapter(
    private val type: Int,
    private val target: Any
) : Observer<Any?>, FunctionAdapter {
    // SettingsFragment passes the receiving function alone.
    constructor(target: Any) : this(0, target)

    override fun getFunctionDelegate(): Function<*> = when (type) {
        // A new reference is built on each call, so equals relies on its value equality and not on
        // identity; it records arity 1, the bound receiver and the JVM signature.
        1 -> FunctionReferenceImpl(
            1,
            target as MergeActivity,
            MergeActivity::class.java,
            "updateContinueBtn",
            "updateContinueBtn(Ljava/util/Collection;)V",
            0
        )

        3 -> FunctionReferenceImpl(
            1,
            target as FileDeleteAdapter,
            FileDeleteAdapter::class.java,
            "submit",
            "submit(Ljava/util/List;)V",
            0
        )

        else -> target as Function<*>
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (type) {
            // The casts on value are unchecked, so this line does not catch a value of the wrong
            // type.
            1 -> (target as MergeActivity).updateContinueButton(value as Collection<File>)
            3 -> (target as FileDeleteAdapter).submit(value as List<Nothing>)
            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter can compare equal, not only ObserverAdapter
        // instances.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Uses the same delegate as equals, so the two stay consistent.
        return getFunctionDelegate().hashCode()
    }
}
