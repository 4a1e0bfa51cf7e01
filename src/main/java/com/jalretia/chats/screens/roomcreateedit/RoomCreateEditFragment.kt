/*
 * Screen for creating or editing a room. It renders the view model's UI model into the progress
 * bar, avatar or local image, name and description fields, and member list, and sends toolbar,
 * text, image and member actions back to the view model. A new image comes from the picker bottom
 * sheet's fragment result, then the crop activity, then ImageLoader together with the maximum room
 * image size from preferences, before it reaches setupNewImage. View-model events either pop back,
 * return to the rooms list with the new room id, or open the picker.
 */
package com.jalretia.chats.screens.roomcreateedit

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.databinding.FragmentRoomCreateEditBinding
import com.jalretia.chats.extensions.hideKeyboard
import com.jalretia.chats.extensions.setupSnackbar
import com.jalretia.chats.screens.imagepicker.ImagePickerViewModel.PickerActionType
import com.jalretia.chats.screens.roomdetails.MembersListAdapter
import com.jalretia.chats.utils.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RoomCreateEditFragment : Hilt_RoomCreateEditFragment<FragmentRoomCreateEditBinding>(
    R.layout.fragment_room_create_edit,
    FragmentRoomCreateEditBinding::bind
) {
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var preferencesDao: PreferencesDao

    private val viewModel: RoomCreateEditViewModel by viewModels()
    /**
     * Starts true so that only the first rendered UI model fills the name and description fields,
     * and later models do not overwrite what the user is typing.
     */
    private var initialSetupDone = true

    /**
     * Runs the delayed name-based image updates; each text change posts its own callback.
     */
    private val requestHandler = Handler()

    private lateinit var membersListAdapter: MembersListAdapter

    /**
     * Whatever ImageLoader makes of the crop result under the preference size limit becomes the
     * view model's new image.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) {
        viewModel.setupNewImage(imageLoader.manageCropImageResult(it, preferencesDao.maxRoomImageSizeInKb))
    }

    override fun onFragmentReady() {
        binding.lifecycleOwner = viewLifecycleOwner

        // The picker sheet reports its choice here: DELETE removes the image, and any other action
        // type opens the cropper with that source. A bundle without a PickerActionType under
        // PICKER_FROM is ignored.
        setFragmentResultListener("IMAGE_RESULT_KEY") { requestKey, bundle ->
            if (requestKey == "IMAGE_RESULT_KEY") {
                (bundle.get("PICKER_FROM") as? PickerActionType)?.let {
                    if (it == PickerActionType.DELETE) {
                        viewModel.removeImage()
                    } else {
                        openCrop(it)
                    }
                }
            }
        }

        // setupView must run before setupObservers, because the observer's render calls submitList
        // on the lateinit adapter that setupView creates.
        setupToolbar()
        setupView()
        setupSnackbar()
        setupNavigation()
        setupObservers()
    }

    private fun setupView() {
        setupUsersAdapter()

        binding.nameTextInputEdit.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // 500 ms after an edit, the trimmed name is sent so the view model can change
                    // the image by name.
                    requestHandler.postDelayed({
                        viewModel.changeImageByName(s.toString().trim())
                    }, 500)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        )

        binding.fabChangeImage.setOnClickListener {
            viewModel.openImagePicker()
        }
    }

    /**
     * A pending imageUpdate takes priority and is loaded from its bytes into localImageView.
     * Otherwise avatarItem is shown in roomAvatarView. If both are null, only the local drawable
     * is cleared and visibilities stay as they were.
     */
    private fun setupView(uiModel: RoomCreateEditFragmentUI) {
        binding.endlessProgress.visibility = if (uiModel.progressVisible) View.VISIBLE else View.GONE

        if (uiModel.imageUpdate == null && uiModel.avatarItem != null) {
            binding.localImageView.visibility = View.GONE
            binding.roomAvatarView.visibility = View.VISIBLE

            binding.roomAvatarView.setup(uiModel.avatarItem)
        } else if (uiModel.imageUpdate != null) {
            binding.localImageView.visibility = View.VISIBLE
            binding.roomAvatarView.visibility = View.GONE

            imageLoader.loadImage(uiModel.imageUpdate.byteArray, binding.localImageView)
        } else { // imageUpdate == null && uiModel.avatarItem == null
            binding.localImageView.setImageDrawable(null)
        }

        if (initialSetupDone) {
            binding.nameTextInputEdit.setText(uiModel.name)
            binding.descriptionTextInputEdit.setText(uiModel.description)
        }

        binding.roomMembersSubtitle.setText(uiModel.membersSubtitle)

        membersListAdapter.submitList(uiModel.memberItems)

        // The flag is cleared only after the first full render, including the member list.
        if (initialSetupDone) {
            initialSetupDone = false
        }
    }

    private fun setupToolbar() {
        val navController = findNavController()
        // No openable layout is set, and the fallback listener returns false, so up navigation is
        // handled only by the nav controller.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)

        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                // The trimmed field texts are pushed into the view model before performDoneAction,
                // so the action sees what is on screen and not only the last rendered model. The
                // listener returns true for every item.
                R.id.done_action -> {
                    hideKeyboard()
                    viewModel.setName(binding.nameTextInputEdit.text.toString().trim())
                    viewModel.setDescription(binding.descriptionTextInputEdit.text.toString().trim())
                    viewModel.performDoneAction()
                }
            }
            true
        }
    }

    private fun setupUsersAdapter() {
        // A tap on a member row passes that item to setMemberOwner.
        membersListAdapter = MembersListAdapter {
            viewModel.setMemberOwner(it)
        }

        binding.roomMembersList.adapter = membersListAdapter
    }

    private fun setupSnackbar() {
        view?.setupSnackbar(this@RoomCreateEditFragment, viewModel.snackbarText, Snackbar.LENGTH_SHORT)
    }

    private fun setupNavigation() {
        // After an edit the screen just pops back, while after a creation openRoom sends the user
        // to the rooms list with the new id.
        viewModel.roomUpdatedEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().popBackStack()
            }
        )

        viewModel.roomCreatedEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                openRoom(it)
            }
        )

        viewModel.openImagePickerActionsEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // canRemoveImage() is read at navigation time and passed as the sheet's argument.
                findNavController().navigate(
                    RoomCreateEditFragmentDirections.actionRoomCreateEditFragmentToImagePickerBottomSheetFragment(
                        viewModel.canRemoveImage()
                    )
                )
            }
        )
    }

    private fun setupObservers() {
        viewModel.uiModel.observe(viewLifecycleOwner) {
            setupView(it)
        }
    }

    private fun openRoom(roomId: String) {
        // The rooms list entry stays on the stack because inclusive is false. After the pop it is
        // the current entry, so roomId is stored in its savedStateHandle for that screen to read.
        findNavController().popBackStack(R.id.roomsListFragment, false)
        findNavController().currentBackStackEntry?.savedStateHandle?.set("roomId", roomId)
    }

    /**
     * Exactly one source flag is true for the camera or gallery actions, so the cropper enables
     * only the chosen source. The output is a square crop at compress quality 50.
     */
    private fun openCrop(action: PickerActionType) {
        val showCamera = action == PickerActionType.PICKED_FROM_CAMERA
        val showGallery = action == PickerActionType.PICKED_FROM_GALLERY
        cropImage.launch(
            options {
                setGuidelines(CropImageView.Guidelines.ON)
                setAspectRatio(1, 1)
                setOutputCompressQuality(50)
                setActivityMenuIconColor(R.color.icon_list_color)
                setImageSource(showGallery, showCamera)
            }
        )
    }
}
