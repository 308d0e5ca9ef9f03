/*
 * Turns one integer kind, fixed at construction, into one of nineteen callback bodies behind a
 * single function type. The value passed to invoke when the callback fires is the input, while
 * state and argument are captured values that each body casts to the types it expects. The bodies
 * build a PDF from image files while reporting progress, save a setting, cancel a posted task,
 * wire up the crop, filter and selection screens, show file sizes for compression levels, release
 * a lock, fill the two paywall product lists and refresh a split-page list. If a kind is paired
 * with the wrong state, argument or input types, the first cast in its body throws
 * ClassCastException. Most bodies return Unit, but kind 1 returns null, kind 8 returns a Job, and
 * kinds 13 and 16 return the task they post.
 */
package callbacks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import billing.Product
import billing.SubscriptionPeriod

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.p_2

import app.docs.compress.CompressLevelFragment
import app.docs.compress.updateLevelSizes

import crop.CropImage
import crop.ProgressData as ProgressState
import crop.ScanState as ProgressStatus

import delayed.DelayedTask

import app.adapters.DocumentType

import filters.BwFilter2 as BlackWhite2Filter
import filters.AdaptiveThresholdFilter as BlackWhiteFilter
import filters.PipelineFilter as CleanBwFilter
import filters.ContourFilter as CleanFilter
import filters.EdgeFilter as ContrastFilter
import filters.SmoothFilter as EnhancedFilter
import filters.FilterType
import filters.BlurFilter as GrayscaleFilter
import filters.ImageFilter
import filters.OriginalFilter
import filters.SuperFilter

import java.io.File
import java.io.FileInputStream

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import app.ui.files.FileClickHandler

import org.lanriza.pdf.scanner.document.scan.R
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCompressLevelBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCroppingBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentImageSelectionFullBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV3Binding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPayWallV5Binding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentPdfPageSelectionBinding
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentScanFilterBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemCroppingBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemProductV3Binding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemProductV5Binding
import app.dispatch.shapes.PaywallViewBinding
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplittingActivity
import org.lanriza.pdf.scanner.document.scan.utils.remote_config.ProductConfig

import pager.PageChangeHandler

import app.dispatch.shapes.PaywallClickListener
import app.dispatch.shapes.PaywallFragment
import paywall.PaywallV3Fragment
import app.dispatch.shapes.ProductClickListener
import paywall.TrialStateBinder

import paywallv5.PaywallV5ClickListener
import paywallv5.PaywallV5Fragment

import pdf.PdfBuilder

import preferences.PreferenceEditor

import app.dispatch3.TaskDispatcher
import app.main.DispatchingClickListener

import scanner.ScanDefaults

import scheduling.HandlerScheduler

import app.filter.CheckBoxImageBinder
import screens.CropPageFragment
import app.filter.CroppingFragment
import screens.DiscountBinder
import app.filter.FilterFragment
import app.filter.ImageSelectionFullFragment
import app.filter.PageNavClickListener
import app.filter.RotateClickListener
import app.filter.ScanFilterFragment

import settings.BindingBlock
import settings.SettingsStore

import app.splitpdf.PageSelectionFragment

import sync.SharedLock

import tasks.ResumeTask

import app.proto.BitmapScaler
import app.proto.ScanFiles as FileSizeFormatter
import util.ViewGroupUtils

import app.scan.CropViewModel as ProcessingViewModel

/**
 * The meaning of state and argument depends on kind, so a new kind must choose its casts to match
 * its callers. Any kind not listed below falls through to the progress-reporting else branch.
 */
