package com.pelnelor.kmm_miam_sdk.android

import android.content.Context
import com.pelnelor.kmmMiamCore.base.mvi.BasketStore
import com.pelnelor.kmmMiamCore.base.mvi.GroceriesListStore
import com.pelnelor.kmmMiamCore.base.mvi.PointOfSaleStore
import com.pelnelor.kmmMiamCore.base.mvi.UserStore
import com.pelnelor.kmmMiamCore.component.itemSelector.ItemSelectorViewModel
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.BasketDataSource
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.BasketEntryDataSource
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.GrocerieEntryDataSource
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.GroceriesListDataSource
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.JsonHttpClientConfig
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.MiamApiDatasource
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.PackageDataSource
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.PointOfSaleDataSource
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.PointOfSaleStoreProvider
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.PricingDataSource
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.RecipeDataSource
import com.pelnelor.kmmMiamCore.miam_core.data.datasource.UserStoreProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.binds
import org.koin.dsl.module

/** The library's start: the host calls [start] once, after setting [apiUrl]. */
object Miam : KoinComponent {
    /** Base URL of the recipe API, ending with "/". */
    var apiUrl: String? = null

    /**
     * Starts the library for a supplier, a point of sale (by its external id) and a user, then loads
     * the point of sale, the user's groceries list and its basket; the returned job ends when they are
     * loaded. An unknown point of sale leaves the library without one.
     */
    fun start(context: Context, supplierId: Int, posExtId: String, userId: String): Job {
        val url = requireNotNull(apiUrl) { "Miam.apiUrl is not set" }
        stopKoin()
        startKoin {
            modules(module {
                single { context.applicationContext }
                single { HttpClient(CIO, JsonHttpClientConfig) }
                single { MiamApiDatasource(get(), url, UserStoreProvider(this@Miam, null, null)()) } binds arrayOf(
                    PackageDataSource::class, RecipeDataSource::class, PointOfSaleDataSource::class,
                    GroceriesListDataSource::class, BasketDataSource::class, BasketEntryDataSource::class,
                    GrocerieEntryDataSource::class, PricingDataSource::class
                )
                single { UserStore().also { it.userId = userId } }
                single { PointOfSaleStore().also { it.supplierId = supplierId } }
                single { GroceriesListStore() }
                single { BasketStore() }
                single { ItemSelectorViewModel() }
            })
        }
        val pointOfSaleStore = PointOfSaleStoreProvider(this, null, null)()
        return MainScope().launch {
            pointOfSaleStore.pointOfSale = getKoin().get<PointOfSaleDataSource>().getPosFormExtId(posExtId, supplierId)
            getKoin().get<GroceriesListStore>().loadCurrent()
        }
    }
}
