// Stand-in for Lottie's network-cache provider lambda (holds the Context whose cache dir it uses).
package app.holder;

public final class ObjectHolder {
    public Object value;
}
