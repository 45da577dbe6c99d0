/*
 * Scope for OauthComponent; bindings carrying it live once per component instance.
 */
package com.zenrivio.oauth.dagger

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class OauthScope
