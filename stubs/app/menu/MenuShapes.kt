// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package app.menu

abstract class MenuModel : android.view.Menu {
    fun rootMenu(): MenuModel = throw UnsupportedOperationException()
    override fun close(): Unit = throw UnsupportedOperationException()
    fun close(all: Boolean): Unit = throw UnsupportedOperationException()
}

abstract class SubMenuModel : MenuModel() {
    lateinit var parentMenu: MenuModel
    lateinit var item: android.view.MenuItem
}

interface MenuCallback {
    fun onMenuClosed(menu: MenuModel, closeAll: Boolean)
    fun onSubMenuSelected(subMenu: MenuModel): Boolean
}
