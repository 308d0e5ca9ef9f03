package app.proto

import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * The texts of the chips checked in this group, in the group's order.
 */
fun ChipGroup.checkedChipTexts(): List<String> =
    children.filterIsInstance<Chip>().filter { it.isChecked }.map { it.text.toString() }.toList()
