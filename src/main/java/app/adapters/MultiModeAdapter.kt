/*
 * One adapter serves two lists, chosen by the constructor and fixed in mode. In mode 0, data is an
 * ArrayList of image Files, and each row decodes its bitmap on the IO dispatcher before showing it
 * on the main thread. In mode 1, data is the LangSelectActivity. Its languages list drives the
 * rows, and its currentLang decides which check icon each row shows.
 */
package app.adapters

import com.davemorrissey.labs.subscaleview.ImageSource
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DrawableResources
import app.ui.callbacks.LanguageViewHolder
import app.ui.files.FileClickHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.lanriza.pdf.scanner.document.scan.databinding.ItemLanguageBinding
import org.lanriza.pdf.scanner.document.scan.databinding.ItemPreviewBinding
import org.lanriza.pdf.scanner.document.scan.ui.activities.LangSelectActivity

class MultiModeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0 means the preview list and 1 means the language list. The value never changes after
     * construction.
     */
    val mode: Int

    /**
     * In mode 0 the list is assigned from outside after construction. In mode 1 it holds the
     * activity.
     */
    var data: Any? = null

    /**
     * Keeps at most one decode job per holder. The entry is replaced each time that holder is
     * rebound.
     */
    private val previewJobs = HashMap<RecyclerView.ViewHolder, Job>()

    constructor() : super() {
        mode = 0
    }

    constructor(activity: LangSelectActivity) : super() {
        mode = 1
        data = activity
    }

    override fun getItemCount(): Int {

        return when(mode){
            // data must already hold an ArrayList here, because a null value makes this cast
            // throw.
            0-> (data as ArrayList<*>).size
            else->{
                (data as LangSelectActivity).languages.size
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(mode){
            0 -> {
                val binding  = ItemPreviewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                PreviewViewHolder(binding)
            }
            else->{
                val binding  = ItemLanguageBinding.inflate((data as LangSelectActivity).layoutInflater,parent,false)
                LanguageViewHolder(this,binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                holder as PreviewViewHolder
                val item = (data as ArrayList<*>)[position] as File
                // Decode off the main thread, then show the bitmap on the main thread
                previewJobs[holder]?.cancel()
                // The job is stored so that the next bind of this same recycled holder cancels it
                // first. This keeps an older file's bitmap from landing on a row now showing
                // another file.
                previewJobs[holder] = CoroutineScope(Dispatchers.IO).launch {
                    // decodeFile returns null for a file it cannot decode. In that case the let
                    // below leaves the image unchanged.
                    val bitmap = BitmapFactory.decodeFile(item.toString())
                    withContext(Dispatchers.Main) {
                        bitmap?.let { holder.binding.imagePreview.setImage(ImageSource.bitmap(it)) }
                    }
                }
            }
            else->{
                val holder   = holder as LanguageViewHolder
                val click = holder.owner.data as LangSelectActivity
                val lang = click.languages[position]
                val item2   = holder.binding
                val dd2 = item2.checkImg

                // Equality between currentLang and this row's language picks the enabled icon.
                // Every other row shows the disabled icon.
                dd2.setImageResource(if ((holder.owner.data as LangSelectActivity).currentLang==lang) DrawableResources.ic_check_round else  DrawableResources.ic_check_round_disabled)
                // The click handler receives the activity, the row's language, this adapter and
                // the code 3.
                item2.root.setOnClickListener(FileClickHandler(click,lang,holder.owner,3))
                item2.lang.text = lang.name

            }
        }
    }

}
