// Stand-in for Play Billing's internal result of a purchases or details query.
package app.billing;

import java.util.List;

public final class PurchasesResult {
    public final String debugMessage;
    public final int responseCode;
    public final int kind;
    public final List list;

    public PurchasesResult(String debugMessage, int responseCode, int kind, List list) {
        this.debugMessage = debugMessage;
        this.responseCode = responseCode;
        this.kind = kind;
        this.list = list;
    }
}
