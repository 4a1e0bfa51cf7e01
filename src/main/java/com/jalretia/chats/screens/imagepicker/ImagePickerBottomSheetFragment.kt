package com.jalretia.chats.screens.imagepicker

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.databinding.BottomSheetImagePickerBinding
import com.jalretia.chats.extensions.setupSnackbar
import com.jalretia.chats.screens.imagepicker.ImagePickerViewModel.PickerActionType
import dagger.hilt.android.AndroidEntryPoint

/**
 * Camera, gallery or removal of a picture; the choice goes back to the screen that opened the sheet
 * as a fragment result under "IMAGE_RESULT_KEY", the action under "PICKER_FROM".
 */
@AndroidEntryPoint
class ImagePickerBottomSheetFragment : Hilt_ImagePickerBottomSheetFragment() {

  private val viewModel: ImagePickerViewModel by viewModels()

  private lateinit var binding: BottomSheetImagePickerBinding

  /**
   * The answer runs whichever callback the view model holds at that moment.
   */
  private val requestPermission =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
      if (granted) viewModel.onPermissionGranted() else viewModel.onPermissionNotGranted()
    }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = BottomSheetImagePickerBinding.inflate(inflater, container, false)
    binding.viewmodel = viewModel
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.lifecycleOwner = viewLifecycleOwner
    view.setupSnackbar(viewLifecycleOwner, viewModel.snackbarText, Snackbar.LENGTH_SHORT)

    // The camera is offered to the crop screen only once its permission is granted.
    viewModel.openCamera.observe(viewLifecycleOwner, EventObserver { action ->
      viewModel.onPermissionGranted = { sendResult(action) }
      viewModel.onPermissionNotGranted = { viewModel.customSnackbar(R.string.allow_camera_usage) }
      requestPermission.launch(Manifest.permission.CAMERA)
    })
    viewModel.openGallery.observe(viewLifecycleOwner, EventObserver(::sendResult))
    viewModel.deleteImage.observe(viewLifecycleOwner, EventObserver(::sendResult))
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(requireContext(), theme)
  }

  private fun sendResult(action: PickerActionType) {
    setFragmentResult("IMAGE_RESULT_KEY", bundleOf("PICKER_FROM" to action))
    dismiss()
  }
}
