// Stand-in for Firebase's FirebaseCommonRegistrar version extractors (obfuscated lambda names).
package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class FirebaseCommonRegistrar {
    /** target SDK version */
    public static String a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    /** min SDK version */
    public static String b(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // Reads minSdkVersion on any API level; the library gives "" below API 24, where the field
        // does not exist.
        return info != null ? String.valueOf(info.minSdkVersion) : "";
    }

    /** device platform */
    public static String c(Context context) {
        PackageManager pm = context.getPackageManager();
        if (pm.hasSystemFeature("android.hardware.type.television")) return "tv";
        if (pm.hasSystemFeature("android.hardware.type.watch")) return "watch";
        if (pm.hasSystemFeature("android.hardware.type.automotive")) return "auto";
        if (pm.hasSystemFeature("android.hardware.type.embedded")) return "embedded";
        return "";
    }

    /** installer package */
    public static String d(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null ? installer : "";
    }
}
