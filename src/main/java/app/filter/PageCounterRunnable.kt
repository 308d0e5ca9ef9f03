/*
 * Sets a pager's page counter text: case 11 for the crop step, and every other value of a for the
 * filter step. b must be the ViewPager2, c the step's binding and d its fragment; any mismatch
 * throws ClassCastException. After setting the text, it starts the step's follow-up work through
 * useBinding, using ProgressObserver case 0 or FilterLambda case 0.
 */
package app.filter

import androidx.viewpager2.widget.ViewPager2
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCroppingBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

/**
 * The app's two cases of the merged camera runnable i1_2, kept by their numbers: 11 shows the
 * crop step's "page / pages" counter and arrows, 12 the filter step's.
 */
class PageCounterRunnable(
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val a: Int,
) : Runnable {
    override fun run() {
        when (a) {
            11 -> {
                val viewPager: ViewPager2 = b as ViewPager2
                val fbinding: FragmentCroppingBinding = c as FragmentCroppingBinding
                val f: CroppingFragment = d as CroppingFragment
                // currentItem is zero-based, so it is shown plus one: currentItem 1 of 4 pages
                // reads "2 / 4".
                val index: Int = viewPager.currentItem + 1
                // With no adapter, the count equals the index: currentItem 2 shows "3 / 3".
                val count: Int = viewPager.adapter?.itemCount ?: index
                fbinding.counter.tvCounter.text = index.toString() + " / " + count.toString()
                f.useBinding(ProgressObserver(f, 0))
            }

            else -> {
                // The same counter for the filter pager. Any a other than 11 reaches this branch.
                val viewPager: ViewPager2 = b as ViewPager2
                val rbinding: FragmentFilterBinding = c as FragmentFilterBinding
                val f: FilterFragment = d as FilterFragment
                val index: Int = viewPager.currentItem + 1
                val count: Int = viewPager.adapter?.itemCount ?: index
                rbinding.counter.tvCounter.text = index.toString() + " / " + count.toString()
                f.useBinding(FilterLambda(f, 0))
            }
        }
    }
}
