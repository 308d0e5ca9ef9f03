/*
 * Runs one of five actions on the filter screen, chosen by id. Ids 0 and 3 update the left and
 * right arrows for the current pager page. Id 1 wires the pager, the adapter, the filter buttons,
 * the arrows and the seek bars. Id 2 starts a preview load on the IO dispatcher. Any other id
 * reads its argument as an ImageFilter and pushes it into the view. The argument must match the
 * id, a FragmentFilterBinding or an ImageFilter, or the cast throws ClassCastException.
 */
package app.filter

import android.view.View
import androidx.core.view.forEach
import androidx.lifecycle.lifecycleScope
import app.dispatch.DispatchLambda
import filters.ImageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

class FilterLambda(private val owner: FilterFragment, private val id: Int): (Any?) -> Any {


    override fun invoke(image: Any?): Any {
        when (id) {
            0->{
                with(image as FragmentFilterBinding) {
                    val pos = viewPager.currentItem
                    // INVISIBLE keeps the arrows' layout space; with 3 paths and pos 2, 2 < 2 is
                    // false, so the right arrow hides.
                    btnLeft.visibility = if (pos > 0) View.VISIBLE else View.INVISIBLE
                    btnRight.visibility =
                        if (pos < owner.pathListModel.paths.size - 1) View.VISIBLE else View.INVISIBLE
                }
            }
            1->{
                with(image as FragmentFilterBinding) {
                    viewPager.registerOnPageChangeCallback(owner.previewHelper)
                    viewPager.adapter = owner.pathListModel
                    // Ties state observation to owner's lifecycle, and each state is handled by
                    // DispatchLambda with code 7 against this binding.
                    owner.viewModel.observeState(owner, DispatchLambda(7, this))



                    // Every direct child of filterContainer gets the same click listener built
                    // from owner.
                    filterContainer.forEach { view ->
                        view.setOnClickListener(com.google.android.material.datepicker.p_2(6, owner))
                    }
                    btnLeft.setOnClickListener(FilterNavClickListener(this,0))
                    btnRight.setOnClickListener(FilterNavClickListener(this, 1))

                    listOf(seekBarContrast, seekBarBrightness).forEach {
                        it.setOnRangeChangedListener(owner.rangeChangedListener)
                    }

                }
            }
           2->{
               with(image as FragmentFilterBinding) {
                   // The job is stored on owner so ImagePageChangeListener can cancel it before
                   // launching the next preview load.
                   owner.job = owner.lifecycleScope.launch(Dispatchers.IO, block = LoadPreviewJob(owner, this))
               }
           }
             3->{
                 with(image as FragmentFilterBinding) {
                     // Unlike id 0 this uses GONE; the right arrow goes when currentItem + 1
                     // equals the path count, e.g. item 4 of 5 paths.
                     btnLeft.visibility = if (viewPager.currentItem == 0) View.GONE else View.VISIBLE
                     btnRight.visibility = if (viewPager.currentItem + 1 != owner.pathListModel.paths.size) View.VISIBLE else View.GONE
                     // Returns the Boolean from post instead of the trailing Unit;
                     // PageCounterRunnable runs later on the UI thread.
                     return viewPager.post(PageCounterRunnable(viewPager, this, owner, 12))
                 }


             }
             else->{
                 val filter = image as ImageFilter
                 owner.useVB(FilterStateLambda(filter,0))
                 // Seek bars are overwritten only while the user is not dragging, so an incoming
                 // filter does not move a bar under the finger.
                 if (!owner.rangeChangedListener.isTracking) owner.useVB(FilterStateLambda(filter, 1))
             }
        }
        return Unit
    }
}
