package app.adapters;

/** The screen behind a SubLessonListAdapter; its click listeners cast it back to SubLessonListActivity. */
public interface LessonListListener {
}
