// Stand-in for Google datatransport's event metadata entry: one name and value.
package store;

public final class MetadataEntry {
    public final String key;
    public final String value;

    public MetadataEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MetadataEntry && key.equals(((MetadataEntry) o).key) && value.equals(((MetadataEntry) o).value);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + value.hashCode();
    }
}
