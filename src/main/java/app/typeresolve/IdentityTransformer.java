/*
 * Transformer that returns the given value unchanged and ignores the options; with no state, the
 * single INSTANCE can be shared.
 */
package app.typeresolve;

import options.TransformOptions;

import t3.e0_2;

public final class IdentityTransformer implements Transformer {
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    @Override
    public e0_2 apply(e0_2 itemId, TransformOptions context) {
        return itemId;
    }
}
