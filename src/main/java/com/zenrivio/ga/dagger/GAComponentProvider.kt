/*
 * Implemented by the Application, which actions cast to obtain the GAComponent.
 */
package com.zenrivio.ga.dagger

interface GAComponentProvider {
    fun getGAComponent(): GAComponent
}
