/*
 * Holds one shared constant, MAP_METADATA, built from STRING and MESSAGE type tags and the
 * Defaults default instance.
 */
package app.proto;

import com.google.protobuf.e3_2;

public abstract class MapEntryHolder {

    public static final com.google.protobuf.j1_2 MAP_METADATA =
                new com.google.protobuf.j1_2(
                                e3_2.STRING,
                                e3_2.MESSAGE,
                                Defaults.getDefaultInstance());
}
