/*
 * Gives Java code a static vararg wrapper over bundleOf for building event parameters.
 */
package app.bundles

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds the event bundles that the analytics calls take. */
object BundleFactory {
    @JvmStatic fun of(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
