/*
 * Writes debug messages to standard output with a "[Miam]" prefix.
 */
package com.pelnelor.kmmMiamCore.handler

object LogHandler {
    fun debug(message: String) = println("[Miam] $message")
}
