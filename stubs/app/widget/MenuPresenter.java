// Stand-in for appcompat's ActionMenuPresenter: its menu and the callback told of menu events.
package app.widget;

import app.menu.MenuBuilder;
import app.menu.MenuPresenterCallback;

public class MenuPresenter {
    public MenuBuilder menu;
    public MenuPresenterCallback callback;
}
