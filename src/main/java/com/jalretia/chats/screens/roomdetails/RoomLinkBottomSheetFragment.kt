/*
 * Shows a bottom sheet dialog with two link actions, copy and reset, that pass the work to the
 * room details view model. The binding is inflated in onCreateView and wired in onViewCreated.
 * Each click dismisses the sheet before it calls the view model.
 */
package com.jalretia.chats.screens.roomdetails

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalretia.chats.databinding.BottomSheetRoomLinkBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RoomLinkBottomSheetFragment : Hilt_RoomLinkBottomSheetFragment() {
  // The room details screen shows the sheet with its child fragment manager: they share its view
  // model, also when the fragment manager builds the sheet again.
  val viewModel: RoomDetailsViewModel by viewModels({ requireParentFragment() })
  /**
   * Set in onCreateView. Because it is lateinit, reading it before then throws.
   */
  private lateinit var binding: BottomSheetRoomLinkBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = BottomSheetRoomLinkBinding.inflate(
      inflater,
      container,
      false
    )
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    setupView()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Passes this fragment's theme so the dialog takes the style set on the fragment.
    return BottomSheetDialog(requireContext(), theme)
  }

  private fun setupView() {
    binding.actionCopy.setOnClickListener {
      dismiss()
      viewModel.copyMeetingRoomLink(context)
    }
    // Same order as copy: the sheet closes first, then the view model resets the link.
    binding.actionReset.setOnClickListener {
      dismiss()
      viewModel.resetLink()
    }
  }
}
