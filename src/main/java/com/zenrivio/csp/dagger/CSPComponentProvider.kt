/*
 * Implemented by the Application so that CSP actions can cast it and obtain their injecting
 * CSPComponent.
 */
package com.zenrivio.csp.dagger

interface CSPComponentProvider {
    fun getCSPComponent(): CSPComponent
}
