package app.typeresolve;

import options.TransformOptions;

import resource.ResourceHandle;

/**
 * Produces a resource handle from the given one, guided by the transform options.
 */
public interface Transformer {
    ResourceHandle apply(ResourceHandle itemId, TransformOptions context);
}
