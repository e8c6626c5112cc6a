// Stand-in for gRPC's Charsets (obfuscated name): a is US-ASCII.
package m9;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class r0_2 {
    public static final Charset a = StandardCharsets.US_ASCII;
}
