/*
 * Names three cache file formats; each holds the extension that toString returns.
 */
package app.belvavik;

public enum CacheFileType {
  JSON(".json"),
  ZIP(".zip"),
  GZIP(".gz");

  public final String extension;

  CacheFileType(String extension) {
    this.extension = extension;
  }

  @Override public final String toString() {
    return extension;
  }
}
