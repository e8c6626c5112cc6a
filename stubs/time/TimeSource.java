// Stand-in for Google datatransport's Clock.
package time;

public interface TimeSource {
    long now();

    static TimeSource wallTime() {
        return System::currentTimeMillis;
    }
}
