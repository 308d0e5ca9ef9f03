/*
 * Shows a mixed list of folders, files and native ads. getItemViewType sorts each item into ad
 * (-1), directory (1) or other (0), and onCreateViewHolder builds the matching holder. bindItem
 * binds it, then hands folders and JpgFile items to dirInterface and starts loading for ads. Ads
 * use their own layout, while folders and files share ItemDocumentBinding.
 */
package app.adapters

import app.ads.NativeAdController
import files.Directory
import files.JpgFile
import org.lanriza.pdf.scanner.document.scan.ad_loader.NativeViewHolder
import org.lanriza.pdf.scanner.document.scan.databinding.ItemDocumentBinding
import document.viewholder.FolderViewHolder as DirectoryViewHolder
import document.viewholder.PdfViewHolder
import app.ui.holder.BaseViewHolder

class DocumentAdapter(
    context: androidx.fragment.app.FragmentActivity,
    val dirInterface: DocsItemListener
) : BaseListAdapter<Any?>(context) {

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is NativeAdController -> -1
            // Null and every other item that is neither an ad nor a directory fall to 0 and get a
            // PdfViewHolder.
            item is Directory -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        bindItem(holder as BaseViewHolder, position)
    }

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val layoutInflater = android.view.LayoutInflater.from(parent.context)
        val holder: BaseViewHolder
        if (viewType == -1) {
            val adsBinding = org.lanriza.pdf.scanner.document.scan.databinding.NativeAdsBinding
                .inflate(layoutInflater, parent, false)
            holder = NativeViewHolder.create(adsBinding)
        } else {
            val dirBinding = ItemDocumentBinding.inflate(layoutInflater, parent, false)
            holder = if (viewType == 1) {
                DirectoryViewHolder(dirBinding, dirInterface)
            } else {
                PdfViewHolder(dirBinding, dirInterface)
            }
        }
        return holder
    }

    override fun bindItem(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        if (item is Directory) {
            // The cast matches because getItemViewType gave a Directory the value 1, which
            // onCreateViewHolder turns into a DirectoryViewHolder.
            dirInterface.bindItem(holder as DirectoryViewHolder, position)
        } else if (item is JpgFile) {
            dirInterface.bindItem(holder as PdfViewHolder, position)
        } else if (item is NativeAdController) {
            val adHolder = holder as org.lanriza.pdf.scanner.document.scan.ad_loader.NativeViewHolder
            // The ad keeps a reference to this holder so populateNativeAd can fill it, and the
            // shimmer is started before the ad is populated.
            item.viewHolder = adHolder
            adHolder.placeShimmer.startShimmer()
            item.populateNativeAd()
        }
    }
}
