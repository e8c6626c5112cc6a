package app.adapters;

/** The screen behind a LessonsAdapter; its click listeners cast it back to LessonsListActivity. */
public interface LessonsListView {
}
