package app.libraryversion;

import components.Component;
import components.ComponentContainer;
import components.Dependency;

import android.content.Context;

/**
 * Factory methods creating {@link Component} instances for {@link BroadcastPlatform}.
 */
public abstract class LibraryVersions {

  /**
   * Receives the Context obtained from the container, typed as Object.
   */
  public interface VersionExtractor {
    String extractVersion(Object context);
  }

  /**
   * The version is fixed when the component is created; null arguments are passed on unchanged to
   * BroadcastPlatform.create.
   */
  public static Component component(String libraryName, String version) {
    return Component.intoSet(BroadcastPlatform.create(libraryName, version), BroadcastPlatform.class);
  }

  /**
   * A library version component which needs {@code Context} in order to extract the version string.
   *
   * @param libraryName      Name of the library
   * @param versionExtractor VersionExtractor used to extract the version number
   */
  public static Component componentWithContext(String libraryName, final VersionExtractor
      versionExtractor) {
    // Context is required, so this component cannot be built unless a Context is available in the
    // container.
    return Component.intoSetBuilder(BroadcastPlatform.class)
        .add(Dependency.required(Context.class))
        .factory(container -> createVersion(libraryName, versionExtractor, container))
        .build();
  }

  /**
   * The extractor runs inside the factory, so the version is read only when the container builds
   * this component.
   */
  private static BroadcastPlatform createVersion(String libraryName,
      VersionExtractor versionExtractor, ComponentContainer container) {
    return BroadcastPlatform
        .create(libraryName, versionExtractor.extractVersion(container.get(Context.class)));
  }

}
