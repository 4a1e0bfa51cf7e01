package com.jalretia.chats.screens.videocall.streamactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalretia.chats.databinding.FragmentVideocallStreamActionsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The page a long press on a call tile opens; it offers no action yet, and back returns to the call.
 */
@AndroidEntryPoint
class VideocallStreamActionsFragment : Hilt_VideocallStreamActionsFragment() {

  private lateinit var binding: FragmentVideocallStreamActionsBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentVideocallStreamActionsBinding.inflate(inflater, container, false)
    return binding.root
  }
}
