/*
 * Renders one of two row kinds in a RecyclerView, picked once by the constructor used. The
 * PageSelectionFragment constructor sets mode 0, which shows selectable page thumbnails. The
 * SplitSuccessActivity constructor sets mode 1, which shows result documents with a cover image.
 * Both view holder creation and binding branch on that mode, so items must hold only SplitPageItem
 * in mode 0 and only SplitViewerItem otherwise, or the casts in onBindViewHolder throw.
 */
package app.ui.split

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ColorRes
import app.resources2.DrawableResources
import app.splitpdf.PageSelectionFragment
import splitmodel.SplitPageItem
import splitmodel.SplitViewerItem
import com.bumptech.glide.Glide
import org.lanriza.pdf.scanner.document.scan.databinding.ItemSplitPageBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemSplitPdfViewerBinding
import org.lanriza.pdf.scanner.document.scan.utils.pdftool.split.activity.SplitSuccessActivity
import splitlist.SplitPageViewHolder
import splitlist.SplitPdfViewerViewHolder

class SplitPagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mode flag fixed at construction: 0 means page-selection rows, any other value means viewer
     * rows.
     */
    private var type: Int = 0
    /**
     * Stored untyped and cast back in onCreateViewHolder; each constructor pairs its listener type
     * with the mode whose branch casts to that type.
     */
    private var listener: Any? = null

    constructor(listener: SplitSuccessActivity) : super() {
        this.type = 1
        this.listener = listener
    }

    constructor(listener: PageSelectionFragment) : super() {
        this.type = 0
        this.listener = listener
    }

    /**
     * A plain property with no setter logic, so assigning a new list does not redraw anything by
     * itself.
     */
    var items: List<Any> = listOf()

    /**
     * The parameter named type shadows the field and is ignored; this.type alone picks the layout
     * and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when (this.type) {
            0 -> {
                val binding = ItemSplitPageBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                )
                return SplitPageViewHolder(
                    binding,
                    listener as PageSelectionFragment
                )
            }

            else -> {
                val binding = ItemSplitPdfViewerBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false
                )
                return SplitPdfViewerViewHolder(
                    binding,
                    listener as SplitSuccessActivity
                )
            }
        }
    }

    /**
     * Both modes count every entry in items.
     */
    override fun getItemCount(): Int {
        return when (type) {
            0 -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (type) {
            0 -> {
                val viewHolder = holder as SplitPageViewHolder
                val splitPageItem = items[position] as SplitPageItem
                // The holder keeps the bound item, and the tint check below reads it back from the
                // holder, so this assignment must come first.
                viewHolder.splitPageItem = splitPageItem
                viewHolder.binding.checkBox.isChecked =
                    splitPageItem.selected

                viewHolder.binding.checkBox.buttonTintList = if (viewHolder.splitPageItem.selected) {
                    viewHolder.itemView.context.getColorStateList(ColorRes.colorAccent)
                } else {
                    viewHolder.itemView.context.getColorStateList(ColorRes.white)
                }

                viewHolder.binding.pageNumber.text =
                    splitPageItem.pageNumber.toString()
                viewHolder.binding.pageFrame.setBackgroundResource(
                    if (splitPageItem.selected) {
                        DrawableResources.page_selected_background
                    } else {
                        // Passing 0 to setBackgroundResource removes the background, so a recycled
                        // row loses an earlier selection highlight.
                        0
                    }
                )
                // A loaded thumbnail is shown and the spinner hidden; without one, the spinner
                // shows and the image is cleared so a recycled row does not keep another page's
                // picture.
                splitPageItem.imageMap?.let {
                    Glide.with(viewHolder.binding.image)
                        .load(it)
                        .centerCrop()
                        .into(viewHolder.binding.image)
                    viewHolder.binding.progressBar.visibility = View.GONE
                } ?: run {
                    viewHolder.binding.progressBar.visibility = View.VISIBLE
                    viewHolder.binding.image.setImageBitmap(null)
                }
            }

            else -> {
                val viewHolder = holder as SplitPdfViewerViewHolder
                val splitViewerItem = items[position] as SplitViewerItem
                viewHolder.binding.path.text = splitViewerItem.path
                viewHolder.binding.name.text = splitViewerItem.name
                // A null bitmap clears the cover but leaves the progress view's visibility as it
                // was.
                splitViewerItem.bitmap?.let {
                    Glide.with(viewHolder.binding.coverImg)
                        .load(it)
                        .centerCrop()
                        .into(viewHolder.binding.coverImg)
                    viewHolder.binding.progress.visibility = View.GONE
                } ?: run {
                    viewHolder.binding.coverImg.setImageBitmap(null)
                }

                // INVISIBLE keeps the check mark's space in the layout, so rows keep the same size
                // whether or not they are selected.
                viewHolder.binding.check.visibility =
                    if (splitViewerItem.selected) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
            }
        }
    }
}
