package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

import com.example.dreamspeak.application.MyApplication;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.hopeitz.nightmare.dream.speaks.R;

/**
 * Small shared helpers: the view-binding lookup, null checks, and the app's links (privacy
 * policy, terms and the more-apps list URL from remote config, the feedback e-mail from the
 * string resources).
 */
public final class d_2 {

    private d_2() {
    }

    /** findChildViewById: the first view with the id below any child of the root, or null. */
    public static View t(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** checkNotNull */
    public static Object m(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** checkNotNull with a message */
    public static Object n(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Privacy policy page. */
    public static String I() {
        return FirebaseRemoteConfig.getInstance().getString("privacy_policy_url");
    }

    /** Terms of use page. */
    public static String M() {
        return FirebaseRemoteConfig.getInstance().getString("terms_of_use_url");
    }

    /** Support e-mail address for feedback. */
    public static String L() {
        return MyApplication.instance.getString(R.string.feedback_email);
    }

    /** The more-apps list (moreapps.json) to download. */
    public static String B() {
        return FirebaseRemoteConfig.getInstance().getString("more_apps_url");
    }
}
