package app.serialization.core

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable

/**
 * The descriptor of [original] marked nullable; kotlinx.serialization keeps its own class internal.
 */
@OptIn(SealedSerializationApi::class)
class NullableDescriptor(original: SerialDescriptor) : SerialDescriptor by original.nullable
