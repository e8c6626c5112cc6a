// Stand-in for the Mobile Ads SDK's intent-launch listener (a = launched, r = result code).
package h6;

public interface l_2 {
    void a(boolean launched);

    void r(int result);
}
