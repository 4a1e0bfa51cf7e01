/*
 * Builds RoomsListViewModel instances from five providers. create() only stores the providers in a
 * new factory and fetches nothing. So no dependency is resolved until get() runs. Then get() takes
 * one value from each provider per call and passes them, in constructor order, to newInstance,
 * which invokes the constructor.
 */
package com.jalretia.chats.screens.roomslist;

import android.content.Context;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.services.session.SessionService;
import com.jalretia.chats.domain.repositories.RoomsRepository;
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomsListViewModel_Factory implements Factory<RoomsListViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public RoomsListViewModel_Factory(Provider<Context> contextProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    this.contextProvider = contextProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.getOngoingCallUseCaseProvider = getOngoingCallUseCaseProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public RoomsListViewModel get() {
    // Each call asks every provider again, so whether view models share a SessionService or
    // RoomsRepository depends on how those providers are scoped, not on this factory.
    return newInstance(contextProvider.get(), sessionServiceProvider.get(), roomsRepositoryProvider.get(), getOngoingCallUseCaseProvider.get(), preferencesDaoProvider.get());
  }

  public static RoomsListViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider,
      Provider<PreferencesDao> preferencesDaoProvider) {
    return new RoomsListViewModel_Factory(contextProvider, sessionServiceProvider, roomsRepositoryProvider, getOngoingCallUseCaseProvider, preferencesDaoProvider);
  }

  /**
   * Needs no providers, so a caller that already holds all five dependencies can build the view
   * model directly; the arguments reach the constructor in the same order.
   */
  public static RoomsListViewModel newInstance(Context context, SessionService sessionService,
      RoomsRepository roomsRepository, GetOngoingCallUseCase getOngoingCallUseCase,
      PreferencesDao preferencesDao) {
    return new RoomsListViewModel(context, sessionService, roomsRepository, getOngoingCallUseCase, preferencesDao);
  }
}
