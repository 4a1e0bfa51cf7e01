/*
 * Email and password sign-in screen: the layout binds straight to EmailViewModel, and this
 * fragment only turns the view model's one-shot events into actions. A hide-keyboard event hides
 * the keyboard, a go-back event pops the back stack, and a sign-in event opens the signing-in
 * screen with the entered credentials.
 */
package com.jalretia.zextrasauth.screens.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalretia.zextrasauth.common.EventObserver
import com.jalretia.zextrasauth.databinding.FragmentEmailBinding
import com.jalretia.zextrasauth.extensions.hideKeyboard
import com.jalretia.zextrasauth.extensions.setupSnackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmailFragment : Hilt_EmailFragment() {
  private lateinit var binding: FragmentEmailBinding
  private val viewModel: EmailViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentEmailBinding.inflate(inflater, container, false).apply {
      viewmodel = viewModel
    }
    // Lets the layout's bindings observe the view model's LiveData only for the view's lifetime.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The deviceUtils behind this call is already injected, since attach comes before view
    // creation.
    setupBackButtonMargins(binding.backButton)
    view.setupSnackbar(viewLifecycleOwner, viewModel.snackbarText, Snackbar.LENGTH_SHORT)
    setupNavigation()
  }

  private fun setupNavigation() {
    viewModel.hideKeyboardEvent.observe(viewLifecycleOwner, EventObserver {
      hideKeyboard()
    })
    viewModel.goBackEvent.observe(viewLifecycleOwner, EventObserver {
      findNavController().popBackStack()
    })
    // The fields passed the view model's checks; the email goes on without the blanks around it.
    viewModel.signInEvent.observe(viewLifecycleOwner, EventObserver {
      // Email sign-in sends the QR flag as false.
      findNavController().navigate(
        EmailFragmentDirections.actionEmailFragmentToSigningInFragment(
          viewModel.email.value.orEmpty().trim(),
          viewModel.password.value.orEmpty(),
          viewModel.server,
          false
        )
      )
    })
  }
}
