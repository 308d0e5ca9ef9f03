// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.bridge

annotation class DirectoryCallback

enum class FragmentBase { DEFAULT }

class BaseViewHolder(val tag: Int, val encoding: FragmentBase)
