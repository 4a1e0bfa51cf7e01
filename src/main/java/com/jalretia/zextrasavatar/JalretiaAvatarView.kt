package com.jalretia.zextrasavatar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.signature.ObjectKey
import com.jalretia.zextrasavatar.Utils.Utils

/**
 * An avatar: the initials of a name on a colour picked from the identifier, a standard icon, or
 * the image at an endpoint drawn over them once it loads.
 */
open class JalretiaAvatarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

	private val shape = GradientDrawable()
	private val initials = TextView(context).apply {
		gravity = Gravity.CENTER
		setTextColor(Color.WHITE)
		typeface = Typeface.DEFAULT_BOLD
	}
	private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

	init {
		background = shape
		// The image is cut to the rounded background.
		clipToOutline = true
		addView(initials, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
		addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		initials.setTextSize(TypedValue.COMPLEX_UNIT_PX, h * 0.4f)
	}

	/**
	 * The image is requested with authToken as its cookie; cacheId tells a changed image from the
	 * cached one at the same endpoint.
	 */
	fun setup(
		itemIdentifier: String,
		name: String?,
		icon: StandardIcon? = null,
		cornerRadius: Int = 0,
		roomImageEndpoint: String? = null,
		authToken: String? = null,
		cacheId: String? = null
	) {
		shape.cornerRadius = cornerRadius.toFloat()
		shape.setColor(Utils.calculateColor(context, itemIdentifier))
		setText(name)
		// A recycled view may still be loading the image of the item it showed before.
		Glide.with(this).clear(image)
		image.setImageDrawable(icon?.let { ContextCompat.getDrawable(context, it.drawableRes) })
		if (roomImageEndpoint != null) {
			val headers = LazyHeaders.Builder().apply { authToken?.let { addHeader("Cookie", it) } }.build()
			Glide.with(this)
				.load(GlideUrl(roomImageEndpoint, headers))
				.signature(ObjectKey(cacheId ?: ""))
				.into(image)
		}
	}

	/** Shows the initials of the first two words of name, e.g. "Jane Mary Doe" gives "JM". */
	fun setText(name: String?) {
		initials.text = name.orEmpty()
			.split(" ")
			.filter { it.isNotBlank() }
			.take(2)
			.joinToString("") { it.first().uppercase() }
	}

	enum class StandardIcon(@DrawableRes val drawableRes: Int) {
		SMILE_OUTLINE(R.drawable.ic_eva_smiling_face_outline)
	}
}
