package app.adapters

/** The gallery grid's listener under the name its fragment uses. */
typealias ImageSelectionHost = ImageSelectionListener
