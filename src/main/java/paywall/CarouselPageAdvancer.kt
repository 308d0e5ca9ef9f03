/*
 * Moves the carousel pager one page forward with smooth scrolling, wrapping at pageCount, so with
 * 4 pages page 3 goes to 0.
 */
package paywall

import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV5Binding

class CarouselPageAdvancer(private val pageCount: Int) : (FragmentPayWallV5Binding) -> Unit {
    override fun invoke(binding: FragmentPayWallV5Binding) {
        with(binding.carouselViewPager) {
            val pos = (currentItem + 1) % pageCount
            setCurrentItem(pos, true)
        }
    }
}
