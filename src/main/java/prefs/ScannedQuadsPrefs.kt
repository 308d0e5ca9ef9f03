/*
 * Singleton, so the app shares one handle on the private scanned_quads preferences file and one
 * Gson for its JSON.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The document frames found by the camera, stored as JSON quads keyed by the photo's path.
 */
@Singleton
class ScannedQuadsPrefs @Inject constructor(@ApplicationContext context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("scanned_quads", Context.MODE_PRIVATE)
    val gson = Gson()
}
