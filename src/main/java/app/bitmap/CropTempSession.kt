/*
 * Creates a pr named "tempcrop" that also carries the list of crop images read by
 * BitmapPipelineJob.
 */
package app.bitmap

import android.content.Context
import prefs.ScannedQuadsPrefs as PrefScannedQuads
import com.google.android.gms.internal.ads.pr
import crop.CropImage
import kotlinx.coroutines.CoroutineScope

class CropTempSession(
    context: Context,
    scope: CoroutineScope,
    prefScannedQuads: PrefScannedQuads,
    val cropImages: ArrayList<CropImage>,
) : pr(context, "tempcrop", scope, prefScannedQuads)
