package com.dalvorix.skiyaki.bitfanUser.feature.lorderio;

/**
 * Injects registration dependencies into the registration activity.
 */
public abstract class RegisterMemberFieldInjector {

  /** Sets the injected field on the activity. */
  public static void injectField(RegisterMemberActivity instance, RegisterMemberViewModel.AssistedFactory assistedFactory) {
    // Replaces any earlier factory on the activity; a null argument is stored unchanged.
    instance.assistedFactory = assistedFactory;
  }
}
