package app.adapters;

/** The screen behind a HealingSoundAdapter; its click listeners cast it back to HealingSoundListActivity. */
public interface HealingSoundListener {
}
