// Stand-in for the Firebase A/B testing library's R class: its ids are the app's merged resource ids.
package com.google.firebase.abt;

public final class R {
    public static final class id {
        public static final int icon = com.hopeitz.nightmare.dream.speaks.R.id.icon;
        public static final int title = com.hopeitz.nightmare.dream.speaks.R.id.title;
    }
}
