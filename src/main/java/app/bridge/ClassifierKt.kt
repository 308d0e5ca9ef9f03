package app.bridge

import descriptors.Descriptor
import kotlin.reflect.KClass
import serialization.NullableDescriptor

/** Returns the class captured by this descriptor, looking through nullable descriptors, or `null`. */
fun Descriptor.getKClass(): KClass<*>? =
	if (this is NullableDescriptor) original.getKClass() else null
