// Stand-in for the Mobile Ads SDK's "left application" listener of an ad launch.
package h6;

public interface a_2 {
    void c();
}
