// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package menu

typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder

interface MenuCallback {
    fun onMenuItemSelected(menu: MenuModel, item: android.view.MenuItem): Boolean
    fun onMenuModeChange(menu: MenuModel)
}
