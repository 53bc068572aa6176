/*
 * Value object holding a non-null library name and version. Construction throws
 * NullPointerException if either is null. Equality, hashing and toString all derive from the two
 * strings.
 */
package app.libraryversion;

/**
 * Immutable pair of a library name and its version.
 */
final class LibraryVersionValue extends BroadcastPlatform {

  private final String libraryName;
  private final String version;

  LibraryVersionValue(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String getLibraryName() {
    return libraryName;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters, so any BroadcastPlatform subclass with the same name and
    // version counts as equal.
    if (o instanceof BroadcastPlatform) {
      BroadcastPlatform that = (BroadcastPlatform) o;
      return libraryName.equals(that.getLibraryName()) && version.equals(that.getVersion());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the name, then the version, using the multiplier 1000003, so the order of the two
    // fields affects the result.
    int h = (libraryName.hashCode() ^ 1000003) * 1000003;
    return version.hashCode() ^ h;
  }

  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + libraryName + ", version=" + version + "}";
  }

}
