/*
 * Works as a factory function that asks Koin for the PointOfSaleStore on every invocation, passing
 * on the stored qualifier and parameters.
 */
package com.pelnelor.kmmMiamCore.miam_core.data.datasource

import com.pelnelor.kmmMiamCore.base.mvi.PointOfSaleStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the PointOfSaleStore from the component's own scope, or from Koin's root scope otherwise
class PointOfSaleStoreProvider(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PointOfSaleStore {
    /**
     * Nothing is cached here, so the Koin definition decides whether repeated calls return the
     * same instance.
     */
    override operator fun invoke(): PointOfSaleStore = if (koinComponent is KoinScopeComponent) {
        koinComponent.scope.get(qualifier = qualifier, parameters = parameters)
    } else {
        koinComponent.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
    }
}
