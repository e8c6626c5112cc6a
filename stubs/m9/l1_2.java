// Stand-in for gRPC's Metadata marshaller (obfuscated name): b writes a value as bytes, c reads it back.
package m9;

import java.io.Serializable;

public interface l1_2 {
    byte[] b(Serializable value);

    Object c(byte[] bytes);
}
