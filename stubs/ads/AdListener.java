// Stand-in for a Mobile Ads SDK listener interface that DispatchAdapter also implements (no members are called).
package ads;

public interface AdListener {
}
