/*
 * Builds OngoingMeetingViewModel instances from three call use cases: getting the ongoing call,
 * toggling the microphone and leaving the call. create stores one provider per use case. Each
 * get() resolves all three and hands them to newInstance, which calls the constructor. Callers
 * that already hold the use cases can call newInstance directly and skip the providers.
 */
package com.jalretia.chats.components.ongoingmeeting;

import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase;
import com.jalretia.chats.domain.usecases.call.LeaveCallUseCase;
import com.jalretia.chats.domain.usecases.call.ToggleCallMicrophoneUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OngoingMeetingViewModel_Factory implements Factory<OngoingMeetingViewModel> {
  private final Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider;

  private final Provider<ToggleCallMicrophoneUseCase> toggleCallMicrophoneUseCaseProvider;

  private final Provider<LeaveCallUseCase> leaveCallUseCaseProvider;

  public OngoingMeetingViewModel_Factory(
      Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider,
      Provider<ToggleCallMicrophoneUseCase> toggleCallMicrophoneUseCaseProvider,
      Provider<LeaveCallUseCase> leaveCallUseCaseProvider) {
    this.getOngoingCallUseCaseProvider = getOngoingCallUseCaseProvider;
    this.toggleCallMicrophoneUseCaseProvider = toggleCallMicrophoneUseCaseProvider;
    this.leaveCallUseCaseProvider = leaveCallUseCaseProvider;
  }

  @Override
  public OngoingMeetingViewModel get() {
    // Arguments are evaluated left to right, so the providers are called in constructor-parameter
    // order. Every get() returns a new view model because newInstance always uses new, whether or
    // not the providers hand back shared use cases.
    return newInstance(getOngoingCallUseCaseProvider.get(), toggleCallMicrophoneUseCaseProvider.get(), leaveCallUseCaseProvider.get());
  }

  public static OngoingMeetingViewModel_Factory create(
      Provider<GetOngoingCallUseCase> getOngoingCallUseCaseProvider,
      Provider<ToggleCallMicrophoneUseCase> toggleCallMicrophoneUseCaseProvider,
      Provider<LeaveCallUseCase> leaveCallUseCaseProvider) {
    return new OngoingMeetingViewModel_Factory(getOngoingCallUseCaseProvider, toggleCallMicrophoneUseCaseProvider, leaveCallUseCaseProvider);
  }

  public static OngoingMeetingViewModel newInstance(
      GetOngoingCallUseCase getOngoingCallUseCase,
      ToggleCallMicrophoneUseCase toggleCallMicrophoneUseCase,
      LeaveCallUseCase leaveCallUseCase) {
    // The parameter types all differ, so a reordered argument list fails to compile instead of
    // silently swapping use cases.
    return new OngoingMeetingViewModel(getOngoingCallUseCase, toggleCallMicrophoneUseCase, leaveCallUseCase);
  }
}
