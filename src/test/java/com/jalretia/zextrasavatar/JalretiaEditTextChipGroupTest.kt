/*
 * Covers the chip input view. insertChip adds at most one chip per id, places it before the
 * EditText that stays last in the inner ChipGroup, and clears the typed text. Closing a chip
 * removes it. Each change reports the current id set to the listener, so the reported list records
 * every step. Utils.calculateColor picks a palette colour from the characters of its text.
 */
package com.jalretia.zextrasavatar

import android.app.Application
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.chip.ChipGroup
import com.jalretia.zextrasavatar.Utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JalretiaEditTextChipGroupTest {

    /**
     * Material chip views need a themed context, so the application context is wrapped in the app
     * style.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    @Test
    fun chipsAreKeptOncePerIdentifierBeforeTheInput() {
        val group = JalretiaEditTextChipGroup(context, Robolectric.buildAttributeSet().build())
        val reported = mutableListOf<Set<String>>()
        group.setOnChipsChangedListener { reported += it.keys.toSet() }
        group.setInputText("ann")

        group.insertChip("a", "Ann", false)
        // A second insert with the id "a" adds no chip and calls no listener, as the three
        // reported sets show.
        group.insertChip("a", "Ann again", false)
        group.insertChip("b", "Bob", false)

        val chips = group.findViewById<ChipGroup>(R.id.chips_group)
        assertEquals(listOf("a", "b"), group.getSelectedItemsIDs().sorted())
        // Two chips plus the input field, which stays in the last position.
        assertEquals(3, chips.childCount)
        assertTrue(chips.getChildAt(2) is EditText)
        // Inserting a chip cleared the text typed before it.
        assertEquals("", group.getInputText())

        (chips.getChildAt(0) as JalretiaAvatarChip).performCloseIconClick()
        assertEquals(listOf("b"), group.getSelectedItemsIDs())
        assertEquals("Bob", (chips.getChildAt(0) as JalretiaAvatarChip).text.toString())
        assertEquals(listOf(setOf("a"), setOf("a", "b"), setOf("b")), reported)
    }

    @Test
    fun colourIsPickedFromTheSumOfTheCharacters() {
        // 'a' + 'b' = 195, and 195 % 10 picks the sixth colour of the palette.
        val palette = context.resources.getStringArray(R.array.colorPaletteHex)
        assertEquals(Color.parseColor(palette[195 % palette.size]), Utils.calculateColor(context, "ab"))
        // Since only the sum counts, reordered characters give the same colour.
        assertEquals(Utils.calculateColor(context, "ab"), Utils.calculateColor(context, "ba"))
    }
}
