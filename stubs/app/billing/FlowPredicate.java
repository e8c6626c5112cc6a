// Stand-in for Play Billing's product-params predicates (0: needs extra params, 1: has replacement params,
// 2: keep for replacement params). Products here never carry subscription replacement params.
package app.billing;

import java.util.function.Predicate;

public final class FlowPredicate implements Predicate<Object> {
    public final int kind;

    public FlowPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object productDetailsParams) {
        return false;
    }
}
