package app.adapters;

/** The screen behind a PrayerAdapter; its click listeners cast it back to NightPrayerListActivity. */
public interface PrayerListener {
}
