/*
 * Shows call pages as a list of grids. Each VideocallGridUI item binds to a ViewHolder that hosts
 * a nested, non-scrolling RecyclerView of tiles. The tiles are laid out by a GridLayoutManager
 * whose row height and span sizes come from the grid. Items are matched by page, and a changed
 * page goes through updateGrid, which keeps the inner adapter and layout manager instead of
 * rebuilding them. Every inner list shares one RecycledViewPool, so tile views can move between
 * pages.
 */
package com.jalretia.chats.screens.videocall.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jalretia.chats.databinding.ItemVideocallGridBinding
import com.jalretia.chats.screens.videocall.models.CallTileUI
import com.jalretia.chats.screens.videocall.models.VideocallGridUI
import org.webrtc.EglBase

class VideocallAdapter(
  private val eglContext: EglBase.Context,
  private val onStreamLongPressed: (CallTileUI) -> Unit,
) : ListAdapter<VideocallGridUI, VideocallAdapter.ViewHolder>(DiffCallback()) {

  /**
   * One pool per adapter, handed to every page's inner RecyclerView in bind.
   */
  private var viewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val grid = getItem(position)
    holder.bind(grid, viewPool, eglContext, onStreamLongPressed)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
    // Without a payload, the full bind creates a new inner adapter and layout manager; with one,
    // the existing ones are updated in place.
    if (payloads.isEmpty())
      super.onBindViewHolder(holder, position, payloads)
    else {
      val grid = getItem(position)
      // updateGrid needs bind to have run first for this holder, because adapter and layoutManager
      // are lateinit.
      holder.updateGrid(grid)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder.from(parent)
  }

  class ViewHolder private constructor(private val binding: ItemVideocallGridBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
      fun from(parent: ViewGroup): ViewHolder {
        val binding = ItemVideocallGridBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )

        return ViewHolder(binding)
      }
    }

    /**
     * These fields are read by the layout manager callbacks at layout time, so updateGrid only has
     * to replace them for the next layout to use the new values.
     */
    private var heightDivider: Int = 1
    private var itemsSpan: List<Int> = emptyList()
    private lateinit var adapter: VideocallTilesAdapter
    private lateinit var layoutManager: GridLayoutManager

    fun bind(
      grid: VideocallGridUI,
      viewPool: RecyclerView.RecycledViewPool,
      eglContext: EglBase.Context,
      onStreamLongPressed: (CallTileUI) -> Unit,
    ) {
      heightDivider = grid.heightDivider
      itemsSpan = grid.itemsSpan
      adapter = VideocallTilesAdapter(eglContext, onStreamLongPressed)
      adapter.submitList(grid.tiles)

      layoutManager = object : GridLayoutManager(binding.root.context, grid.spanCount) {
        // For example, a grid 900 px tall with heightDivider 3 gives 300 px rows; integer division
        // drops any remainder.
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
          // set each item's height to the total grid height divided by heightDivider
          lp?.height = binding.gridRecyclerView.height / heightDivider

          return super.checkLayoutParams(lp)
        }

        // With scrolling off, the tiles must fit the fixed grid area.
        override fun canScrollHorizontally(): Boolean = false
        override fun canScrollVertically(): Boolean = false
      }
      layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          // itemsSpan needs an entry for each tile position. For example, with spanCount 2,
          // itemsSpan [2, 1, 1] puts the first tile at full width and the next two side by side.
          return itemsSpan[position]
        }
      }
      binding.gridRecyclerView.layoutManager = layoutManager
      binding.gridRecyclerView.adapter = adapter
      binding.gridRecyclerView.setRecycledViewPool(viewPool)
    }

    fun updateGrid(grid: VideocallGridUI) {
      heightDivider = grid.heightDivider
      itemsSpan = grid.itemsSpan
      // The span count is changed on the existing layout manager, so the holder keeps its adapter.
      layoutManager.spanCount = grid.spanCount
      adapter.submitList(grid.tiles)
    }
  }

  private class DiffCallback : DiffUtil.ItemCallback<VideocallGridUI>() {
    /**
     * Grids with the same page count as the same item, even when their tiles or layout differ.
     */
    override fun areItemsTheSame(oldItem: VideocallGridUI, newItem: VideocallGridUI): Boolean =
      oldItem.page == newItem.page

    override fun areContentsTheSame(oldItem: VideocallGridUI, newItem: VideocallGridUI): Boolean =
      oldItem == newItem

    /**
     * This returns a Boolean and never null, so every changed item of the same page arrives with a
     * payload and is handled by updateGrid.
     */
    override fun getChangePayload(oldItem: VideocallGridUI, newItem: VideocallGridUI): Any? =
      oldItem.tiles != newItem.tiles
  }
}
