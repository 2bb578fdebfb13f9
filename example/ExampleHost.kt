package com.pelnelor.example

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.pelnelor.kmmMiamCore.base.mvi.BasketStore
import com.pelnelor.kmmMiamCore.base.mvi.GroceriesListStore
import com.pelnelor.kmm_miam_sdk.android.Miam
import com.pelnelor.kmm_miam_sdk.android.ui.components.basketTag.BasketTag
import com.pelnelor.kmm_miam_sdk.android.ui.components.catalog.Catalog
import com.pelnelor.kmm_miam_sdk.android.ui.components.myMeal.MyMeal
import com.pelnelor.kmm_miam_sdk.android.ui.components.recipeCard.RecipeView
import com.pelnelor.stubs.StubApiServer
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The example host app: starts the stub API, starts the library against it and shows one view at a time. */
class ExampleActivity : ComponentActivity() {
    lateinit var stub: StubApiServer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stub = StubApiServer().start()
        Miam.apiUrl = stub.baseUrl
        Miam.start(this, supplierId = 1, posExtId = "pos-paris", userId = "example-user")
    }

    override fun onDestroy() {
        stub.stop()
        super.onDestroy()
    }
}

/** Runs the main looper until [done] holds or [seconds] have passed. */
fun waitUntil(seconds: Long = 10, done: () -> Boolean): Boolean {
    // frames 16 ms apart, so that a running animation (a spinner) can't keep the looper busy forever
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    val end = System.currentTimeMillis() + seconds * 1000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return true
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(20)
    }
}

/**
 * The semantics nodes of every Compose root on screen: the activity's and its dialogs', laid out first.
 * Compose lays out a change while drawing, which Robolectric skips, and a lazy list composes its items
 * only when laid out; so a root that waits for it is laid out here, as a frame would.
 */
fun Activity.nodes(): List<SemanticsNode> {
    fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    val windows = listOf(window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
    windows.forEach { decor ->
        val pending = roots(decor).filter { it.hasPendingMeasureOrLayout }
        if (pending.isEmpty() || decor.width == 0) return@forEach
        pending.forEach { it.view.requestLayout() }
        decor.measure(MeasureSpec.makeMeasureSpec(decor.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(decor.height, MeasureSpec.EXACTLY))
        decor.layout(decor.left, decor.top, decor.right, decor.bottom)
    }
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
    return windows.flatMap(::roots).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** The texts shown, in order. */
fun Activity.texts(): List<String> =
    nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Clicks the nearest clickable node around the [n]th text that [matches]. */
fun Activity.click(n: Int = 0, matches: (String) -> Boolean) =
    nodes().filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { matches(it.text) } }[n].clickNearest()

/** Clicks the nearest clickable node around the [n]th image whose content description is [description]. */
fun Activity.clickDescribed(description: String, n: Int = 0) =
    nodes().filter { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }[n].clickNearest()

private fun SemanticsNode.clickNearest() {
    var node: SemanticsNode? = this
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    requireNotNull(node) { "nothing clickable" }.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types [text] into the [n]th text field on screen, once it shows, as a keyboard would (its SetText action). */
fun Activity.type(text: String, n: Int = 0) {
    fun fields() = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
    check(waitUntil { fields().size > n }) { "no text field $n" }
    fields()[n].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

fun Activity.click(text: String) = click { it == text }

fun Activity.screenshot(name: String) {
    val view = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** The README's start command: shows each view in turn, saves its screenshot and prints its texts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w420dp-h1800dp")
class ExampleHostRun {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        val basketStore = GlobalContext.get().get<BasketStore>()
        waitUntil { basketStore.basket.value != null }
        fun capture(name: String, ready: () -> Boolean) {
            waitUntil(done = ready)
            activity.screenshot(name)
            println("== $name\n" + activity.texts().joinToString(" | "))
        }
        activity.setContentView(Catalog(activity))
        capture("catalog") { activity.texts().count { it == "Ajouter les ingrédients" } >= 4 }
        activity.setContentView(RecipeView(activity).apply { bind("1") })
        capture("recipe") { "Ajouter les ingrédients" in activity.texts() }
        activity.click("Ajouter les ingrédients")
        capture("preview") { "Retirer" in activity.texts() }
        activity.click("Voir le détail")
        capture("detail") { "Étapes" in activity.texts() && activity.texts().any { it.endsWith("€") } }
        val product = basketStore.basket.value!!.relationships!!.basketEntries!!.data.first { it.selectedItem != null }
        activity.setContentView(BasketTag(activity).apply { bind(product.selectedItem!!.attributes!!.extId!!) })
        capture("tag") { "recette(s)" in activity.texts() }
        val secondRecipe = GlobalContext.get().get<GroceriesListStore>().setRecipeGuests("2", 4) // so that my meals shows a list
        waitUntil { secondRecipe.isCompleted }
        activity.setContentView(MyMeal(activity))
        capture("mymeal") { activity.texts().count { it == "Retirer" } == 2 }
        activity.finish()
    }
}
