// Stand-in for Firebase encoders' protobuf field descriptor (AtProtobuf): field tag and int encoding.
package app.data;

public final class PriorityValue {
    public final int tag;
    public final int intEncoding;

    public PriorityValue(int tag, int intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }
}
