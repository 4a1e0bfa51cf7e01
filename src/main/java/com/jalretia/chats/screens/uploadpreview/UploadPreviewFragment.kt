/*
 * Shows the chosen attachments in two linked views: a ViewPager2 of full previews and a carousel
 * RecyclerView of thumbnails. Both follow the selected position held in UploadPreviewViewModel.
 * One-shot LiveData events from the view model drive navigation to the attachment picker,
 * navigating up, sending an empty result under RESULT_KEY, and alert dialogs. Paths that the
 * picker returns under "ATTACHMENT_RESULT_KEY" are passed to the view model. The binding is
 * created in onCreateView, and onViewCreated and onResume depend on it.
 */
package com.jalretia.chats.screens.uploadpreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.databinding.FragmentUploadPreviewBinding
import com.jalretia.chats.extensions.dpAsPixels
import com.jalretia.chats.utils.FileUtils
import com.jalretia.chats.utils.RealPathUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class UploadPreviewFragment : Hilt_UploadPreviewFragment() {

  companion object {

    /**
     * Key under which the caller receives the empty result bundle that is sent when the view model
     * raises fragmentResultEvent.
     */
    const val RESULT_KEY: String = "UPLOAD_PREVIEW_RESULT_KEY"

  }

  private val viewModel: UploadPreviewViewModel by viewModels()

  @Inject
  lateinit var fileUtils: FileUtils

  @Inject
  lateinit var realPathUtils: RealPathUtils

  @Inject
  lateinit var preferencesDao: PreferencesDao

  private lateinit var binding: FragmentUploadPreviewBinding
  private lateinit var previewAdapter: PreviewAdapter
  private lateinit var carouselAdapter: PreviewCarouselAdapter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The layout is bound to the view model with viewLifecycleOwner, so LiveData in the layout
    // stops updating when the view is destroyed, even though the fragment may live on.
    binding = FragmentUploadPreviewBinding.inflate(inflater, container, false)
    binding.viewmodel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Brings the carousel back to the current selection each time the fragment resumes, for
    // example after returning from the picker; a null selectedPosition makes the !! throw.
    binding.previewCarouselRecyclerView.scrollToPosition(viewModel.selectedPosition.value!!)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    carouselAdapter = PreviewCarouselAdapter(fileUtils, viewModel)

    previewAdapter = PreviewAdapter()
    binding.previewCarouselRecyclerView.adapter = carouselAdapter
    binding.previewCarouselRecyclerView.setHasFixedSize(true)
    binding.previewCarouselRecyclerView.addItemDecoration(MarginItemDecoration(6.dpAsPixels(), true))

    binding.viewPager.adapter = previewAdapter
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        // Only adjacent swipes change the selection; other jumps snap back to the selected item
        if (abs(position - viewModel.selectedPosition.value!!) == 1) {
          viewModel.selectItem(position)
        } else {
          // Example: if position 2 is selected and a jump lands on page 5, the difference is 3, so
          // the pager is sent back to page 2 and the selection is unchanged.
          binding.viewPager.setCurrentItem(viewModel.selectedPosition.value!!)
        }
      }
    })

    // The jump is deferred to the view's message queue so it runs after this setup pass; passing
    // false skips the smooth scroll and goes straight to the page.
    binding.viewPager.post {
      binding.viewPager.setCurrentItem(viewModel.selectedPosition.value!!, false)
    }
    setupObservers()
  }

  private fun setupObservers() {

    // Receive attachment selection result from the attachment picker
    setFragmentResultListener("ATTACHMENT_RESULT_KEY") { _, bundle ->
      val paths = bundle.getStringArray("paths")!!
      // The !! throws if the picker's result bundle has no "paths" array.
      viewModel.addAttachments(paths.toList())
    }

    viewModel.openAttachmentPickerEvent.observe(viewLifecycleOwner, EventObserver {
      val request = UploadPreviewFragmentDirections
        .actionUploadPreviewFragmentToAttachmentPickerBottomSheetFragment()
      findNavController().navigate(request)
    })

    viewModel.popBackEvent.observe(viewLifecycleOwner, EventObserver {
      findNavController().navigateUp()
    })

    viewModel.fragmentResultEvent.observe(viewLifecycleOwner, EventObserver {
      // The bundle carries no data, so the listener learns only that the event fired.
      setFragmentResult(RESULT_KEY, bundleOf())
    })

    viewModel.showFileErrorAlertEvent.observe(viewLifecycleOwner, EventObserver {
      // A null message produces no dialog.
      it?.let {
        showAlertDialog(
          title = R.string.attention,
          message = it,
          positiveButtonText = R.string.button_ok,
          positiveAction = { viewModel.resetShowFileErrorAlert() }
        )
      }
    })

    viewModel.showDescriptionLengthAlertEvent.observe(viewLifecycleOwner, EventObserver {
      it?.let {
        // Only the "attach anyway" button truncates the description; cancelling the dialog leaves
        // it as it is.
        showAlertDialog(
          title = R.string.attention,
          message = it,
          positiveButtonText = R.string.attach_anyway,
          positiveAction = {viewModel.truncateDescription()}
        )
      }
    })
  }

  /**
   * The dialog can be cancelled with back or an outside touch, which skips positiveAction, so an
   * action such as resetShowFileErrorAlert runs only when the positive button is tapped.
   */
  private fun showAlertDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveButtonText: Int,
    positiveAction: () -> Unit
  ) {
    MaterialDialog(requireContext()).show {
      title(res = title)
      message(res = message)
      cancelable(true)
      cancelOnTouchOutside(true)
      positiveButton(positiveButtonText) {
        positiveAction()
        dismiss()
      }
    }
  }
}
