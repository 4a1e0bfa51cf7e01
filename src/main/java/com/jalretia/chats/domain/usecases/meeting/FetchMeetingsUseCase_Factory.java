/*
 * Builds FetchMeetingsUseCase objects for Dagger, taking the MeetingsRepository from a held
 * provider at each request.
 */
package com.jalretia.chats.domain.usecases.meeting;

import com.jalretia.chats.domain.repositories.MeetingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchMeetingsUseCase_Factory implements Factory<FetchMeetingsUseCase> {
  private final Provider<MeetingsRepository> repositoryProvider;

  public FetchMeetingsUseCase_Factory(Provider<MeetingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchMeetingsUseCase get() {
    // Asks the provider for a repository on every call and passes it to a new use case, so each
    // get() returns a distinct FetchMeetingsUseCase.
    return newInstance(repositoryProvider.get());
  }

  public static FetchMeetingsUseCase_Factory create(
      Provider<MeetingsRepository> repositoryProvider) {
    return new FetchMeetingsUseCase_Factory(repositoryProvider);
  }

  public static FetchMeetingsUseCase newInstance(MeetingsRepository repository) {
    return new FetchMeetingsUseCase(repository);
  }
}
