/*
 * Shows the user's avatar, name, status and email from the view model's UI model, and lets the
 * user change or remove the avatar. Tapping the change button raises a view-model event; the
 * fragment then opens the image picker sheet, passing whether removal is allowed. The sheet
 * answers through a fragment result: DELETE goes straight to the view model, and any other choice
 * opens a square cropper for that source. The crop result is fitted to the stored size limit and
 * uploaded. All screen state comes from view-model LiveData observed with the view lifecycle.
 */
package com.jalretia.chats.screens.userpage

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.databinding.FragmentUserPageBinding
import com.jalretia.chats.screens.imagepicker.ImagePickerViewModel.PickerActionType
import com.jalretia.chats.utils.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UserPageFragment : Hilt_UserPageFragment<FragmentUserPageBinding>(R.layout.fragment_user_page, FragmentUserPageBinding::bind) {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var preferencesDao: PreferencesDao

    private val viewModel: UserPageViewModel by viewModels()

    // The cropped picture, fitted to the picture size limit the server sets, goes to the server.
    private val cropImage = registerForActivityResult(CropImageContract()) {
        // If the loader returns null for a crop result, the `?.let` skips the upload.
        imageLoader.manageCropImageResult(it, preferencesDao.maxRoomImageSizeInKb)?.let(viewModel::uploadProfilePicture)
    }

    override fun onFragmentReady() {
        // Ties data-bound LiveData in the layout to the view lifecycle, so the bindings stop
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // The picker sheet reports its choice under this key; DELETE removes the picture and any
        // other action opens the cropper with that source.
        setFragmentResultListener("IMAGE_RESULT_KEY") { _, bundle ->
            (bundle.get("PICKER_FROM") as? PickerActionType)?.let {
                // A bundle without "PICKER_FROM", or holding another type, fails the `as?` cast
                // and is ignored.
                if (it == PickerActionType.DELETE) viewModel.removeImage() else openCrop(it)
            }
        }
        setupObservers()
        setupNavigation()
    }

    private fun setupView(itemUI: UserPageItemUI) {
        binding.endlessProgress.visibility =
            if (itemUI.progressVisible) View.VISIBLE else View.GONE
        binding.personalAvatar.setup(itemUI.avatarItem)
        binding.fabChangeImage.visibility =
            if (itemUI.editAvatarVisible) View.VISIBLE else View.GONE
        // This runs on every uiModel emission, so each new listener replaces the one set before.
        binding.fabChangeImage.setOnClickListener {
            viewModel.openImagePicker()
        }
        binding.personalName.setSubtitle(itemUI.userName)

        binding.personalStatus.visibility =
            if (itemUI.userStatusVisible) View.VISIBLE else View.GONE
        binding.personalStatus.setSubtitle(itemUI.userStatus)

        binding.personalEmail.setSubtitle(itemUI.userEmail)
        // The email row does not navigate itself; it asks the view model, whose
        // openDeveloperPageEvent drives the navigation in setupNavigation.
        binding.personalEmail.setOnClickListener {
            viewModel.openDeveloperPage()
        }
    }

    private fun setupObservers() {
        // A null model is skipped, so the views keep whatever the last non-null model set.
        viewModel.uiModel.observe(viewLifecycleOwner) { uiModel ->
            uiModel?.let { setupView(it) }
        }
    }

    private fun setupNavigation() {
        viewModel.openImagePickerActionsEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // canRemoveImage() is read when the event is handled, not when the button was
                // tapped.
                findNavController().navigate(
                    UserPageFragmentDirections.actionUserPageFragmentToImagePickerBottomSheetFragment2(
                        viewModel.canRemoveImage(),
                    ),
                )
            },
        )
        viewModel.openDeveloperPageEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().navigate(
                    UserPageFragmentDirections.actionUserPageFragmentToDeveloperNavigation(),
                )
            },
        )
    }

    private fun openCrop(action: PickerActionType) {
        cropImage.launch(
            options {
                setGuidelines(CropImageView.Guidelines.ON)
                // A 1:1 ratio keeps the crop square; quality 50 is the compression applied to the
                // cropped output.
                setAspectRatio(1, 1)
                setOutputCompressQuality(50)
                setActivityMenuIconColor(R.color.icon_list_color)
                // Only the flag matching the chosen source is true, for example PICKED_FROM_CAMERA
                // gives (false, true); any other action type leaves both false.
                setImageSource(action == PickerActionType.PICKED_FROM_GALLERY, action == PickerActionType.PICKED_FROM_CAMERA)
            }
        )
    }
}
