/*
 * The crop step's arrow buttons move the pager one page at a time.
 */
package app.filter

import android.view.View
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCroppingBinding

/**
 * Direction 0 moves the cropping pager one page back. Any other value moves it one page forward.
 */
class PageNavClickListener(private val binding: FragmentCroppingBinding, private val direction: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (direction == 0) {
            // ViewPager2 keeps the new item within range, so back on the first page and forward on
            // the last page leave the pager where it is.
            binding.containerPages.currentItem -= 1
        } else {
            binding.containerPages.currentItem += 1
        }
    }
}
