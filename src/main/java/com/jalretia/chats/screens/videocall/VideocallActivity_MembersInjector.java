/*
 * Fills the single injected field of a VideocallActivity. The create method only wraps the
 * provider, and each injectMembers call asks that provider for one GetOngoingCallUseCase and
 * passes it to the static setter.
 */
package com.jalretia.chats.screens.videocall;

import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideocallActivity_MembersInjector implements MembersInjector<VideocallActivity> {
  private final Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider;

  public VideocallActivity_MembersInjector(
      Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider) {
    this.getOngoingCallUseCaseProvider = getOngoingCallUseCaseProvider;
  }

  public static MembersInjector<VideocallActivity> create(
      Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider) {
    return new VideocallActivity_MembersInjector(getOngoingCallUseCaseProvider);
  }

  @Override
  public void injectMembers(VideocallActivity instance) {
    // The provider is queried on every injection, so whether activities share a use case depends
    // only on that provider's scoping.
    injectGetOngoingCallUseCase(instance, getOngoingCallUseCaseProvider.get());
  }

  public static void injectGetOngoingCallUseCase(VideocallActivity instance,
      GetOngoingCallUseCase getOngoingCallUseCase) {
    // A plain field write, so the field must stay visible to this package. The setter is static so
    // it can be called without an injector instance.
    instance.getOngoingCallUseCase = getOngoingCallUseCase;
  }
}
