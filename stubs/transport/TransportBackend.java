// Stand-in for Google datatransport's CCT backend: read timeout and the encoder of request bodies.
package transport;

import java.io.IOException;
import java.io.Writer;

public final class TransportBackend {
    public final int readTimeout;
    public final Encoder encoder;

    public TransportBackend(int readTimeout, Encoder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }

    public interface Encoder {
        void encode(Object body, Writer writer) throws IOException;
    }
}
