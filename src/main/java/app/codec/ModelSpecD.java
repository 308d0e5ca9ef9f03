/*
 * An empty abstract type; EncoderRegistry.configure pairs it with ModelSpecDEncoder.
 */
package app.codec;

public abstract class ModelSpecD {}
