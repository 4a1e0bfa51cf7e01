/*
 * Turns the picker's user choices (camera, gallery, remove) into Event values, each posted on its
 * own LiveData that the screen observes, with separate streams for snackbar text and dismissal.
 * Each action method sets its value on the calling thread through `.value`. Permission outcomes
 * come in through two callbacks that the caller assigns.
 */
package com.jalretia.chats.screens.imagepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.jalretia.chats.common.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ImagePickerViewModel @Inject constructor(
	savedStateHandle: SavedStateHandle
) : ViewModel() {

	/**
	 * Read once from the saved-state arguments and set to false when the key is missing. Being a
	 * var, it can be changed afterwards.
	 */
	var canRemoveImage = savedStateHandle.get<Boolean>("canRemoveImage") ?: false

	private val _dismissEvent = MutableLiveData<Event<Unit>>()
	val dismissEvent: LiveData<Event<Unit>> = _dismissEvent

	private val _openCamera = MutableLiveData<Event<PickerActionType>>()
	val openCamera: LiveData<Event<PickerActionType>> get() = _openCamera

	private val _openGallery = MutableLiveData<Event<PickerActionType>>()
	val openGallery: LiveData<Event<PickerActionType>> get() = _openGallery

	private val _deleteImage = MutableLiveData<Event<PickerActionType>>()
	val deleteImage: LiveData<Event<PickerActionType>> get() = _deleteImage

	private val _snackbarText = MutableLiveData<Event<Int>>()
	val snackbarText: LiveData<Event<Int>> = _snackbarText

	/**
	 * Both default to no-ops, so calling either before it is assigned does nothing.
	 */
	var onPermissionGranted: () -> Unit = {}
	var onPermissionNotGranted: () -> Unit = {}

	fun customSnackbar(textIndex: Int) {
		_snackbarText.value = Event(textIndex)
	}

	fun openCamera() {
		_openCamera.value = Event(PickerActionType.PICKED_FROM_CAMERA)
	}

	fun openGallery() {
		_openGallery.value = Event(PickerActionType.PICKED_FROM_GALLERY)
	}

	fun removeImage() {
		_deleteImage.value = Event(PickerActionType.DELETE)
	}


	/**
	 * Each action method posts one fixed member of this enum, so an observer can tell which action
	 * fired from the payload alone.
	 */
	enum class PickerActionType {
		PICKED_FROM_CAMERA, PICKED_FROM_GALLERY, DELETE
	}
}
