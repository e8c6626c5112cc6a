package app.typeresolve;

import options.TransformOptions;

import resource.ResourceHandle;

/**
 * Returns the given handle unchanged; callers share the single INSTANCE.
 */
public final class IdentityTransformer implements Transformer {
    public static final IdentityTransformer INSTANCE = new IdentityTransformer();

    @Override
    public ResourceHandle apply(ResourceHandle itemId, TransformOptions context) {
        return itemId;
    }
}
