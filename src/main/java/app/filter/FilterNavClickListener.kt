/*
 * Moves the bound ViewPager2 one page back when direction is 0, and one page forward for any other
 * direction value.
 */
package app.filter

import android.view.View
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentFilterBinding

class FilterNavClickListener(private val binding: FragmentFilterBinding,private val direction:Int):View.OnClickListener {
    override fun onClick(v: View) {
        when (direction) {
            0 -> {
                with(binding) {
                    viewPager.currentItem -= 1
                }
            }
            else -> {
                with(binding) {
                    viewPager.currentItem += 1
                }
            }
        }
    }
}
