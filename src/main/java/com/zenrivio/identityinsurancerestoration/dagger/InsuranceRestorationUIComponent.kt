/*
 * Declares an empty Dagger subcomponent that lists no modules, bindings or injection methods.
 */
package com.zenrivio.identityinsurancerestoration.dagger

import dagger.Subcomponent

@Subcomponent
interface InsuranceRestorationUIComponent {
}
