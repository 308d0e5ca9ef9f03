/*
 * An empty abstract type; EncoderRegistry.configure pairs it with FieldEncoder9.
 */
package app.codec;

public abstract class ModelSpecR {}
