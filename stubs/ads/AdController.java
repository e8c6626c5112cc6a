// Stand-in for a Mobile Ads SDK controller that DispatchAdapter's default a() calls back later with an action code.
package ads;

public interface AdController {
    void onAction(int action);
}
