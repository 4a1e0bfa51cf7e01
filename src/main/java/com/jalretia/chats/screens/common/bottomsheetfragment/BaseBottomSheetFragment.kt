package com.jalretia.chats.screens.common.bottomsheetfragment

import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet base that is an injection target of its own, so sheets built on it reach the
 * fragment component and Hilt's view model factory.
 */
@AndroidEntryPoint
open class BaseBottomSheetFragment : Hilt_BaseBottomSheetFragment()
