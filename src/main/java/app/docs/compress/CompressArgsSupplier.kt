/*
 * Supplies the lazy values of CompressLevelFragment, chosen by kind; passed to lazy, each value is
 * computed once, on first read.
 */
package app.docs.compress

import app.convert.WatermarkedImageCompressor
import java.io.File

// kind 0: document path, 1: output PDF name, else: the compressor
class CompressArgsSupplier(val fragment: CompressLevelFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.requireArguments().getString("path")!!
            // Reading fragment.path forces the path value first; for example, a path ending in
            // Doc1 gives Doc1.pdf.
            1 -> return File(fragment.path as String).name + ".pdf"
            else -> return WatermarkedImageCompressor(fragment.requireActivity(), fragment.billingProvider, CompressProgressCallback(fragment)) }
    }
}
