/*
 * Singleton array serializer for LongArray, with Long.serializer() handling each element.
 */
package app.serialization.core

import kotlinx.serialization.builtins.serializer

object LongArraySerializer : PrimitiveArraySerializer<Long, LongArray, Any>(Long.serializer())
