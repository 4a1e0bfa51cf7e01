package com.jalretia.zextrasavatar.Utils

import android.content.Context
import android.graphics.Color
import com.jalretia.zextrasavatar.R

object Utils {

	// Picks a palette color deterministically from the sum of the name's character codes
	fun calculateColor(context: Context, name : String) : Int {
		var sumOfChars = 0

		for(i in name.indices){
			sumOfChars += name[i].code
		}
		// An empty palette array would make the modulo throw ArithmeticException.
		val colorsList : Array<String> = context.resources.getStringArray(R.array.colorPaletteHex)
		// For example, the name "ab" sums to 97 + 98 = 195, which with a 10-color palette gives
		// index 5.
		val indexOfColor = (sumOfChars % colorsList.size)

		return Color.parseColor(colorsList[indexOfColor])
	}
}
