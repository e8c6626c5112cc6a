// Stand-in for Google Play services' ConnectionResult: a status code (0 = success).
package gmscommon;

public final class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
