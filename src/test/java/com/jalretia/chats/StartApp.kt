package com.jalretia.chats

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.jalretia.zextrasauth.screens.ZxAuthActivity
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command runs this: the app from its launcher activity, against the backend
 * stand-in, printing what the screen it lands on shows and saving a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
  @After
  fun endProcess() = AppTestKit.endProcess()

  @Test
  fun start() {
    AppTestKit.launch()
    val screen = AppTestKit.next(ZxAuthActivity::class.java)
    AppTestKit.waitUntil { screen.findViewById<View>(com.jalretia.zextrasauth.R.id.continue_button)?.isShown == true }
    val root = screen.window.decorView
    println("The app shows ${screen.javaClass.simpleName}:")
    texts(root).forEach { println("  $it") }
    val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(picture))
    val file = File("target/start-screen.png")
    file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("Picture of the screen: ${file.absolutePath}")
  }

  private fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
    view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }
}
