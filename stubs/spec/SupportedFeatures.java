// Stand-in for an R8-merged library class: androidx.work's WorkSpec (worker class, input) and Play Billing's PendingPurchasesParams (the two flags).
package spec;

import work.WorkInputData;

public final class SupportedFeatures {
    public Class<?> workerClass;
    public WorkInputData input;
    public boolean pendingPurchasesEnabled;
    public boolean pendingSubscriptionsEnabled;
}
