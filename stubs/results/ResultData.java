// Stand-in for the Mobile Ads SDK's signal result that a future delivers.
package results;

public final class ResultData {
}
