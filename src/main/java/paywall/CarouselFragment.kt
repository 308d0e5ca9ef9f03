/*
 * Shows one carousel page. newInstance stores the item as a fragment argument, and once the view
 * exists its title text and icon are set from that item inside useVB.
 */
package paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCarouselBinding
import app.filter.BaseBindingFragment
import splitties.fragmentargs.arg

class CarouselFragment : BaseBindingFragment<FragmentCarouselBinding>() {

    /**
     * Backed by arg(). newInstance sets it before the fragment is attached, and onViewCreated
     * reads it.
     */
    private var item: CarouselItem by arg()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        useVB {
            text.setText(item.titleId)
            carouselFeatureIcon.setImageResource(item.iconId)
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentCarouselBinding {
        // attachToParent is false because the fragment's view is added to its container by the
        // fragment machinery, not by the inflater.
        return FragmentCarouselBinding.inflate(inflater, group, false)
    }

    companion object {
        fun newInstance(item: CarouselItem): CarouselFragment {
            return CarouselFragment().apply {
                this.item = item
            }
        }
    }
}
