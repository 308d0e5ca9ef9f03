package app.codec;

/**
 * Annotation type under which the field tags of the encoders are registered.
 */
public @interface EncodeTag {
}
