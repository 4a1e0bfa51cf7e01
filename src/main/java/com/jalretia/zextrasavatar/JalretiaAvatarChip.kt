package com.jalretia.zextrasavatar

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip
import com.jalretia.zextrasavatar.Utils.Utils

/**
 * A chip for one selected item: its text after a round avatar in the item's colour, replaced by
 * the item's image once that loads.
 */
class JalretiaAvatarChip(context: Context, attrs: AttributeSet?) : Chip(context, attrs) {

	fun setup(identifier: String, text: String, isCheckable: Boolean, imageURL: String? = null, authToken: String? = null, avatarIdentifier: String? = null) {
		this.text = text
		this.isCheckable = isCheckable
		// The colour follows the avatar's identifier where one is given, as the avatar views do.
		chipIcon = ShapeDrawable(OvalShape()).apply {
			paint.color = Utils.calculateColor(context, avatarIdentifier ?: identifier)
		}
		if (imageURL != null) {
			val headers = LazyHeaders.Builder().apply { authToken?.let { addHeader("Cookie", it) } }.build()
			Glide.with(this).load(GlideUrl(imageURL, headers)).circleCrop().into(object : CustomTarget<Drawable>() {
				override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
					chipIcon = resource
				}

				override fun onLoadCleared(placeholder: Drawable?) {}
			})
		}
	}
}
