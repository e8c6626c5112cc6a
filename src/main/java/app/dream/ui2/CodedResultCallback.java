/*
 * Holds a ResultReceiver2 together with an integer result code, both fixed at construction, and
 * does nothing else.
 */
package app.dream.ui2;

import dialogs.ResultCallback;
import dialogs.ResultReceiver2;

public final class CodedResultCallback implements ResultCallback {
    public final int resultCode;
    public final ResultReceiver2 receiver;

    public CodedResultCallback(ResultReceiver2 resultReceiver2, int i) {
        this.resultCode = i;
        this.receiver = resultReceiver2;
    }
}
