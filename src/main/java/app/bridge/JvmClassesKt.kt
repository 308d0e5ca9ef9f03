package app.bridge

import kotlin.reflect.KClass

/** Returns the Java class behind the receiver class reference. */
inline val kotlin.jvm.internal.m_2.java: Class<*> get() =
	a()

/** Returns the Java class of the receiver, using the boxed class for primitive types. */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
inline val <T : Any> KClass<T>.javaObjectType: Class<T> get() {
	val jClass = (this as kotlin.jvm.internal.l_2).a()
	// Reference types are already boxed and returned unchanged.
	if (!jClass.isPrimitive) return jClass as Class<T>
	// Primitive names map to their wrapper classes, e.g. int to Integer and void to Void.
	return when (jClass.name) {
		"double" -> java.lang.Double::class.java
		"int" -> java.lang.Integer::class.java
		"byte" -> java.lang.Byte::class.java
		"char" -> java.lang.Character::class.java
		"long" -> java.lang.Long::class.java
		"void" -> java.lang.Void::class.java
		"boolean" -> java.lang.Boolean::class.java
		"float" -> java.lang.Float::class.java
		"short" -> java.lang.Short::class.java
		else -> jClass
	} as Class<T>
}
