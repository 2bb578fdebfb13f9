package com.pelnelor.kmmMiamCore.base.mvi

import com.pelnelor.kmmMiamCore.miam_core.model.PointOfSale

/** The supplier and the point of sale the library works for; posId is null until one is found. */
class PointOfSaleStore {
    var supplierId: Int? = null
    var pointOfSale: PointOfSale? = null
    val posId: Int? get() = pointOfSale?.id
}
