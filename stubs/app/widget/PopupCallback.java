// Stand-in for appcompat's ActionMenuPresenter.PopupPresenterCallback.
package app.widget;

import app.menu.MenuPresenterCallback;

public interface PopupCallback extends MenuPresenterCallback {
}
