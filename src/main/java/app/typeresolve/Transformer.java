/*
 * Single-method contract that maps an e0_2 value under the given TransformOptions.
 */
package app.typeresolve;

import options.TransformOptions;

import t3.e0_2;

public interface Transformer {
    e0_2 apply(e0_2 itemId, TransformOptions context);
}
