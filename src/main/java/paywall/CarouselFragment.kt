package paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCarouselBinding

class CarouselFragment : BindingFragment<FragmentCarouselBinding>() {

    /**
     * Backed by args(). newInstance sets it before the fragment is attached, and onViewCreated
     * reads it.
     */
    private var item: CarouselItem by args()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        useVB {
            carouselFeatureTitle.setText(item.titleId)
            carouselFeatureIcon.setImageResource(item.iconId)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentCarouselBinding {
        return FragmentCarouselBinding.inflate(inflater, group, false)
    }

    companion object {
        /**
         * Fragments need a no-argument constructor, so the item is set after construction instead
         * of being passed to it.
         */
        fun newInstance(item: CarouselItem): CarouselFragment {
            return CarouselFragment().apply {
                this.item = item
            }
        }
    }
}
