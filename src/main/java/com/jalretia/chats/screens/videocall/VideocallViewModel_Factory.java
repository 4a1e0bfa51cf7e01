/*
 * Builds VideocallViewModel instances for the dependency graph from eight providers, one per
 * constructor argument. Six are call use cases: ongoing call, microphone, webcam, camera switch,
 * leave and visible medias. The other two are an AudioManager and a PreferencesDao. The create
 * method only stores the providers. Each get resolves every provider and hands the results to
 * newInstance, which calls the constructor. Nothing is cached here, so whether two get calls share
 * dependencies is decided by the providers' own scoping.
 */
package com.jalretia.chats.screens.videocall;

import com.jalretia.chats.data.local.PreferencesDao;
import com.jalretia.chats.data.services.call.audio.AudioManager;
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase;
import com.jalretia.chats.domain.usecases.call.LeaveCallUseCase;
import com.jalretia.chats.domain.usecases.call.SetCallVisibleMediasUseCase;
import com.jalretia.chats.domain.usecases.call.SwitchCallCameraUseCase;
import com.jalretia.chats.domain.usecases.call.ToggleCallMicrophoneUseCase;
import com.jalretia.chats.domain.usecases.call.ToggleCallWebcamUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideocallViewModel_Factory implements Factory<VideocallViewModel> {
  /**
   * The provider fields follow the constructor's argument order. The get and newInstance methods
   * rely on that same order, so adding or reordering a dependency means changing the fields,
   * create, get and newInstance together.
   */
  private final Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider;

  private final Provider<ToggleCallMicrophoneUseCase> toggleCallMicrophoneUseCaseProvider;

  private final Provider<ToggleCallWebcamUseCase> toggleCallWebcamUseCaseProvider;

  private final Provider<SwitchCallCameraUseCase> switchCallCameraUseCaseProvider;

  private final Provider<LeaveCallUseCase> leaveCallUseCaseProvider;

  private final Provider<SetCallVisibleMediasUseCase> setCallVisibleMediasUseCaseProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PreferencesDao> preferencesDaoProvider;

  public VideocallViewModel_Factory(Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider,
      Provider<ToggleCallMicrophoneUseCase> toggleCallMicrophoneUseCaseProvider,
      Provider<ToggleCallWebcamUseCase> toggleCallWebcamUseCaseProvider,
      Provider<SwitchCallCameraUseCase> switchCallCameraUseCaseProvider,
      Provider<LeaveCallUseCase> leaveCallUseCaseProvider,
      Provider<SetCallVisibleMediasUseCase> setCallVisibleMediasUseCaseProvider,
      Provider<AudioManager> audioManagerProvider, Provider<PreferencesDao> preferencesDaoProvider) {
    this.getOngoingCallUseCaseProvider = getOngoingCallUseCaseProvider;
    this.toggleCallMicrophoneUseCaseProvider = toggleCallMicrophoneUseCaseProvider;
    this.toggleCallWebcamUseCaseProvider = toggleCallWebcamUseCaseProvider;
    this.switchCallCameraUseCaseProvider = switchCallCameraUseCaseProvider;
    this.leaveCallUseCaseProvider = leaveCallUseCaseProvider;
    this.setCallVisibleMediasUseCaseProvider = setCallVisibleMediasUseCaseProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.preferencesDaoProvider = preferencesDaoProvider;
  }

  @Override
  public VideocallViewModel get() {
    // Calls the eight providers left to right in parameter order, so their side effects happen in
    // that order. An exception from any provider aborts the build before the constructor runs.
    return newInstance(getOngoingCallUseCaseProvider.get(), toggleCallMicrophoneUseCaseProvider.get(), toggleCallWebcamUseCaseProvider.get(), switchCallCameraUseCaseProvider.get(), leaveCallUseCaseProvider.get(), setCallVisibleMediasUseCaseProvider.get(), audioManagerProvider.get(), preferencesDaoProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It performs no null checks, so a null
   * provider only fails when get dereferences it.
   */
  public static VideocallViewModel_Factory create(
      Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider,
      Provider<ToggleCallMicrophoneUseCase> toggleCallMicrophoneUseCaseProvider,
      Provider<ToggleCallWebcamUseCase> toggleCallWebcamUseCaseProvider,
      Provider<SwitchCallCameraUseCase> switchCallCameraUseCaseProvider,
      Provider<LeaveCallUseCase> leaveCallUseCaseProvider,
      Provider<SetCallVisibleMediasUseCase> setCallVisibleMediasUseCaseProvider,
      Provider<AudioManager> audioManagerProvider, Provider<PreferencesDao> preferencesDaoProvider) {
    return new VideocallViewModel_Factory(getOngoingCallUseCaseProvider, toggleCallMicrophoneUseCaseProvider, toggleCallWebcamUseCaseProvider, switchCallCameraUseCaseProvider, leaveCallUseCaseProvider, setCallVisibleMediasUseCaseProvider, audioManagerProvider, preferencesDaoProvider);
  }

  /**
   * Builds a view model from already resolved values without touching any provider. The arguments
   * reach the constructor unchanged and in the same order.
   */
  public static VideocallViewModel newInstance(GetOngoingCallUseCase getOngoingCallUseCase,
      ToggleCallMicrophoneUseCase toggleCallMicrophoneUseCase,
      ToggleCallWebcamUseCase toggleCallWebcamUseCase,
      SwitchCallCameraUseCase switchCallCameraUseCase, LeaveCallUseCase leaveCallUseCase,
      SetCallVisibleMediasUseCase setCallVisibleMediasUseCase, AudioManager audioManager,
      PreferencesDao preferencesDao) {
    return new VideocallViewModel(getOngoingCallUseCase, toggleCallMicrophoneUseCase, toggleCallWebcamUseCase, switchCallCameraUseCase, leaveCallUseCase, setCallVisibleMediasUseCase, audioManager, preferencesDao);
  }
}
