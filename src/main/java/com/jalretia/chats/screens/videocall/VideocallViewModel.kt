/*
 * Drives the video call screen. It turns each ongoing-call emission into a title, subtitle, button
 * styles and a list of tiles. It then splits the tiles into grid pages of up to six, and each
 * page's column count, row divider and per-tile span depend on the current orientation. While the
 * screen is visible, the tiles of the selected page become the media list sent to the
 * visible-medias use case. A delayed coroutine job hides the actions overlay, and most user
 * actions restart or cancel that job.
 */
package com.jalretia.chats.screens.videocall

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.MotionEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.jalretia.chats.R
import com.jalretia.chats.application.ChatsApplication
import com.jalretia.chats.common.Event
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.services.call.audio.AudioManager
import com.jalretia.chats.domain.models.call.Call
import com.jalretia.chats.domain.models.call.MediaStreamType
import com.jalretia.chats.domain.models.call.SubscriptionMedia
import com.jalretia.chats.domain.usecases.call.GetOngoingCallUseCase
import com.jalretia.chats.domain.usecases.call.LeaveCallUseCase
import com.jalretia.chats.domain.usecases.call.SetCallVisibleMediasUseCase
import com.jalretia.chats.domain.usecases.call.SwitchCallCameraUseCase
import com.jalretia.chats.domain.usecases.call.ToggleCallMicrophoneUseCase
import com.jalretia.chats.domain.usecases.call.ToggleCallWebcamUseCase
import com.jalretia.chats.screens.videocall.models.CallButtonUI
import com.jalretia.chats.screens.videocall.models.CallTileUI
import com.jalretia.chats.screens.videocall.models.VideocallGridUI

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@SuppressLint("NullSafeMutableLiveData")
@HiltViewModel
class VideocallViewModel @Inject constructor(
	getOngoingCallUseCase: GetOngoingCallUseCase,
	private val toggleCallMicrophoneUseCase: ToggleCallMicrophoneUseCase,
	private val toggleCallWebcamUseCase: ToggleCallWebcamUseCase,
	private val switchCallCameraUseCase: SwitchCallCameraUseCase,
	private val leaveCallUseCase: LeaveCallUseCase,
	internal val setCallVisibleMediasUseCase: SetCallVisibleMediasUseCase,
	private val audioManager: AudioManager,
	preferencesDao: PreferencesDao,
) : ViewModel() {

	companion object {
		/**
		 * Tiles per grid page; the layout functions only give custom shapes for first pages of one
		 * to six tiles.
		 */
		const val MAX_GRID_SIZE = 6

		/**
		 * The overlay hides after 3000 ms without a restart of the hide job.
		 */
		const val ACTIONS_OVERLAY_TIME = 3000L
		/**
		 * A touch released within 200 ms of going down counts as a tap on the toggle area.
		 */
		const val ACTIONS_OVERLAY_CLICK_TIME = 200L
	}

	lateinit var roomId: String
	internal var actionsOverlayVisibilityJob: Job? = null
	/**
	 * ACTION_MOVE resets this to 0, so the elapsed time on ACTION_UP is far above 200 ms and a
	 * drag never toggles the overlay.
	 */
	private var actionsOverlayToggleStartTime: Long = 0

	/**
	 * Always false in the shown code.
	 */
	val waitingQueueButtonVisible: Boolean
		get() = false

	val recordingButtonVisible: Boolean =
		preferencesDao.canVideoCallRecord

	private val fragmentVisible = MutableLiveData(false)
	private val orientation = MutableLiveData(Configuration.ORIENTATION_PORTRAIT)

	internal val orderedGridItems =
		MutableLiveData<List<CallTileUI>>()
	/**
	 * Index of the page being shown; visibleMedias reads this page from grids.
	 */
	private var currentPage = MutableLiveData(0)

	/**
	 * switchMap re-subscribes on each orientation change, so grids are rebuilt even when tiles are
	 * unchanged. This matters because the span and divider functions read orientation.value.
	 */
	val grids =
		orientation.switchMap {
			orderedGridItems.map { visibleTiles ->
				val tilesPages = visibleTiles.paginate(MAX_GRID_SIZE)

				val grids = tilesPages.mapIndexed { pageIndex, itemsInPage ->
					VideocallGridUI(
						page = pageIndex,
						tiles = itemsInPage,
						spanCount = getSpanCount(pageIndex, itemsInPage.size),
						heightDivider = getHeightDivider(pageIndex, itemsInPage.size),
						itemsSpan = itemsInPage.mapIndexed { index, _ ->
							getItemSpan(index, pageIndex, itemsInPage.size)
						}
					)
				}
				// With no tiles, the overlay is pinned visible and any pending hide job is
				// cancelled, so it never auto-hides on an empty call.
				if (grids.isEmpty()) {
					setActionsOverlayVisibility(true)
				} else {
					// A running hide job is left alone, so frequent call updates don't keep
					// extending it. A missing or cancelled job is restarted only while the overlay
					// is shown.
					if (
						actionsOverlayVisibilityJob == null ||
						actionsOverlayVisibilityJob?.isCancelled == true
					) {
						if (_actionsOverlayVisible.value == true) {
							startHideActionsOverlayJob()
						}
					}
				}

				grids
			}
		}

	/**
	 * Emits the medias of the current page only while the fragment is visible, and an empty list
	 * otherwise. A tile is enabled when it is a screen share or its video is not off.
	 * distinctUntilChanged keeps identical lists from being sent again.
	 */
	val visibleMedias: Flow<List<SubscriptionMedia>> =
		fragmentVisible.switchMap { fragmentVisible ->
			currentPage.switchMap { page ->
				grids.map { grids ->
					if (fragmentVisible) {
						// getOrNull covers a page index past the last grid, for example after
						// participants leave, and yields an empty list.
						val grid = grids.getOrNull(page)
						return@map grid?.tiles?.map { tiles ->
							SubscriptionMedia(
								userId = tiles.userId,
								type = tiles.type,
								enabled = tiles.type == MediaStreamType.SCREEN || !tiles.videoOffIconVisible
							)
						} ?: emptyList()
					}
					return@map emptyList<SubscriptionMedia>()
				}
			}
		}.asFlow().distinctUntilChanged()

	/**
	 * Livedata to show and hide actions overlay (cam, mic, join, ...)
	 */
	internal val _actionsOverlayVisible =
		MutableLiveData(true)
	val actionsOverlayVisible: LiveData<Boolean> = _actionsOverlayVisible

	/**
	 * Call title on top bar
	 */
	internal val _topBarTitle =
		MutableLiveData("")
	val topBarTitle: LiveData<String> = _topBarTitle

	/**
	 * Call subtitle on top bar
	 */
	internal val _topBarSubtitle: MutableLiveData<String?> =
		MutableLiveData(null)
	val topBarSubtitle: LiveData<String?> = _topBarSubtitle

	/**
	 * Enable microphone button on bottom bar and it's style
	 */
	private val _microphoneButton = MutableLiveData<CallButtonUI>()
	val microphoneButton: LiveData<CallButtonUI> = _microphoneButton

	/**
	 * Enable webcam button on bottom bar and it's style
	 */
	private val _videoButton = MutableLiveData<CallButtonUI>()
	val videoButton: LiveData<CallButtonUI> = _videoButton

	/**
	 * Recording data
	 */
	private val _recordingStartDate = MutableLiveData(Date())
	val recordingStartDate: LiveData<Date> = _recordingStartDate
	private val _recordingVisible: MutableLiveData<Boolean> =
		MutableLiveData(false)
	val recordingVisible: LiveData<Boolean> = _recordingVisible

	/**
	 * Waiting queue data
	 */
	private val _waitingQueueCountText: MutableLiveData<String> =
		MutableLiveData("2")
	val waitingQueueCountText: LiveData<String> = _waitingQueueCountText
	private val _waitingQueueVisible: MutableLiveData<Boolean> =
		MutableLiveData(false)
	val waitingQueueVisible: LiveData<Boolean> = _waitingQueueVisible

	/**
	 * Navigation events
	 */
	private val _finishActivityEvent = MutableLiveData<Event<Unit>>()
	val finishActivityEvent: LiveData<Event<Unit>> = _finishActivityEvent

	private val _openStreamActionsEvent = MutableLiveData<Event<String>>()
	val openStreamActionsEvent: LiveData<Event<String>> = _openStreamActionsEvent

	private val _openRecordingInfoEvent = MutableLiveData<Event<Unit>>()
	val openRecordingInfoEvent: LiveData<Event<Unit>> = _openRecordingInfoEvent

	/**
	 * Snackbar events
	 */
	private val _snackbarText = MutableLiveData<Event<Int>>()
	val snackbarText: LiveData<Event<Int>> = _snackbarText

	init {
		// Buttons start in their disabled look until the first call emission arrives.
		setMicrophoneButton(false)
		setVideoButton(false)

		audioManager.init()

		// A null call means there is no ongoing call, so the screen is finished.
		viewModelScope.launch {
			getOngoingCallUseCase().collect { call ->
				if(call == null) {
					goBack()
				} else {
					_topBarTitle.value = call.name
					// The subtitle appears only with more than one participant: three participants
					// format x_participants with 3, and one gives null.
					_topBarSubtitle.value = if (call.participants.size > 1) {
						ChatsApplication.context.getString(R.string.x_participants).format(call.participants.size)
					} else {null}
					orderedGridItems.value = getTilesUI(call)
					setMicrophoneButton(call.microphoneEnabled)
					setVideoButton(call.webcamEnabled)
				}
			}
		}

		// Each distinct media list of the visible page is forwarded to the use case.
		viewModelScope.launch {
			visibleMedias.collect { medias ->
				setCallVisibleMediasUseCase(SetCallVisibleMediasUseCase.Params(medias))
			}
		}
	}

	/**
	 * Builds one webcam tile per participant, followed by a screen tile when that participant
	 * shares the screen. For participants A and B where B shares, the result is A webcam, B
	 * webcam, B screen. A tile's videoTrack is null when no stream matches its user and type.
	 */
	internal fun getTilesUI(call: Call): List<CallTileUI> {
		val tilesUI = mutableListOf<CallTileUI>()
		call.participants.forEach { participant ->
			tilesUI.add(
				CallTileUI(
					userId = participant.user.id,
					type = MediaStreamType.WEBCAM,
					videoTrack = call.videoStreams.firstOrNull {
						it.userId == participant.user.id &&
							it.type == MediaStreamType.WEBCAM
					}?.videoTrack,
					avatarUser = participant.user,
					displayName = participant.user.getDisplayName(),
					label = if (participant.user.isGuest()) R.string.dot_and_guest else null,
					microphoneOffIconVisible = !participant.audioStreamEnabled,
					videoOffIconVisible = !participant.videoStreamEnabled,
					isTalking = participant.isTalking
				)
			)
			// Screen tiles have no avatar, hide both off icons and never show talking.
			if (participant.screenStreamEnabled) {
				tilesUI.add(
					CallTileUI(
						userId = participant.user.id,
						type = MediaStreamType.SCREEN,
						videoTrack = call.videoStreams.firstOrNull {
							it.userId == participant.user.id &&
								it.type == MediaStreamType.SCREEN
						}?.videoTrack,
						avatarUser = null,
						displayName = participant.user.getDisplayName(),
						label = if (participant.user.isGuest()) R.string.dot_and_guest else null,
						microphoneOffIconVisible = false,
						videoOffIconVisible = false,
						isTalking = false
					)
				)
			}
		}
		return tilesUI
	}

	fun setFragmentVisible(visible: Boolean) {
		fragmentVisible.value = visible
	}

	fun setOrientation(orientation: Int) {
		this.orientation.value = orientation
	}

	/**
	 * Tap detection: DOWN records the time, MOVE cancels it, and UP within
	 * ACTIONS_OVERLAY_CLICK_TIME toggles. An UP with no prior DOWN sees a start time of 0 and does
	 * nothing.
	 */
	fun manageActionsOverlayToggleAreaMotionEvent(action: Int) {
		when (action) {
			MotionEvent.ACTION_DOWN -> {
				actionsOverlayToggleStartTime = System.currentTimeMillis()
			}
			MotionEvent.ACTION_MOVE -> {
				actionsOverlayToggleStartTime = 0
			}
			MotionEvent.ACTION_UP -> {
				if (System.currentTimeMillis() - actionsOverlayToggleStartTime <
					ACTIONS_OVERLAY_CLICK_TIME
				) {
					toggleActionsOverlay()
				}
			}
		}
	}

	fun closeCall() {
		// The screen is closed right away without waiting for leaving the call to complete; the
		// leaving is not cancelled with the closed screen's scope.
		viewModelScope.launch(NonCancellable) { leaveCallUseCase() }
		goBack()
	}

	fun toggleMicrophone(permissionGranted: Boolean) {
		// With tiles, touching a control keeps the overlay up for another full interval.
		if (!grids.value.isNullOrEmpty()) startHideActionsOverlayJob()
		// Without permission only a snackbar is posted and the call is left unchanged.
		if (!permissionGranted) {
			_snackbarText.value = Event(R.string.allow_microphone_usage)
		} else {
			viewModelScope.launch { toggleCallMicrophoneUseCase(
				ToggleCallMicrophoneUseCase.Params()
			) }
		}
	}

	fun toggleWebcam(permissionGranted: Boolean) {
		// Same rule as the microphone: with tiles, the overlay is kept up for another full
		// interval.
		if (!grids.value.isNullOrEmpty()) startHideActionsOverlayJob()
		if (!permissionGranted) {
			_snackbarText.value = Event(R.string.allow_camera_usage)
		} else {
			viewModelScope.launch { toggleCallWebcamUseCase() }
		}
	}

	fun switchCamera() {
		viewModelScope.launch { switchCallCameraUseCase() }
	}

	fun goBack() {
		_finishActivityEvent.value = Event(Unit)
	}

	fun openStreamActions(stream: CallTileUI) {
		_openStreamActionsEvent.value = Event(stream.userId)
	}

	fun openRecordingInfo() {
		_openRecordingInfoEvent.value = Event(Unit)
	}

	/**
	 * Column count of a page. Landscape first page: 1 tile gives 1, 2 or 4 give 2, 5 gives 6,
	 * otherwise 3; later landscape pages use 3. Portrait first page: up to 3 tiles use one column,
	 * otherwise 2; later portrait pages use 2.
	 */
	internal fun getSpanCount(page: Int, itemsCount: Int): Int {
		return when (orientation.value) {
			Configuration.ORIENTATION_LANDSCAPE -> {
				when (page) {
					0 -> when (itemsCount) {
						1 -> 1
						2, 4 -> 2
						5 -> 6 // Six spans so rows of three and two tiles both fill the width.
						else -> 3
					}
					else -> 3
				}
			}
			else -> {
				when (page) {
					0 -> when (itemsCount) {
						1, 2, 3 -> 1
						else -> 2
					}
					else -> 2
				}
			}
		}
	}

	/**
	 * Number of rows the screen height is divided into. In portrait, a first page of 4 tiles gives
	 * 2 rows of two, and 5 or 6 tiles give 3 rows. Later pages always use the first-page maximum
	 * for their orientation, even when they hold fewer tiles.
	 */
	internal fun getHeightDivider(page: Int, itemsCount: Int): Int {
		return when (orientation.value) {
			Configuration.ORIENTATION_LANDSCAPE -> {
				when (page) {
					0 -> when (itemsCount) {
						1, 2, 3 -> 1
						else -> 2
					}
					else -> 2
				}
			}
			else -> {
				when (page) {
					0 -> when (itemsCount) {
						1 -> 1
						2 -> 2
						3 -> 3
						4 -> 2
						else -> 3
					}
					else -> 3
				}
			}
		}
	}

	/**
	 * Columns taken by one tile. In landscape with 5 tiles on the first page, the first three take
	 * 2 of 6 columns each (a row of three) and the last two take 3 each (a row of two). In
	 * portrait with 5 tiles, the fifth takes both columns so the last row is full width.
	 */
	internal fun getItemSpan(index: Int, page: Int, itemsCount: Int): Int {
		val span = when (orientation.value) {
			Configuration.ORIENTATION_LANDSCAPE -> {
				if (page == 0 && itemsCount == 5) {
					if (index < 3) 2 else 3
				} else {
					1
				}
			}
			else -> {
				if (page == 0 && index == 4 && itemsCount == 5) {
					2
				} else {
					1
				}
			}
		}
		return span
	}

	/**
	 * Divide the list in pages with a sub list into each page
	 *
	 * @param maxSize Max entity per sub list in each page
	 * @return A list that represents the page, that contains a sublist that are the
	 * element on the page
	 */
	private fun <T> List<T>.paginate(maxSize: Int): List<List<T>> {
		// Example: 8 tiles with maxSize 6 give pages of 6 and 2, and an empty list gives no pages.
		val paginateResult = mutableListOf<List<T>>()
		val subList = mutableListOf<T>()
		forEach {
			subList.add(it)
			if (subList.size == maxSize) {
				// The copy is needed because subList is cleared and reused for the next page.
				paginateResult.add(subList.toList())
				subList.clear()
			}
		}
		if (subList.isNotEmpty()) {
			paginateResult.add(subList.toList())
		}
		return paginateResult
	}

	/**
	 * Does nothing without tiles. Showing the overlay starts a hide job, and hiding it cancels the
	 * pending job through setActionsOverlayVisibility.
	 */
	private fun toggleActionsOverlay() {
		if (!grids.value.isNullOrEmpty()) {
			// The non-null assertion relies on the LiveData starting at true and only ever being
			// set to booleans.
			val actionsOverlayVisible = _actionsOverlayVisible.value!!
			setActionsOverlayVisibility(!actionsOverlayVisible)
			if (!actionsOverlayVisible) {
				startHideActionsOverlayJob()
			}
		}
	}

	internal fun setActionsOverlayVisibility(isVisible: Boolean) {
		_actionsOverlayVisible.value = isVisible
		// Cancelling here keeps a pending hide job from later overriding an explicitly set value.
		actionsOverlayVisibilityJob?.cancel()
	}

	internal fun startHideActionsOverlayJob() {
		// Cancelling the previous job keeps at most one pending and restarts the full 3000 ms
		// countdown.
		actionsOverlayVisibilityJob?.cancel()
		actionsOverlayVisibilityJob = viewModelScope.launch {
			delay(ACTIONS_OVERLAY_TIME)
			_actionsOverlayVisible.value = false
		}
	}

	/**
	 * Changing the page changes which tiles visibleMedias reports.
	 */
	fun onPageChanged(page: Int) {
		currentPage.value = page
	}

	/**
	 * A disabled microphone gets the ACTIVE style with the off icon, and an enabled one gets the
	 * INACTIVE style.
	 */
	internal fun setMicrophoneButton(isEnabled: Boolean) {
		_microphoneButton.value = if (isEnabled) {
			CallButtonUI(
				CallButtonUI.CallButtonStyle.INACTIVE,
				R.drawable.ic_mic
			)
		} else {
			CallButtonUI(
				CallButtonUI.CallButtonStyle.ACTIVE,
				R.drawable.ic_mic_off
			)
		}
	}

	/**
	 * Same mapping for the webcam: off is shown as ACTIVE with ic_video_off.
	 */
	internal fun setVideoButton(isEnabled: Boolean) {
		_videoButton.value = if (isEnabled) {
			CallButtonUI(
				CallButtonUI.CallButtonStyle.INACTIVE,
				R.drawable.ic_video
			)
		} else {
			CallButtonUI(
				CallButtonUI.CallButtonStyle.ACTIVE,
				R.drawable.ic_video_off
			)
		}
	}
}
