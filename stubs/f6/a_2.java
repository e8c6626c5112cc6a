// Stand-in for the Mobile Ads SDK AdClickListener (q = onAdClicked).
package f6;

public interface a_2 {
    void q();
}
