package com.pelnelor.kmm_miam_sdk.android

import android.view.View
import androidx.activity.ComponentActivity
import com.pelnelor.example.texts
import com.pelnelor.example.waitUntil
import com.pelnelor.stubs.StubApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A host app for the tests: the stub API, the library started as a host starts it, and a screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class HostTest {
    val stub = StubApiServer().start()
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    fun start(supplierId: Int = 1, posExtId: String = "pos-paris") {
        Miam.apiUrl = stub.baseUrl
        val job = Miam.start(activity, supplierId, posExtId, USER)
        assertTrue(waitUntil { job.isCompleted })
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    fun show(view: View) = activity.setContentView(view)

    fun waitForText(text: String) = assertTrue("no \"$text\" in ${activity.texts()}", waitUntil { text in activity.texts() })

    @After
    fun stop() = stub.stop()

    companion object {
        const val USER = "user-1"
    }
}
