/*
 * Extends FragmentComponentF with one callback for the continue button on the onboarding pages.
 */
package app.filter

/**
 * The screen that holds the onboarding pages. A page's continue button tells it, and it shows the
 * next page or leaves onboarding after the last.
 */
interface OnboardingHost : FragmentComponentF {
    fun onContinueClick()
}
