// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.android.material.internal

interface e_2 {
    fun onNextPage(view: android.view.View): Boolean
}
