// Stand-in for a Google library error listener.
package app.common;

public interface ErrorListener {
    void onError(Exception e);
}
