// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.recyclerview.widget

typealias q1_2 = RecyclerView.ViewHolder
