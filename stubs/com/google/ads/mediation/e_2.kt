// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.google.ads.mediation

class e_2(val controller: Any?, val kind: Int, val adUnitId: String)
