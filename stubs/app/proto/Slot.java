// Stand-in for a generated protobuf-lite builder (obfuscated merge with a kind): kind 13 builds FieldListMessage.
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class Slot extends GeneratedMessageLite.Builder {
    public final int kind;

    public Slot(int kind) {
        super(FieldListMessage.getDefaultInstance());
        this.kind = kind;
    }
}
