/*
 * Crops the drawn part of SignatureActivity's pad and saves it as a PNG in a "signatures" folder
 * under the storage root. save looks through the transparent bitmap for the outermost columns and
 * rows that hold any non-transparent pixel and copies that box. It writes the box to the first
 * free numbered file, clears hasSignature, and launches SignatureSavedTask on the main dispatcher
 * with that file. A fully transparent pad returns early and writes nothing.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import android.graphics.Color
import app.proto.ScanFiles
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lanriza.pdf.scanner.document.scan.ui.activities.SignatureActivity

class SignatureSaver(private val activity: SignatureActivity) {

    fun save() {
        activity.apply {
            val pad = signaturePad!!
            val t = pad.transparentSignatureBitmap
            val h: Int = t.height
            val w: Int = t.width
            var xStart = Int.MAX_VALUE
            var yStart = Int.MAX_VALUE
            var xEnd = Int.MIN_VALUE
            var yEnd = Int.MIN_VALUE
            var findStart = false
            // Scans column by column, so xStart becomes the leftmost column with ink. findStart
            // stays false only when every pixel is transparent.
            loop@for (x in 0 until w){
                for (y in 0 until h){
                    if(t.getPixel(x,y) == Color.TRANSPARENT) continue
                    xStart = x
                    findStart = true
                    break@loop
                }
            }
            // crop to the drawn area; an empty pad gives no bitmap
            val bitmap: Bitmap? = if (findStart) {
                // Each later scan starts from the bounds already found, since no ink lies outside
                // them. For example, ink only in columns 10..20 and rows 5..8 of a 100x50 pad
                // gives xStart 10, yStart 5, xEnd 20 and yEnd 8.
                loop@for (y in 0 until h){
                    for (x in xStart until w){
                        if(t.getPixel(x,y) == Color.TRANSPARENT) continue
                        yStart = y
                        break@loop
                    }
                }
                loop@for (x in w - 1 downTo xStart){
                    for (y in yStart until h){
                        if(t.getPixel(x,y) == Color.TRANSPARENT) continue
                        xEnd = x
                        break@loop
                    }
                }
                loop@for (y in h - 1 downTo yStart){
                    for (x in xStart..xEnd){
                        if(t.getPixel(x,y) == Color.TRANSPARENT) continue
                        yEnd = y
                        break@loop
                    }
                }
                // Width and height add 1 because the bounds are inclusive, so the example above
                // gives an 11 by 4 bitmap.
                Bitmap.createBitmap(t, xStart, yStart, xEnd - xStart + 1, yEnd - yStart + 1)
            } else {
                null
            }
            if (bitmap == null) return@apply
            val dir = File(ScanFiles.getStorageRoot(activity), "signatures")
            // make dir if not exists
            dir.mkdirs()
            // find the first free index
            var name = "0.png"
            var index = 0
            var f = File(dir, name)
            while (f.exists()) {
                index++
                name = "$index.png"
                f = File(dir, name)
            }
            f = File(dir, name)
            // save bitmap to file
            try {
                val out = FileOutputStream(f)
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
                out.close()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            hasSignature = false
            // Runs in a new scope on Dispatchers.Main that is not bound to the activity's
            // lifecycle.
            CoroutineScope(Dispatchers.Main).launch(block = SignatureSavedTask(activity, f))
        }
    }

}
