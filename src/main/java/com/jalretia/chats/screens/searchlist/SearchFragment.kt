/*
 * Runs a search screen that sends the query box's text to SearchViewModel, shows results in two
 * lists and turns the view model's events into navigation. onCreateView binds the layout to the
 * view model, and onViewCreated then sets up the toolbar, search box, navigation observers,
 * adapters and snackbar in that order. Typing is debounced through a main-thread Handler, while
 * submitting or blanking the box searches at once. Room events navigate by the view model's
 * actionType, and user events open the room graph with a "gal" argument.
 */
package com.jalretia.chats.screens.searchlist

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.snackbar.Snackbar
import com.jalretia.chats.R
import com.jalretia.chats.common.EventObserver
import com.jalretia.chats.data.local.PreferencesDao
import com.jalretia.chats.data.models.results.GalUser
import com.jalretia.chats.databinding.FragmentSearchBinding
import com.jalretia.chats.extensions.setupSnackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    private lateinit var binding: FragmentSearchBinding
    private lateinit var localRoomAdapter: SearchListAdapter
    private lateinit var galUserAdapter: SearchListAdapter
    private val viewModel: SearchViewModel by viewModels()
    /**
     * Holds the pending debounced search; each text change clears it first, so only the last
     * keystroke within 300 ms reaches the view model.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    @Inject
    lateinit var preferencesDao: PreferencesDao

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false).apply {
            viewmodel = viewModel
        }
        // Lets the binding's LiveData expressions follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupSearch()
        setupNavigation()
        setupListAdapter()
        setupSnackbar()
    }

    private fun setupToolbar() {
        val navController = findNavController()
        // Building from the graph makes its start destination top level; with no openable layout
        // the up button only navigates up, and the fallback listener returns false when nothing is
        // left to pop.
        val appBarConfiguration = AppBarConfiguration
            .Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    private fun setupSearch() {
        binding.searchView.apply {
            // Lets the expanded search view span the toolbar instead of being capped at its
            // default width.
            maxWidth = Int.MAX_VALUE
            onActionViewExpanded() // Expands immediately
            requestFocus() // Focuses the query input
            // Sends each focus change of the query field to the view model, with the fragment's
            // context and view, either of which may be null.
            setOnQueryTextFocusChangeListener { _, hasFocus ->
                viewModel.keyboardVisible(hasFocus, this@SearchFragment.context, this@SearchFragment.view)
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener{

                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.search(query.trim())
                    return false // Don't consume the event
                }

                override fun onQueryTextChange(query: String): Boolean {
                    // Drops any search still waiting from the previous keystroke, including when
                    // the box is cleared.
                    searchHandler.removeCallbacksAndMessages(null)
                    // Blank text searches immediately with the untrimmed query, so "  " is passed
                    // as typed, while "ab " waits 300 ms and sends "ab".
                    if (query.trim().isEmpty()) {
                        viewModel.search(query)
                    } else {
                        // Debounce searches while typing
                        searchHandler.postDelayed({
                            viewModel.search(query.trim())
                        }, 300L)
                    }
                    return false
                }
            })
        }
    }

    private fun setupListAdapter() {
        // Reads back the view model set in onCreateView; both adapters share the same instance.
        val vm = binding.viewmodel
        if (vm != null) {
            localRoomAdapter = SearchListAdapter(vm)
            binding.searchRoomsList.adapter = localRoomAdapter

            galUserAdapter = SearchListAdapter(vm)
            binding.searchUsersList.adapter = galUserAdapter

        } else {
            // In this case neither adapter field is assigned, so reading either later throws
            // UninitializedPropertyAccessException.
            Timber.w("ViewModel not initialized when attempting to set up adapter.")
        }
    }

    private fun setupSnackbar() {
        // view is non-null here because this runs from onViewCreated.
        view?.setupSnackbar(this, viewModel.snackbarText, Snackbar.LENGTH_SHORT)
    }

    private fun setupNavigation() {
        viewModel.openRoomByIdEvent.observe(viewLifecycleOwner, EventObserver<String> {
            // actionType is read when each event arrives, not when the observer is registered.
            when (viewModel.actionType) {
                SearchViewModel.ActionType.SEARCH_ROOM -> {
                    val args = bundleOf("roomId" to it)
                    // Pops back to roomsListFragment but keeps it, so leaving the opened room
                    // returns to the rooms list rather than to search.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.roomsListFragment, false)
                        .build()
                    findNavController().navigate(
                        R.id.room_navigation,
                        args,
                        navOptions
                    )
                }
                SearchViewModel.ActionType.FORWARD_MESSAGE -> {
                    // Forwarding navigates with the generated action and the room id, leaving
                    // back-stack handling to that action.
                    val directions =
                        SearchFragmentDirections.actionForwardSearchFragmentToRoomFragment(it)
                    findNavController().navigate(directions)
                }
                else -> return@EventObserver
            }
        })

        viewModel.openRoomByGalEvent.observe(viewLifecycleOwner, EventObserver<GalUser> {
            // The chosen user is passed under "gal", with the same pop back to roomsListFragment
            // as a room search.
            val args = bundleOf("gal" to it)
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.roomsListFragment, false)
                .build()
            findNavController().navigate(
                R.id.room_navigation,
                args,
                navOptions
            )
        })

        viewModel.popBackEvent.observe(viewLifecycleOwner, EventObserver {
            // Removes only the current destination from the back stack.
            findNavController().popBackStack()
        })

    }
}
