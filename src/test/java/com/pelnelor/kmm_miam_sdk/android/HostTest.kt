package com.pelnelor.kmm_miam_sdk.android

import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import com.pelnelor.example.click
import com.pelnelor.example.nodes
import com.pelnelor.example.texts
import com.pelnelor.example.waitUntil
import com.pelnelor.kmmMiamCore.base.mvi.GroceriesListStore
import com.pelnelor.stubs.StubApiServer
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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

    fun waitForText(text: String) {
        if (!waitUntil { text in activity.texts() }) fail("no \"$text\" in ${activity.texts()}")
    }

    fun texts() = activity.texts()

    /** Clicks [text] once it shows. */
    fun tap(text: String) {
        waitForText(text)
        activity.click(text)
    }

    /** Waits until no spinner shows. */
    fun waitLoaded() = assertTrue(waitUntil { activity.nodes().none { SemanticsProperties.ProgressBarRangeInfo in it.config } })

    /** Puts a recipe in the user's groceries list as a host would, and waits for the basket that follows. */
    fun addRecipe(recipeId: String, guests: Int) {
        val job = get<GroceriesListStore>().setRecipeGuests(recipeId, guests)
        assertTrue(waitUntil { job.isCompleted })
    }

    /** The recipes of the user's groceries list that the stub holds, with their guest counts. */
    fun stubGuests(): Map<String, Int> = stub.groceriesList(USER)!!["attributes"]!!.jsonObject["recipes-infos"]!!.jsonArray
        .associate { it.jsonObject["id"].toString() to it.jsonObject["guests"]!!.jsonPrimitive.int }

    /**
     * Ends with no frame pending: a frame still asked for when the test ends is lost, and the screens of
     * later tests in this JVM would then never recompose. So the views leave the screen, which disposes
     * their compositions, and the frames already asked for run.
     */
    @After
    fun stop() {
        show(View(activity))
        var frames = 0
        waitUntil { ++frames > 5 }
        stub.stop()
    }

    companion object {
        const val USER = "user-1"
    }
}
