// Stand-in for Play Billing's BillingFlowParams.Builder.
package app.billing;

import java.util.ArrayList;

public final class BillingFlowParamsBuilder {
    public UpdateOptions updateOptions;
    public ArrayList skuDetailsList;
    public ArrayList productDetailsParamsList;

    /**
     * Builds without any checks; Play Billing's builder validates here.
     */
    public BillingFlowParams build() {
        return new BillingFlowParams(skuDetailsList, productDetailsParamsList, updateOptions);
    }
}
