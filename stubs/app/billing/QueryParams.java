// Stand-in for Play Billing's QueryProductDetailsParams, built from its builder's product list.
package app.billing;

import java.util.List;

public final class QueryParams {
    public final List<Sku> productList;

    public QueryParams(app.belvavik.CacheTarget builder) {
        this.productList = (List<Sku>) builder.target;
    }
}
