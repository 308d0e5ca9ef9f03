/*
 * Reads a stored mode back by matching its name against the DocumentType entries.
 */
package utils

import android.content.Intent
import android.os.Bundle
import app.adapters.DocumentType

/**
 * The capture mode saved under "doc_mode_ordinal" (the mode's name); null when absent or unknown.
 */
fun Bundle.getScanMode(): DocumentType? =
    getString("doc_mode_ordinal")?.let { name -> DocumentType.entries.firstOrNull { it.name == name } }

/**
 * Null when the intent carries no extras.
 */
fun Intent.getScanMode(): DocumentType? = extras?.getScanMode()
