/*
 * A cache key that adds nothing to a digest, shared through the single EMPTY instance.
 */
package cachekey;

import java.security.MessageDigest;

import keys.Key;

public final class EmptySignature implements Key {

    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
