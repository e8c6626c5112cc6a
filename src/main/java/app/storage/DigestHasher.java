/*
 * Holds a MessageDigest, and returns the same l4.e_2, created along with the object, from every
 * d() call.
 */
package app.storage;

import java.security.MessageDigest;

public final class DigestHasher implements l4.b_2 {
    public final l4.e_2 dummy = new l4.e_2();
    public final MessageDigest messageDigest;

    public DigestHasher(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public final l4.e_2 d() {
        return dummy;
    }
}
