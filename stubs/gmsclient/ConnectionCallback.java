// Stand-in for Google Play services' BaseGmsClient connection callbacks.
package gmsclient;

public interface ConnectionCallback {
    void onConnected();

    void onSuspended(int cause);
}
