/*
 * An empty abstract type; EncoderRegistry.configure pairs it with ModelSpecFEncoder.
 */
package app.codec;

public abstract class ModelSpecF {}
