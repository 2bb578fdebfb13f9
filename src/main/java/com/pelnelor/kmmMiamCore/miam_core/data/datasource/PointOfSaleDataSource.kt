/*
 * Declares a suspending lookup of a point of sale by external id and supplier id.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.kmmMiamCore.miam_core.model.PointOfSale

interface PointOfSaleDataSource {
    suspend fun getPosFormExtId(extId: String, supplierId: Int): PointOfSale?
}
