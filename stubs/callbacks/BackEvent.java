// Stand-in for androidx.activity's BackEventCompat (a predictive back gesture event).
package callbacks;

public final class BackEvent {
}
