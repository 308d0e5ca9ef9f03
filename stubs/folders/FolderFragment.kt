// Compile-time shape of another version's folder list that CallbackAdapter kind 2 names; nothing
// constructs it (the program's folder lists are app/hilt/DocsTabFragment and BaseFileBrowserFragment).
package folders

abstract class FolderFragment : androidx.fragment.app.Fragment() {
    abstract var root: String
    abstract val viewModelLazy: Lazy<Any?>
    abstract val backPressedCallbackLazy: Lazy<Any?>
    abstract fun submitAction(action: Any?)
    abstract fun reload()
}

abstract class FolderViewModel {
    abstract var root: String
}
