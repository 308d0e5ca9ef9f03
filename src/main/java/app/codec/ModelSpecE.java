/*
 * An empty abstract type; EncoderRegistry.configure pairs it with ModelSpecEEncoder.
 */
package app.codec;

public abstract class ModelSpecE {}
