package app.filter

/**
 * The screen that holds the onboarding pages. A page's continue button hands it the page's
 * position (1-based), and the host shows the next page or leaves onboarding after the last.
 */
interface OnboardingHost : FragmentComponentF {
    fun onContinueClick(position: Int)
}
