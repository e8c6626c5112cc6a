// Stand-in for the Mobile Ads SDK's AdLauncherIntentInfo (M intent, G url, H mime type, I package, J component,
// K flags, O use the activity, N listener).
package h6;

import android.content.Intent;

public final class d_2 {
    public Intent M;
    public String G;
    public String H;
    public String I;
    public String J;
    public String K;
    public boolean O;
    public l_2 N;
}
