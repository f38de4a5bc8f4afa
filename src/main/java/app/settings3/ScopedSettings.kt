/*
 * Adds no members to Resettable and only names a kind of settings.
 */
package app.settings3

import app.state2.Resettable

interface ScopedSettings : Resettable
