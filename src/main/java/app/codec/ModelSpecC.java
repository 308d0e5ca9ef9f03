/*
 * An empty abstract type; EncoderRegistry.configure pairs it with ModelSpecCEncoder.
 */
package app.codec;

public abstract class ModelSpecC {}
