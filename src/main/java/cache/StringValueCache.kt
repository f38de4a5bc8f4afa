/*
 * Declares a mapper contract from a nullable string to a Destination.
 */
package cache

import app.navigation.Destination
import mapping.Mapper

interface StringValueCache : Mapper<String?, Destination>
