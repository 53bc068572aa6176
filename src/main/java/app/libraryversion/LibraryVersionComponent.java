/*
 * Produces a space-separated list of name/version pairs. component() declares a factory that needs
 * the set of registered BroadcastPlatform entries. The constructor formats that set once, while
 * describe() appends whatever the VersionRegistry holds at call time.
 */
package app.libraryversion;

import components.Component;
import components.ComponentContainer;
import components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Implementation of {@link VersionDescription} built from the registered library versions.
 */
public class LibraryVersionComponent implements VersionDescription {

  /**
   * Computed once at construction, so later changes to the injected set are not reflected.
   */
  private final String description;
  private final VersionRegistry provider;

  LibraryVersionComponent(Set<BroadcastPlatform> versions, VersionRegistry provider) {
    this.description = describeVersions(versions);
    this.provider = provider;
  }


  public static Component component() {
    return Component.builder(VersionDescription.class)
        .add(Dependency.setOf(BroadcastPlatform.class))
        .factory(LibraryVersionComponent::createComponent)
        .build();
  }

  private static VersionDescription createComponent(ComponentContainer container) {
    return new LibraryVersionComponent(container.setOf(BroadcastPlatform.class),
        VersionRegistry.create());
  }

  private static String describeVersions(Set<BroadcastPlatform> versions) {
    StringBuilder builder = new StringBuilder();
    Iterator<BroadcastPlatform> iterator = versions.iterator();
    while (iterator.hasNext()) {
      BroadcastPlatform version = iterator.next();
      // Each entry becomes name/version, with single spaces between and none trailing: entries
      // (a,1),(b,2) give "a/1 b/2", in the set's iteration order.
      builder.append(version.getLibraryName()).append('/').append(version.getVersion());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public String describe() {

    // The registry is re-read on every call; when empty, the cached string is returned unchanged.
    if (provider.getVersions().isEmpty()) {
      return description;
    }

    return description + ' ' + describeVersions(provider.getVersions());
  }
}
