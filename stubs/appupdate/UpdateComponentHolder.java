// Stand-in for Play Core's AppUpdateManagerFactory component holder (obfuscated name).
package appupdate;

public final class UpdateComponentHolder {
    public static common.UpdateComponent component;
}
