/*
 * Builds VirtualRoomsListViewModel instances for Dagger from four providers, one for each
 * constructor dependency. The constructor only stores the providers. Each get() call resolves all
 * four and passes them to newInstance, so every call returns a new view model. Whether the
 * dependencies themselves are shared depends on how each provider is scoped.
 */
package com.jalretia.chats.screens.virtualroomslist;

import com.jalretia.chats.data.services.session.SessionService;
import com.jalretia.chats.domain.repositories.RoomsRepository;
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase;
import com.jalretia.chats.domain.usecases.call.OpenCallUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualRoomsListViewModel_Factory implements Factory<VirtualRoomsListViewModel> {
  /**
   * Providers are held instead of values so that dependencies are resolved when get() runs, not
   * when the factory is built.
   */
  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<RoomsRepository> roomsRepositoryProvider;

  private final Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider;

  private final Provider<OpenCallUserCase> openCallUserCaseProvider;

  public VirtualRoomsListViewModel_Factory(Provider<SessionService> sessionServiceProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider,
      Provider<OpenCallUserCase> openCallUserCaseProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
    this.roomsRepositoryProvider = roomsRepositoryProvider;
    this.getOngoingCallUseCaseProvider = getOngoingCallUseCaseProvider;
    this.openCallUserCaseProvider = openCallUserCaseProvider;
  }

  @Override
  public VirtualRoomsListViewModel get() {
    // Arguments are passed by position in the constructor's parameter order, so a new dependency
    // needs a field, a constructor slot, an entry here and an entry in both static methods.
    return newInstance(sessionServiceProvider.get(), roomsRepositoryProvider.get(), getOngoingCallUseCaseProvider.get(), openCallUserCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; a null provider is not rejected here and
   * only fails when get() dereferences it.
   */
  public static VirtualRoomsListViewModel_Factory create(
      Provider<SessionService> sessionServiceProvider,
      Provider<RoomsRepository> roomsRepositoryProvider,
      Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider,
      Provider<OpenCallUserCase> openCallUserCaseProvider) {
    return new VirtualRoomsListViewModel_Factory(sessionServiceProvider, roomsRepositoryProvider, getOngoingCallUseCaseProvider, openCallUserCaseProvider);
  }

  /**
   * Builds a view model from already resolved values, bypassing the providers; get() delegates
   * here so construction lives in one place.
   */
  public static VirtualRoomsListViewModel newInstance(SessionService sessionService,
      RoomsRepository roomsRepository, GetOngoingCallUseCase getOngoingCallUseCase,
      OpenCallUserCase openCallUserCase) {
    return new VirtualRoomsListViewModel(sessionService, roomsRepository, getOngoingCallUseCase, openCallUserCase);
  }
}
