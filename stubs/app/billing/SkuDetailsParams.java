// Stand-in for Play Billing's SkuDetailsParams.
package app.billing;

import java.util.List;

public final class SkuDetailsParams {
    public final String skuType;
    public final List skuList;

    public SkuDetailsParams(String skuType, List skuList) {
        this.skuType = skuType;
        this.skuList = skuList;
    }
}
