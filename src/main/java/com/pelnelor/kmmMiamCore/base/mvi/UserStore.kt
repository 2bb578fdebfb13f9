package com.pelnelor.kmmMiamCore.base.mvi

/** The signed-in user of the host app; no user, no likes. */
class UserStore {
    var userId: String? = null
}
