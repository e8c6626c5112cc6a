// Stand-in for a library event callback interface that DispatchAdapter also implements (no members are called).
package callbacks;

public interface EventCallback {
}
