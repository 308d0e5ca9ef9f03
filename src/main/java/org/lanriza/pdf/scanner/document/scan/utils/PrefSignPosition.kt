package org.lanriza.pdf.scanner.document.scan.utils

import android.content.Context
import android.content.SharedPreferences
import app.main.FloatRect
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PrefSignPosition @Inject constructor(@ApplicationContext context: Context) {

    private val pref = context.getSharedPreferences("sign_position", Context.MODE_PRIVATE)

    /** The store itself, for readers of the raw values (the add-signature screen). */
    val preferences: SharedPreferences get() = pref

    /**
     * The index is kept under "<input>_index" and the point under input itself, so both live in
     * one file.
     */
    fun updateSignIndex(input: String, index: Int) {
        pref.edit().putInt("${input}_index", index).apply()
    }

    fun currentSignIndex(input: String): Int = pref.getInt("${input}_index", 0)

    /** The signature's box on a page, stored as FloatRect.toString (the same form as Point4F). */
    fun savePoint(input: String, point: FloatRect) {
        pref.edit().putString(input, point.toString()).apply()
    }

    fun updateSignPoint(input: String, point: Point4F) {
        pref.edit().putString(input, point.toString()).apply()
    }

    /**
     * A missing key returns the given point. Stored text that fails to parse returns all zeros.
     */
    fun signPont(input: String, point4F: Point4F): Point4F =
        pref.getString(input, point4F.toString())?.let { Point4F.fromString(it) }
            ?: point4F.also { updateSignPoint(input, point4F) }
}
