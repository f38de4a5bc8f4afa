/*
 * Contact preferences use case that declares no members of its own.
 */
package placeholder

import contactpreferences.ContactPreferencesUseCase

class NoOpUseCase : ContactPreferencesUseCase
