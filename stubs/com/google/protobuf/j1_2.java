// Stand-in for protobuf-lite's MapEntryLite metadata (obfuscated name): key type, value type and default value.
package com.google.protobuf;

public final class j1_2 {
    public final e3_2 keyType;
    public final e3_2 valueType;
    public final Object defaultValue;

    public j1_2(e3_2 keyType, e3_2 valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
