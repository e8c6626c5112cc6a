// Stand-in for Play Billing's BillingFlowParams.
package app.billing;

import com.google.android.gms.internal.play_billing.c0_2;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    public final List skuDetailsList;
    public final c0_2 productDetailsParamsList;
    public final UpdateOptions subscriptionUpdateParams;
    public String accountId;
    public String obfuscatedProfileId;
    public boolean vrPurchaseFlow;
    public boolean offerPersonalized;

    public BillingFlowParams(List skuDetailsList, List productDetailsParamsList, UpdateOptions updateParams) {
        this.skuDetailsList = skuDetailsList == null ? new ArrayList() : skuDetailsList;
        this.productDetailsParamsList = c0_2.v(productDetailsParamsList == null ? new ArrayList() : productDetailsParamsList);
        this.subscriptionUpdateParams = updateParams == null ? new UpdateOptions() : updateParams;
    }

    /**
     * Returns code 5 when both lists are empty or both are filled; Play Billing's builder throws
     * IllegalArgumentException for these cases instead.
     */
    public BillingResult validate() {
        if (skuDetailsList.isEmpty() == productDetailsParamsList.isEmpty()) {
            return BillingResponseCode.create(5, "Details of the products must be provided, either as SKUs or as ProductDetails.");
        }
        return BillingResponseCode.OK;
    }
}
