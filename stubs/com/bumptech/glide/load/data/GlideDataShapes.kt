// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package com.bumptech.glide.load.data

open class e_2

class n_2(val kind: Int, val uri: android.net.Uri, val resolver: android.content.ContentResolver) : e_2()
