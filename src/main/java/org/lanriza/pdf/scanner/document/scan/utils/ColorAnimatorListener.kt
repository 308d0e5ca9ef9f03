package org.lanriza.pdf.scanner.document.scan.utils

/**
 * Both callbacks default to no-ops, so subclasses override only what they need.
 */
abstract class ColorAnimatorListener {
    /**
     * Called when animation finished.
     */
    open fun onEnd() {}

    /**
     * Called when animation update with animatedColor;
     * @param animatedColor, argb color to set;
     */
    open fun onUpdate(animatedColor: Int) {}
}
