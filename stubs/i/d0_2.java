// Stand-in for appcompat's AppCompatDialog: a plain Dialog.
package i;

import android.app.Dialog;
import android.content.Context;

public class d0_2 extends Dialog {
    public d0_2(Context context, int theme) {
        super(context, theme);
    }
}
