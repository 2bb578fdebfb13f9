package com.pelnelor.kmmMiamCore.component.catalog

/** What the catalog shows under its header: the categories, or one list of recipes. */
enum class CatalogContent {
    DEFAULT,
    CATEGORY,
    FAVORITE,
    SEARCH,
    FILTER
}
