/*
 * Drives the sheet from its view model. The binding is given viewModel, which raises openCamera,
 * openGallery and openFile events; the fragment answers each by launching a picker with a request
 * code, and onActivityResult hands successful results to managePickerResult. Once the view model
 * has the local paths it raises returnResultToCaller, and the sheet closes and posts them. The
 * camera adds a permission step whose outcome returns through two lambdas the fragment sets on the
 * view model.
 */
package com.jalretia.chats.screens.attachmentspicker

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.databinding.BottomSheetAttachmentPickerBinding
import com.jalretia.chats.extensions.setupSnackbar
import com.jalretia.chats.screens.attachmentspicker.AttachmentPickerViewModel.Companion.PICK_DOCUMENT_REQUEST_CODE
import com.jalretia.chats.screens.attachmentspicker.AttachmentPickerViewModel.Companion.PICK_FROM_GALLERY_REQUEST_CODE
import com.jalretia.chats.screens.attachmentspicker.AttachmentPickerViewModel.Companion.TAKE_PHOTO_REQUEST_CODE
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sheet offering the camera, the gallery and the documents; the local paths of what is picked go
 * back to the opening screen as the "paths" of an ATTACHMENT_RESULT_KEY fragment result.
 */
@AndroidEntryPoint
class AttachmentPickerBottomSheetFragment : Hilt_AttachmentPickerBottomSheetFragment() {

  companion object {
    const val RESULT_KEY = "ATTACHMENT_RESULT_KEY"
    const val PATHS = "paths"
  }

  private val viewModel: AttachmentPickerViewModel by viewModels()

  private lateinit var binding: BottomSheetAttachmentPickerBinding

  /**
   * Registered as a property so it exists before the fragment is created, as the activity result
   * API requires; the answer is routed through the view model callbacks set in onViewCreated.
   */
  private val cameraPermissionRequest =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
      if (granted) viewModel.onPermissionGranted() else viewModel.onPermissionNotGranted()
    }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    binding = BottomSheetAttachmentPickerBinding.inflate(inflater, container, false)
    binding.viewmodel = viewModel
    // Lets the binding observe LiveData only while the view lives.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return BottomSheetDialog(requireContext(), theme)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.setupSnackbar(this, viewModel.snackbarText, Snackbar.LENGTH_SHORT)

    // Set again on every view creation, so a view model that outlives a view calls into the
    // current fragment.
    viewModel.onPermissionGranted = { openCamera() }
    viewModel.onPermissionNotGranted = { viewModel.customSnackbar(R.string.allow_camera_usage) }

    viewModel.openCamera.observe(viewLifecycleOwner, EventObserver {
      // Checked on every request because the user can revoke the permission at any time; only a
      // missing grant goes through the system prompt.
      if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
        PackageManager.PERMISSION_GRANTED
      ) {
        openCamera()
      } else {
        cameraPermissionRequest.launch(Manifest.permission.CAMERA)
      }
    })

    viewModel.openGallery.observe(viewLifecycleOwner, EventObserver {
      // setType alone would limit the picker to images; EXTRA_MIME_TYPES widens it to videos too,
      // and several items may be chosen.
      val intent = Intent(Intent.ACTION_GET_CONTENT)
        .setType("image/*")
        .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        .addCategory(Intent.CATEGORY_OPENABLE)
      @Suppress("DEPRECATION")
      startActivityForResult(intent, PICK_FROM_GALLERY_REQUEST_CODE)
    })

    viewModel.openFile.observe(viewLifecycleOwner, EventObserver {
      val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        .setType("*/*")
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        .addCategory(Intent.CATEGORY_OPENABLE)
      @Suppress("DEPRECATION")
      startActivityForResult(intent, PICK_DOCUMENT_REQUEST_CODE)
    })

    viewModel.returnResultToCaller.observe(viewLifecycleOwner, EventObserver { paths ->
      // The sheet leaves first: the caller may navigate on the result from its own destination.
      findNavController().navigateUp()
      // The collection becomes an array to travel in the bundle under PATHS.
      setFragmentResult(RESULT_KEY, bundleOf(PATHS to paths.toTypedArray()))
    })
  }

  private fun openCamera() {
    // The camera writes the picture into the file made for it, handed over through the provider.
    val photoFile = viewModel.takePictureIntentResolve() ?: return
    // The authority must match a FileProvider declared as packageName plus .fileprovider;
    // otherwise getUriForFile throws IllegalArgumentException.
    val photoUri = FileProvider.getUriForFile(
      requireContext(), requireContext().packageName + ".fileprovider", photoFile
    )
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
      .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
      .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    @Suppress("DEPRECATION")
    startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE)
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    @Suppress("DEPRECATION")
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled pickers are ignored; the request code tells managePickerResult whether the data
    // came from the camera, the gallery or the documents.
    if (resultCode == Activity.RESULT_OK) {
      viewModel.managePickerResult(requestCode, data)
    }
  }
}
