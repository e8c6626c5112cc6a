package app.adapters;

/** The screen behind a DreamMainCategoryAdapter; its click listeners cast it back to DreamMainCategoryActivity. */
public interface CategoryItemListener {
}
