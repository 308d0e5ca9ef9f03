/*
 * Screen for choosing how strongly to compress a document folder. The path, output name and
 * compressor are lazy values from CompressArgsSupplier. The view is set up by two useVB calls,
 * each with the folder's files.
 */
package app.docs.compress

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import billing.BillingManager
import callbacks.CallbackDispatcher
import files.JpgFile
import app.resources2.StringIds
import javax.inject.Inject
import org.lanriza.pdf.scanner.document.scan.databinding.FragmentCompressLevelBinding

class CompressLevelFragment : BaseCompressFragment<FragmentCompressLevelBinding>() {

    @Inject
    lateinit var billingProvider: BillingManager

    val path by lazy(CompressArgsSupplier(this, 0))

    val fileName by lazy(CompressArgsSupplier(this, 1))

    var quality = 50

    /**
     * Built on first read using the injected billingProvider, so it must not be read before
     * injection has run.
     */
    val compressor by lazy(CompressArgsSupplier(this, 2))

    override fun onResume() {
        super.onResume()

        // context!! throws if the fragment is detached when resumed.
        setFragmentResult("set_title", bundleOf("title" to context!!.resources.getString(StringIds.compress)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // listFiles runs here and again below, so each handler gets its own list of the folder's
        // files.
        useVB(CallbackDispatcher(this, 8, JpgFile(path as String).listFiles()))

        JpgFile(path as String).run {
            useVB(CompressLevelBinder(this@CompressLevelFragment, this, listFiles()))
        }
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?) = FragmentCompressLevelBinding.inflate(inflater, viewGroup, false)
}
