// Stand-in for appcompat's SubMenuBuilder: a submenu of a parent menu, opened from one item.
package app.menu;

import android.view.MenuItem;

public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parent;
    public final MenuItem item;

    public SubMenuBuilder(MenuBuilder parent, MenuItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parent.getRootMenu();
    }
}
