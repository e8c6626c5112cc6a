// Stand-in for Glide's StateVerifier (obfuscated name): a pooled object's state marker (nothing reads it here).
package l4;

public final class e_2 {
}
