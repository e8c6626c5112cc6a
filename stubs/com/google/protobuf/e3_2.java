// Stand-in for protobuf-lite's WireFormat.FieldType (obfuscated name): the field types the map entries use.
package com.google.protobuf;

public enum e3_2 {
    STRING,
    MESSAGE
}
