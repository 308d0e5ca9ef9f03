/*
 * Applies one of three view updates to a binding, picked by kind, with flag choosing the variant.
 * Kind 0 asks the cropping view model to edit the photo at the pager's current page. Kind 1
 * toggles the OCR screen between its photo and recognized text tabs. Other kinds switch the
 * compress level between the medium and high cards and store the matching quality. Target and
 * binding are cast to the screen that kind expects, so a mismatched pair throws
 * ClassCastException.
 */
package app.filter

import android.view.View
import androidx.core.content.ContextCompat
import app.docs.compress.CompressLevelFragment
import app.dispatch.shapes.OcrFragment
import app.pages.PageEditCallback
import app.resources2.ColorRes
import app.resources2.DrawableResources
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCompressLevelBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCroppingBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentOcrBinding

class ViewUpdater(
    private val flag: Int,
    private val target: BaseBindingFragment<*>,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Argument order differs: flag comes second here but first in the primary constructor, and
     * kind is fixed to 0.
     */
    constructor(target: CroppingFragment, flag: Int) : this(flag, target, 0)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val binding = o as FragmentCroppingBinding
                val fragment = target as CroppingFragment
                val viewModel = fragment.croppingViewModel
                // The current pager index picks the photo; flag is passed through to
                // PageEditCallback.
                viewModel.editPhotoAt(binding.containerPages.currentItem, PageEditCallback(flag, 2))
            }
            1 -> {
                val binding = o as FragmentOcrBinding
                val fragment = target as OcrFragment
                with(binding) {
                    // 0 shows the photo tab, anything else the recognized text tab
                    if (flag == 0) {
                        photo.setBackgroundResource(DrawableResources.bg_round_selected)
                        photo.setTextColor(ContextCompat.getColor(photo.context, ColorRes.white))
                        text.background = null
                        text.setTextColor(ContextCompat.getColor(text.context, ColorRes.colorText))
                        imageView.visibility = View.VISIBLE
                        editText.visibility = View.GONE
                        noFound.visibility = View.GONE
                    } else {
                        text.setBackgroundResource(DrawableResources.bg_round_selected)
                        text.setTextColor(ContextCompat.getColor(text.context, ColorRes.white))
                        photo.background = null
                        photo.setTextColor(ContextCompat.getColor(photo.context, ColorRes.colorText))
                        imageView.visibility = View.GONE
                        editText.visibility = View.VISIBLE
                        // The not-found hint shows only when imagePath is empty, and only on the
                        // text tab.
                        noFound.visibility = if (fragment.imagePath.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
            else -> {
                val binding = o as FragmentCompressLevelBinding
                val fragment = target as CompressLevelFragment
                with(binding) {
                    // Flag 0 selects the medium card with quality 80, and any other flag selects
                    // high with quality 50; each branch gives one card the accent colors and
                    // resets the other to divider and background.
                    if (flag == 0) {
                        fragment.quality = 80
                        checkIconHigh.visibility = View.GONE
                        // context!! throws if the fragment is detached when this runs.
                        levelHigh.strokeColor = ContextCompat.getColor(fragment.context!!, ColorRes.color_divider)
                        levelHigh.setCardBackgroundColor(ContextCompat.getColor(fragment.context!!, ColorRes.colorBackground))
                        checkIconMedium.visibility = View.VISIBLE
                        levelMedium.strokeColor = ContextCompat.getColor(fragment.context!!, ColorRes.colorAccent)
                        levelMedium.setCardBackgroundColor(ContextCompat.getColor(fragment.context!!, ColorRes.colorAccentLight))
                    } else {
                        fragment.quality = 50
                        checkIconMedium.visibility = View.GONE
                        levelMedium.strokeColor = ContextCompat.getColor(fragment.context!!, ColorRes.color_divider)
                        levelMedium.setCardBackgroundColor(ContextCompat.getColor(fragment.context!!, ColorRes.colorBackground))
                        checkIconHigh.visibility = View.VISIBLE
                        levelHigh.strokeColor = ContextCompat.getColor(fragment.context!!, ColorRes.colorAccent)
                        levelHigh.setCardBackgroundColor(ContextCompat.getColor(fragment.context!!, ColorRes.colorAccentLight))
                    }
                }
            }
        }
        // Unit is returned for every kind, since the Function1 contract requires a value.
        return Unit
    }
}
