package app.proto

import android.os.Bundle
import app.adapters.DocumentType
import utils.getScanMode

/** The capture mode saved in a screen's arguments under "doc_mode_ordinal". */
fun Bundle.getDocumentType(): DocumentType? = getScanMode()
