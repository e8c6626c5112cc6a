/*
 * Holds the shared page limit as an IntHolder starting at 24.
 */
package app.config;

import common.IntHolder;

public final class Constants {
    public static final IntHolder pageLimit = new IntHolder(24);
}
