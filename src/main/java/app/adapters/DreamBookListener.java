package app.adapters;

/** The screen behind a DreamBookAdapter; its click listeners cast it back to SavedDreamListActivity. */
public interface DreamBookListener {
}
