// Stand-in for the Mobile Ads SDK's native ad (never created: no ad is ever served).
package com.google.android.gms.internal.ads;

public abstract class tq extends o6.c_2 {
    /** The ad's remote interface; l() = call to action. */
    public final tq a = this;
    /** The icon. */
    public sq c;

    public abstract String l();

    /** body */
    public abstract String b();

    /** headline */
    public abstract String c();

    /** media content */
    public abstract Object d();
}
