// Compile-time shapes of another version's screens that unreached cases of the merged switch classes
// name (DispatchLambda 5, 13, 15, 17, 18, 21; TaskRunner 11): nothing constructs them; the program's screens of the
// same names handle these events themselves.
package app.dispatch.shapes

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.lanriza.pdf.scanner.document.scan.databinding.DialogSplitPdfProgressBinding

abstract class SplittingActivity : AppCompatActivity() {
    abstract val filePath: Lazy<String>
    abstract val viewModel: SplitModel
}

abstract class SplitModel {
    abstract val document: java.io.Closeable?
    abstract val selectedPaths: List<String>
}

abstract class SplitProgressDialog : DialogFragment() {
    abstract val viewBinding: Lazy<DialogSplitPdfProgressBinding>
    abstract val callback: Any?
}

abstract class BillingFragment : Fragment()

abstract class CarouselFragment : Fragment() {
    abstract val model: CarouselModel
}

abstract class CarouselModel {
    abstract val iconRes: Int
    abstract val title: String
}

abstract class BaseFileBrowserFragment : Fragment() {
    abstract var currentPath: String
    abstract val fileManager: FileRoot
    abstract val folderViewModel: Lazy<FolderModel>
    abstract fun updateTitle()
}

interface FileRoot { val rootPath: String }

abstract class FolderModel {
    abstract fun setCurrentFolder(path: String)
}

class BindingAction(val owner: Any?, val kind: Int, val item: Any?) : (Any?) -> Unit {
    override fun invoke(binding: Any?) {}
}

// CallbackAdapter kinds 1, 7, 11 and its permission result (another version's paywall, signature,
// search and image screens; the program's screens of these names register their own listeners).
abstract class PaywallFragment : Fragment() {
    abstract fun onProductSelected(productId: String)
    abstract val selectedProductId: String
    abstract fun useVB(block: Any?)
}

abstract class SearchActivity : AppCompatActivity() {
    abstract fun refreshResults()
}

abstract class ImageSelectionActivity : AppCompatActivity() {
    abstract fun loadImages()
}

abstract class AddSignActivity : AppCompatActivity() {
    abstract fun signStorage(): SignStorage
    abstract fun loadSigns(): List<Any?>
    abstract fun signAdapter(): SignItems
    abstract val prefSignPosition: SignPositions
    abstract val signsFolder: java.io.File
}

interface SignStorage { fun addSign(file: java.io.File) }
interface SignItems { fun setItems(items: List<Any?>) }
interface SignPositions { fun save(index: Int, folder: String) }

// app/callback/CallbackDispatcher cases 7 and 8 (another version's image grid and crop page; the
// program's ImageSelectionFragment fills its own list, and CropImage.setPoints is case 7's body).
abstract class ImageSelectionFragment : Fragment() {
    abstract val adapter: Lazy<Any?>
    abstract val viewModel: Lazy<Any?>
    abstract fun useBinding(block: Any?)
}

abstract class ImageAdapter {
    abstract fun submitList(items: List<java.io.File>)
}

class FolderTitleBinder(val folder: String)

abstract class CropImage {
    abstract val pointsManager: PointsHolder
}

interface PointsHolder { val pointsState: Any? }

// TaskDispatcher case 9 (another version's banner loading; app.ads.BannerAdController loads its
// banner itself through ad_loader.BannerLoader).
abstract class BannerAdController {
    abstract val context: android.content.Context
    abstract val viewBinding: Any?
    abstract var bannerAd: b7.i?
}

// app/filter/ViewUpdater kind 1 (the hollow OCR fragment copy that stays out; only OcrClickListener,
// also out, builds that kind).
abstract class OcrFragment : Fragment() {
    abstract val imagePath: String
}
