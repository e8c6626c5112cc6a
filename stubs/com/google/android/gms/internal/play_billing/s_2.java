// Stand-in for Play Billing's mapping of a product's params to its replacement params (tagged with the package name).
package com.google.android.gms.internal.play_billing;

import java.util.function.Function;

import app.billing.ProductDetailsParams;

public final class s_2 implements Function<Object, Object> {
    public final String packageName;

    public s_2(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public Object apply(Object params) {
        return packageName + "/" + ((ProductDetailsParams) params).productDetails.productId;
    }
}
