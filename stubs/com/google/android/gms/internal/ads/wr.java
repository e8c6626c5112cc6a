// Stand-in for the Mobile Ads SDK's click config (G = click URL templates, F = enabled).
package com.google.android.gms.internal.ads;

import java.util.List;

public final class wr {
    public final List G;
    public final boolean F;

    public wr(List urlTemplates, boolean enabled) {
        this.G = urlTemplates;
        this.F = enabled;
    }
}
