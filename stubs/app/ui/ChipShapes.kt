// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.ui

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

/** The chip group's listener as the chip holds it. */
class ChipGroupHolder(val value: Any?)

val Chip.j: Any? get() = null

val Chip.i: CompoundButton.OnCheckedChangeListener? get() = null