class CallbackDispatcher(
    val state: Any?,
    val kind: Int,
    val argument: Any?,
) : (Any?) -> Any? {

    /**
     * Stores paths as state, kind 18 and the view model as argument. Kind 18 has no branch of its
     * own, so it uses the else branch, and each invoke with a count publishes progress out of
     * paths.size.
     */
    constructor(viewModel: ProcessingViewModel, paths: ArrayList<*>) : this(paths, 18, viewModel)

    /**
     * Runs only the branch for kind, and each cast below throws if the caller supplied other
     * types.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 adds every image path to the PDF builder in list order and calls the
                // progress callback after each one.
                val pdf = input as PdfBuilder
                val imagePaths = state as ArrayList<String>
                val progress = argument as (Int) -> Unit
                for ((index, path) in imagePaths.withIndex()) {
                    val file = File(path)
                    val bitmap1 = run {
                        // The stream is closed by use even when decoding fails. A null bitmap
                        // skips the rotation, the scaling and the page.
                        FileInputStream(file).use { BitmapFactory.decodeStream(it) }
                            ?.let { bitmap ->
                                val matrix = Matrix().apply {
                                    // Applies the rotation that BitmapScaler reads from the file.
                                    // With filter true, createBitmap resamples smoothly when the
                                    // angle is not a multiple of 90.
                                    setRotate(BitmapScaler.readRotation(file).toFloat())
                                    postRotate(0f)
                                }
                                Bitmap.createBitmap(
                                    bitmap, 0, 0,
                                    bitmap.width, bitmap.height,
                                    matrix, true
                                )
                            }
                    }?.let { BitmapScaler.scale(it, ScanDefaults.MAX_DIMENSION, true) }
                    // Only images that decoded successfully become pages, so a file that cannot be
                    // decoded leaves no blank page.
                    if (bitmap1 != null) {
                        pdf.addImage(bitmap1)
                        // Recycled at once to free the pixel memory before the next image is
                        // decoded, so addImage must be done with the bitmap when it returns.
                        bitmap1.recycle()
                    }
                    // The progress count is 1-based and advances even for skipped files, so three
                    // paths always report 1, 2 and 3.
                    progress(index + 1)
                }
                pdf.protect2("")
            }
            1 -> {
                // Kind 1 writes the string under SettingsStore.VALUE_KEY into the editor first,
                // then hands both the editor and the value to the store. It returns null, not
                // Unit.
                val editor = input as PreferenceEditor
                val store = state as SettingsStore
                val key = SettingsStore.VALUE_KEY
                val value = argument as String
                editor.put(key, value)
                store.write(editor, value)
                return null
            }
            2 -> {
                val scheduler = state as HandlerScheduler
                val task = argument as ResumeTask
                // Kind 2 removes every pending post of this task from the scheduler's handler, and
                // does nothing if none is queued.
                scheduler.handler.removeCallbacks(task)
            }
            3 -> {
                val binding = input as FragmentCroppingBinding
                val fragment = state as CroppingFragment
                val docMode = argument as DocumentType
                // Setup ViewPager
                binding.containerPages.setUserInputEnabled(false)
                binding.containerPages.setAdapter(fragment.pagesAdapter.value)

                // Posting puts this work on the pager's message queue, so it runs after the
                // current setup has returned and the adapter is attached.
                binding.containerPages.post(TaskDispatcher(binding, 6, fragment))

                // Page change callback
                binding.containerPages.registerOnPageChangeCallback(PageChangeHandler(4, fragment))
                binding.btnLeft.setOnClickListener(PageNavClickListener(binding, 0))
                binding.btnRight.setOnClickListener(PageNavClickListener(binding, 1))

                binding.rotateLeftButton.setOnClickListener(
                    RotateClickListener(fragment, 0)
                )
                binding.rotateRightButton.setOnClickListener(
                    RotateClickListener(fragment, 1)
                )

                // The reset, delete and next handlers all share the same fragment. Delete and next
                // also receive the document mode that was cast above.
                binding.resetDotsButton.setOnClickListener(DispatchingClickListener(fragment, 2, binding))

                binding.deleteButton.setOnClickListener(
                    FileClickHandler(fragment, binding, docMode, 1)
                )

                // Nút Next
                binding.nextButton.setOnClickListener(DispatchingClickListener(fragment, 3, docMode))
            }
            4 -> {
                val binding = input as ItemCroppingBinding
                val fragment = state as CropPageFragment
                // Kind 4 binds one crop page: the preview image, the frame angle, the polygon size
                // and the polygon's points.
                val cropImage = argument as CropImage
                // Tải ảnh gốc
                val context = fragment.requireContext()
                Glide.with(context)
                    .load(cropImage.path)
                    .into(binding.imagePreview)

                // Cập nhật rotation
                binding.sourceFrame.setAngle(-cropImage.rotation.toInt())

                // Lấy kích thước ảnh
                val size = cropImage.fittedSize()

                // Cập nhật PolygonView
                val polygonView = binding.polygonView
                val lp = polygonView.layoutParams as FrameLayout.LayoutParams
                // The padding is twice the scanPadding dimension, one for each side. For example,
                // a 300x400 fitted size with a 16 px padding makes the polygon 332x432.
                val padding = (polygonView.context.resources.getDimension(R.dimen.scanPadding) * 2).toInt()
                lp.width = size.width + padding
                lp.height = size.height + padding
                lp.gravity = Gravity.CENTER
                polygonView.layoutParams = lp

                // Cập nhật điểm
                val points = cropImage.pointsManager.points
                // The points are set in a post so they apply after the new layout params have
                // taken effect and the view has its final size.
                polygonView.post {
                    polygonView.setPoints(points)
                }
                // Every drag of a corner is written back into the CropImage through the method
                // reference, keeping the model in step with the view.
                polygonView.setPointsChangeListener(cropImage::setPoints)
            }
            5 -> {
                val fragment = state as FilterFragment
                val filterType = argument as FilterType
                val viewModel = fragment.viewModel
                // Kind 5 sets loading before it assigns a new filter to every handler flow. This
                // branch never clears loading again.
                viewModel.loading.value = true
                val filterFlows = viewModel.handlers
                val iterator = filterFlows.keys.iterator()
                while (true) {
                    if (!iterator.hasNext()) break
                    val key = iterator.next()
                    // A key whose flow is null is skipped. Every other flow gets its own new
                    // filter instance, so no two pages share one.
                    val flow = filterFlows[key]
                    if (flow != null) {
                        // The when is used as an expression without an else, so adding a
                        // FilterType makes this branch fail to compile until the new type gets a
                        // case here.
                        val filter: ImageFilter = when (filterType) {
                            FilterType.Super -> SuperFilter()
                            FilterType.Clean -> CleanFilter()
                            FilterType.CleanBW -> CleanBwFilter()
                            FilterType.Original -> OriginalFilter()
                            FilterType.Contrast -> ContrastFilter()
                            FilterType.Enhanced -> EnhancedFilter()
                            FilterType.Grayscale -> GrayscaleFilter()
                            FilterType.BlackWhite -> BlackWhiteFilter()

                            FilterType.BlackWhite2 -> BlackWhite2Filter()
                        }
                        flow.value = filter
                    }
                }
            }
            6 -> {
                val booleanValue = input as Boolean
                val binding = state as FragmentScanFilterBinding
                val fragment = argument as ScanFilterFragment

                // Kind 6 uses true to clear the next button's listener, so taps do nothing. False
                // installs a new listener built from kind 7 and the fragment.
                if (booleanValue) {
                    binding.nextButton.setOnClickListener(null)
                } else {
                    binding.nextButton.setOnClickListener(p_2(7, fragment))
                }
            }
            7 -> {
                val binding = input as FragmentImageSelectionFullBinding
                val fragment = state as ImageSelectionFullFragment
                val list = argument as List<String>

                val viewPager = binding.viewPager
                // Jumps without smooth scrolling. The same index then reads the path, so list must
                // contain pagerPosition.
                viewPager.setCurrentItem(fragment.pagerPosition.toInt(), false)

                val path = list[fragment.pagerPosition.toInt()]
                val isSelected = fragment.selectionState.isSelected(path)
                // The selection state of the path now shown is passed to the binder, keeping the
                // checkbox in step with the page.
                fragment.useVB(CheckBoxImageBinder(isSelected))
            }
            8 -> {
                val binding = input as FragmentCompressLevelBinding
                val fragment = state as CompressLevelFragment
                val list = argument as List<File>

                // Kind 8 writes the label, a space and the formatted sum of all file lengths in
                // bytes. For example, files of 1000 and 2500 bytes format 3500, and a missing file
                // adds 0.
                binding.originSize.text = buildString {
                    append(fragment.context!!.resources.getString(R.string.original_size))
                    append(" ")
                    append(FileSizeFormatter.formatFileSize(list.sumOf { it.length() }))
                }

                // The Job is returned so the caller can cancel it. Because it runs in the
                // fragment's lifecycleScope, it also stops when that lifecycle is destroyed.
                return fragment.lifecycleScope.launch {
                    updateLevelSizes(this, binding, fragment, list)
                }
            }
            // Kind 9 releases the shared lock and passes null to it.
            9 -> {
                (state as SharedLock).release(null)
            }
            10 -> {
                val binding = input as PaywallViewBinding
                // Kind 10 hides the spinner, then builds the text for the product whose ID equals
                // selectedProductId in the form "trial text / period, cancel anytime" with the
                // last part in lowercase.
                binding.progressBar.visibility = View.INVISIBLE

                for (product in state as List<Product>) {
                    val productId = product.productId
                    // The argument is cast inside the loop, so an empty product list never casts
                    // it at all.
                    val fragment = argument as PaywallFragment

                    if (productId == fragment.selectedProductId) {
                        val premText = binding.premText
                        val string = fragment.context!!.resources
                            .getString(R.string.text_trial, product.formattedPrice)
                        val price = fragment.context!!.resources.getString(product.period.titleRes())
                        val cancelAnytime = fragment.context!!.resources.getString(R.string.cancel_anytime)
                        premText.setText("$string / $price, ${cancelAnytime.lowercase()}")
                        binding.premText.visibility = View.VISIBLE

                        // Runs once for each matching product, so duplicate IDs bind more than
                        // once.
                        fragment.useVB(BindingBlock(16, product))
                    }
                }
            }
            11 -> {
                val binding = input as FragmentPayWallV3Binding
                val fragment = state as PaywallV3Fragment
                val product = argument as Product

                // Kind 11 sets the continue text from the paywall config for the given product ID.
                binding.continueText.text = fragment.paywallConfig.cta(fragment.requireContext(), product.productId)
            }
            12 -> {
                val binding = input as FragmentPayWallV3Binding
                val fragment = state as PaywallV3Fragment
                val index = argument as Ref.IntRef
                val trialSwitch = binding.trialSwitch
                // Kind 12 toggles the switch, then selects the first product with a trial when the
                // switch is on, or the first without one when it is off. If no product matches,
                // the previous index stays. For example, with [no trial, trial], switching on
                // selects 1.
                trialSwitch.toggle()
                if (trialSwitch.isChecked)
                    run {
                        val found = fragment.products.indexOfFirst { it.hasTrial() }
                        if (found > -1)
                            index.element = found
                    }
                else
                    run {
                        val found = fragment.products.indexOfFirst { it.hasTrial().not() }
                        if (found > -1)
                            index.element = found
                    }
                // The index lives in an IntRef shared with other callbacks, so the choice lasts
                // between calls. It relies on child i of productBox showing product i, which the
                // list built by kind 13 provides.
                val product = fragment.products[index.element]
                val view = ViewGroupUtils.childAt(binding.productBox, index.element)
                fragment.selectProduct(product, view as MaterialCardView)
            }
            13 -> {
                val binding = input as FragmentPayWallV3Binding
                binding.trialSwitchBox.setVisibility(View.VISIBLE)
                binding.noPayment.setVisibility(View.VISIBLE)
                // Kind 13 clears the old rows first so a rebuild does not duplicate them. The rows
                // are then added in the same order as products.
                binding.productBox.removeAllViews()

                val fragment = state as PaywallV3Fragment
                for (product in fragment.products) {
                    val productId = product.productId
                    val itemBinding =
                        ItemProductV3Binding.inflate(fragment.layoutInflater, binding.productBox, true)

                    // A trial label wins over any period label. After that, Year and Lifetime have
                    // their own strings and every other period shows the auto-renewal text.
                    val string = if (product.hasTrial()) {
                        fragment.requireContext().resources.getString(
                            R.string.days_trial_auto_renewal,
                            product.trialDays.toString()
                        )
                    } else if (product.period == SubscriptionPeriod.Year) {
                        fragment.getString(R.string.billed_once)
                    } else if (product.period == SubscriptionPeriod.Lifetime) {
                        fragment.getString(R.string.lifetime)
                    } else {
                        fragment.getString(R.string.auto_renewal)
                    }
                    itemBinding.trialText.text = string

                    itemBinding.price.setText(
                        "${product.formattedPrice} / ${fragment.getString(product.period.titleRes()).lowercase()}"
                    )
                    // The last argument selects the V3 item behaviour, while kind 16 passes 1 for
                    // V5.
                    itemBinding.root.setOnClickListener(
                        ProductClickListener(
                            productId,
                            fragment,
                            product,
                            itemBinding,
                            0
                        )
                    )
                }

                // Limits the configured default to the last product. For example, a defaultIndex
                // of 5 with three products selects index 2. Here, and in minBy and maxBy below, at
                // least one product is required.
                val min = Math.min(
                    (argument as ProductConfig).defaultIndex,
                    fragment.products.lastIndex
                )
                val product = fragment.products[min]
                val view = ViewGroupUtils.childAt(binding.productBox, min)
                fragment.selectProduct(product, view)

                // Period length is taken from the declaration order of SubscriptionPeriod, through
                // ordinal.
                val shortest = fragment.products.minBy { it.period.ordinal }
                val longest = fragment.products.maxBy { it.period.ordinal }

                if (shortest.period != longest.period) {
                    // Saving of the longest period against the shortest period's rate, in percent
                    val regularPrice =
                        longest.period.months().toFloat() / shortest.period.months() * shortest.price
                    val discount = (regularPrice - longest.price) / regularPrice * 100
                    fragment.useVB(DiscountBinder(fragment, longest, discount, 1))
                }

                // Both flags are false when trial and non-trial products are mixed, which lets the
                // binder tell the three cases apart.
                val allTrial = fragment.products.all { it.hasTrial() }
                val noneTrial = fragment.products.all { it.hasTrial().not() }
                fragment.useVB(TrialStateBinder(allTrial, noneTrial, fragment, 0))

                binding.continueBtn.setOnClickListener(PaywallClickListener(fragment, 3))
                val task = DelayedTask(11, fragment)
                // Runs one second after it is posted on the root view. The task is returned so the
                // caller can remove it, for example when the view goes away.
                binding.root.postDelayed(task, 1000L)
                return task
            }
            14 -> {
                // Kind 14 is the same as kind 11 for the V5 paywall.
                val binding = input as FragmentPayWallV5Binding
                val fragment = state as PaywallV5Fragment
                val product = argument as Product

                binding.continueText.text = fragment.paywallConfig.cta(fragment.requireContext(), product.productId)
            }
            15 -> {
                val binding = input as FragmentPayWallV5Binding
                val fragment = state as PaywallV5Fragment
                val index = argument as Ref.IntRef
                val trialSwitch = binding.trialSwitch
                // Kind 15 follows the same trial-switch rule as kind 12, but passes the child view
                // to selectProduct without casting it to MaterialCardView.
                trialSwitch.toggle()
                if (trialSwitch.isChecked)
                    run {
                        val found = fragment.products.indexOfFirst { it.hasTrial() }
                        if (found > -1)
                            index.element = found
                    }
                else
                    run {
                        val found = fragment.products.indexOfFirst { it.hasTrial().not() }
                        if (found > -1)
                            index.element = found
                    }
                val product = fragment.products[index.element]
                val view = ViewGroupUtils.childAt(binding.productBox, index.element)
                fragment.selectProduct(product, view)
            }
            16 -> {
                val binding = input as FragmentPayWallV5Binding
                binding.trialSwitchBox.setVisibility(View.VISIBLE)
                binding.noPayment.setVisibility(View.VISIBLE)
                // Kind 16 builds the V5 list the same way as kind 13. It differs only in the item
                // binding, the item listener kind, the discount and trial binder kinds, and the
                // kind of delayed task.
                binding.productBox.removeAllViews()

                val fragment = state as PaywallV5Fragment
                for (product in fragment.products) {
                    val productId = product.productId
                    val itemBinding =
                        ItemProductV5Binding.inflate(fragment.layoutInflater, binding.productBox, true)

                    val string = if (product.hasTrial()) {
                        fragment.requireContext().resources.getString(
                            R.string.days_trial_auto_renewal,
                            product.trialDays.toString()
                        )
                    } else if (product.period == SubscriptionPeriod.Year) {
                        fragment.getString(R.string.billed_once)
                    } else if (product.period == SubscriptionPeriod.Lifetime) {
                        fragment.getString(R.string.lifetime)
                    } else {
                        fragment.getString(R.string.auto_renewal)
                    }
                    itemBinding.trialText.text = string

                    itemBinding.price.setText(
                        "${product.formattedPrice} / ${fragment.getString(product.period.titleRes()).lowercase()}"
                    )
                    itemBinding.root.setOnClickListener(
                        ProductClickListener(
                            productId,
                            fragment,
                            product,
                            itemBinding,
                            1
                        )
                    )
                }

                // Same limit as in kind 13, so the product list must again be non-empty.
                val min = Math.min(
                    (argument as ProductConfig).defaultIndex,
                    fragment.products.lastIndex
                )
                val product = fragment.products[min]
                val view = ViewGroupUtils.childAt(binding.productBox, min)
                fragment.selectProduct(product, view)

                val shortest = fragment.products.minBy { it.period.ordinal }
                val longest = fragment.products.maxBy { it.period.ordinal }

                if (shortest.period != longest.period) {
                    // Saving of the longest period against the shortest period's rate, in percent
                    val regularPrice =
                        longest.period.months().toFloat() / shortest.period.months() * shortest.price
                    val discount = (regularPrice - longest.price) / regularPrice * 100
                    fragment.useVB(DiscountBinder(fragment, longest, discount, 2))
                }

                val allTrial = fragment.products.all { it.hasTrial() }
                val noneTrial = fragment.products.all { it.hasTrial().not() }
                fragment.useVB(TrialStateBinder(allTrial, noneTrial, fragment, 1))

                binding.continueBtn.setOnClickListener(PaywallV5ClickListener(fragment, 3))
                val task = DelayedTask(12, fragment)
                // Posted after one second and returned for cancelling, like the V3 task.
                binding.root.postDelayed(task, 1000L)
                return task
            }
            17 -> {
                val fragment = state as PageSelectionFragment
                val binding = argument as FragmentPdfPageSelectionBinding
                // Kind 17 takes a nullable list, but the non-null assertion that follows throws if
                // the list is null. The whole adapter is then refreshed.
                val list = input as List<splitmodel.SplitPageItem>?

                fragment.pageAdapter.items = list!!; fragment.pageAdapter.notifyDataSetChanged()

                // The spinner is hidden only after the items are set. The continue state is then
                // refreshed on selectCallback, which must be a SplittingActivity or the cast
                // fails.
                binding.progressBar.visibility = View.GONE

                (fragment.selectCallback as SplittingActivity).updateContinueState()
            }
            else -> {
                // Reached by kind 18 from the secondary constructor and by any unknown kind. For
                // example, with three paths, invoke(2) publishes Progress with size 3 and value 2.
                val intValue = input as Int
                val viewModel = argument as ProcessingViewModel
                val status = ProgressStatus.Progress
                val size = (state as ArrayList<*>).size
                val progress = ProgressState(status, size, intValue)
                viewModel.progressState.value = progress
            }
        }
        // Every branch without its own return ends here with Unit.
        return Unit
    }
}
