/*
 * One page of the call grid: its tiles and layout span settings.
 */
package com.jalretia.chats.screens.videocall.models

data class VideocallGridUI(
  var page: Int,
  var tiles: List<CallTileUI>,
  var spanCount: Int,
  var heightDivider: Int,
  var itemsSpan: List<Int>
)
