// Stand-in for appcompat's MenuBuilder (a menu that is open until closed).
package app.menu;

public class MenuBuilder {
    public boolean open = true;

    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        open = false;
    }
}
