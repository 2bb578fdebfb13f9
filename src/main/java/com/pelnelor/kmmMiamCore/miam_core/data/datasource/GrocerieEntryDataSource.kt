/*
 * Declares one suspending update for a groceries entry, returning a nullable entry.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.kmmMiamCore.miam_core.model.GroceriesEntry

interface GrocerieEntryDataSource {
    suspend fun updateGroceriesEntry(ge: GroceriesEntry): GroceriesEntry?
}
