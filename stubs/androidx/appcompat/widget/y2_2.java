// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package androidx.appcompat.widget;

public interface y2_2 {
    void o(androidx.appcompat.view.menu.MenuBuilder uptime, androidx.appcompat.view.menu.MenuItemImpl callback);

    void f(androidx.appcompat.view.menu.MenuBuilder uptime, androidx.appcompat.view.menu.MenuItemImpl callbackData);
}
