// Stand-in for the Mobile Ads SDK's remote creator function (d_5: binder -> creator interface).
package j6;

public interface h_2 {
    Object d_5(Object binder);
}
