package app.adapters;

/** The screen behind a SettingsAdapter; its click listeners cast it back to SettingsActivity. */
public interface SettingsListener {
}
