/*
 * Runs one of many small one-argument actions, chosen by the fixed kind given at construction.
 * Each call casts its input to the type the selected branch expects, then returns a test result,
 * an extracted value or Unit after a change to a view binding. Some branches read Chip state, some
 * keep only dispatcher elements of a coroutine context, and some format strings. No state is kept
 * between calls beyond kind.
 */
package app.scan.util

import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.datastore.core.CorruptionException
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import org.opencv.core.Point
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.chip.Chip
import kotlin.coroutines.CoroutineContext.Element
import files.Directory
import functions.ValueAction
import androidx.datastore.preferences.core.emptyPreferences
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCroppingBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterPageBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV3Binding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV5Binding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentSettingBinding
import org.lanriza.pdf.scanner.document.scan.refactor.ui.fragment.CommonDocsFragment

/**
 * Single ValueAction whose behaviour is selected by [kind].
 */
class SwitchFunction(@JvmField val kind: Int) : ValueAction {
    /**
     * A mismatched input type throws ClassCastException instead of returning null. Kinds outside
     * 0..26 use the else branch, which, like kind 23, prefixes a String with "* ", so "page" gives
     * "* page".
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        // ---- ... -> Boolean / value ----
        0 -> { val d = input as Double; !(d.isInfinite() || d.isNaN()) }
        // Only the second component of the Pair is returned. It must be a Point or the cast
        // throws.
        1 -> { val (_, p) = input as Pair<*, *>; p as Point }
        // Reads the chip's current checked state at call time.
        2 -> { val c = input as Chip; c.isChecked }
        3 -> (input as Chip).text.toString()

        // ---- ... -> Unit ----
        4 -> { input as Int; Unit }
        // Kinds 4, 5, 25 and 26 only check the input's type and return Unit.
        5 -> { input as List<*>; Unit }
        // Returns the input unchanged.
        6 -> input
        // corrupted session configs fall back to the default value
        7 -> {
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", input as CorruptionException)
            emptyPreferences()
        }
        // as? yields null when the element is not a CoroutineDispatcher, so callers can pick
        // dispatchers out of context elements; the input must still be an Element.
        8 -> (input as Element) as? CoroutineDispatcher
        9 -> (input as Element) as? ExecutorCoroutineDispatcher
        // Scrolls the directory list back to its first item.
        10 -> (input as CommonDocsFragment.DocsViewBinding).dirRecycler.scrollToPosition(0)
        11 -> (input as CommonDocsFragment.DocsViewBinding).dirRecycler.scrollToPosition(0)
        // Kind 12 blocks clicks on the next button and kind 13 allows them again.
        12 -> { (input as FragmentCroppingBinding).nextButton.isClickable = false }
        13 -> { (input as FragmentCroppingBinding).nextButton.isClickable = true }
        14 -> {
            val imagePreview: SubsamplingScaleImageView = (input as FragmentFilterPageBinding).imagePreview
            // A low maximum DPI permits a large maximum zoom; a double tap zooms to scale 5.
            imagePreview.setMaximumDpi(10)
            imagePreview.setDoubleTapZoomScale(5.0f)
        }
        // Fades the filter scroll from its current alpha to fully opaque.
        15 -> (input as FragmentFilterBinding).filterScroll.animate().alpha(1f).start()

        // ---- ... -> Boolean ----
        16 -> input is Directory
        // True only for a Directory; any other value, including null, gives false.
        17 -> input is Directory
        18 -> input is Directory
        // ---- ... -> Unit ----
        19 -> { (input as FragmentPayWallV3Binding).progressBar.visibility = View.INVISIBLE }
        // INVISIBLE keeps the progress bar's layout space, unlike GONE in kind 22.
        20 -> { (input as FragmentPayWallV5Binding).progressBar.visibility = View.INVISIBLE }
        21 -> input is Directory
        22 -> { (input as FragmentSettingBinding).premium.visibility = View.GONE }
        // slice -> "* $it"
        23 -> "* ${input as String}"
        24 -> (input as FragmentFilterBinding).filterScroll.animate().alpha(1f).start()
        25 -> { input as OnBackPressedCallback; Unit }
        26 -> { input as SparseArray<*>; Unit }
        else -> "* ${input as String}"
    }
}
