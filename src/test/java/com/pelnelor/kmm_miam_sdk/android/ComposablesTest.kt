/*
 * Renders several of the library's public composables in one Compose view inside a Robolectric
 * activity. It then reads back the texts they show, in screen order, and clicks some of them to
 * check that each calls its callback. All clicks append to one shared string, so the last
 * assertion also checks which callbacks fired and in what order.
 */
package com.pelnelor.kmm_miam_sdk.android

import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import com.pelnelor.example.click
import com.pelnelor.example.texts
import com.pelnelor.example.waitUntil
import com.pelnelor.kmmMiamCore.base.mvi.BasicUiState
import com.pelnelor.kmm_miam_sdk.android.ressource.Image
import com.pelnelor.kmm_miam_sdk.android.ui.components.CircleChips
import com.pelnelor.kmm_miam_sdk.android.ui.components.Step
import com.pelnelor.kmm_miam_sdk.android.ui.components.common.CustomActionButton
import com.pelnelor.kmm_miam_sdk.android.ui.components.counter.Counter
import com.pelnelor.kmm_miam_sdk.android.ui.components.price.PriceView
import com.pelnelor.kmm_miam_sdk.android.ui.components.states.Empty
import com.pelnelor.kmm_miam_sdk.android.ui.components.states.Loading
import com.pelnelor.kmm_miam_sdk.android.ui.components.states.ManagementResourceState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposablesTest {
    @Test
    fun publicComposablesRenderTheirTexts() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var actions = ""
        activity.setContentView(ComposeView(activity).apply {
            setContent {
                Column {
                    // The counter's plus and minus lambdas are never clicked here, so neither "+"
                    // nor "-" should reach the final string.
                    Counter(3, false, { actions += "+" }, { actions += "-" })
                    CustomActionButton({ actions += "go" }, Image.cart, "Go", true)
                    CircleChips("7")
                    // The expected texts show this step as "2" before "Mix", yet its callback is
                    // expected to receive 1, giving "step1".
                    Step(1, "Mix", false) { actions += "step$it" }
                    // The price is expected as two texts, "12," and "50€", followed by "par
                    // personne".
                    PriceView("12", "50", false)
                    Empty()
                    Loading()
                    // Only the fifth lambda is wired to record anything: it is the one the
                    // "Réessayer" button must call.
                    ManagementResourceState(BasicUiState.Error(), {}, {}, null, { actions += "retry" }, {})
                }
            }
        })
        // Waits first, because the first composition may not have run when setContentView returns.
        assertTrue(waitUntil { activity.texts().isNotEmpty() })
        assertEquals(listOf("3 pers.", "Go", "7", "2", "Mix", "12,", "50€", "par personne", "Une erreur est survenue", "Réessayer"), activity.texts())
        activity.click("Go")
        activity.click("Mix")
        activity.click("Réessayer")
        assertEquals("gostep1retry", actions)
        // The spinner must not outlive the test: its frame, lost when the test ends, would leave the
        // shared Compose frame clock waiting, and no later test's screen would recompose.
        activity.setContentView(View(activity))
        assertTrue(waitUntil { true })
    }
}
