/*
 * Declares a suspending lookup of a supplier's active packages, returning a nullable list.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

interface PackageDataSource {
    suspend fun getActivePackagesFromSupplierID(supplierId: String): List<com.pelnelor.kmmMiamCore.miam_core.model.Package>?
}
