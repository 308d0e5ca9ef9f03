// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.bumptech.glide.load.data

class k_2(val assets: android.content.res.AssetManager, val path: String, val kind: Int) : e_2()
