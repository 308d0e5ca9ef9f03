/*
 * Lists split parts in a RecyclerView, each row built from a PdfPageItem. A row shows the part's
 * name, a line listing its pages, and the first page's thumbnail. Every holder gets the same
 * SplitPartListener, and items must contain only PdfPageItem.
 */
package app.ui.split

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.StringIds
import splitmodel.PdfPageItem
import splitmodel.SplitPageItem
import com.bumptech.glide.Glide
import org.lanriza.pdf.scanner.document.scan.databinding.ItemSplitPdfBinding
import splitlist.SplitPartListener
import splitlist.SplitPartViewHolder

class SplitPdfAdapter(
    private val onClickListener: SplitPartListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSplitPdfBinding.inflate(
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false
        )
        return SplitPartViewHolder(binding, onClickListener)
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        val viewHolder = (holder as SplitPartViewHolder)
        val partItem = items[position] as PdfPageItem
        // The holder keeps the bound part along with the listener it was created with.
        viewHolder.partItem = partItem

        // Builds "<label>:" and then appends " page," for each page, so two pages give "<label>:
        // a, b," and the trailing comma is then dropped to give "<label>: a, b".
        val pagesText = StringBuilder(
            "${
                viewHolder.itemView.context.resources.getString(
                    StringIds.pages
                )
            }:"
        )
        for (page in partItem.pages) {
            pagesText.append(" $page,")
        }
        // With no pages this removes the colon instead, leaving just the label.
        pagesText.deleteCharAt(pagesText.lastIndex)

        viewHolder.binding.pages.text = pagesText

        viewHolder.binding.name.text = partItem.name

        // The cover comes from the first page; with no pages, or no image for that page, the cover
        // is cleared so the recycled view shows nothing stale.
        val pageItem: SplitPageItem? = partItem.pages.firstOrNull()
        pageItem?.imageMap?.let {
            Glide.with(viewHolder.binding.coverImg)
                .load(it)
                .centerCrop()
                .into(viewHolder.binding.coverImg)
        } ?: viewHolder.binding.coverImg.setImageBitmap(null)
    }
}
