// Stand-in for Glide's Options: the options handed to a transcoder (none are read here).
package options;

public final class TransformOptions {
}
