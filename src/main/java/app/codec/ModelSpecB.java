/*
 * An empty abstract type; EncoderRegistry.configure pairs it with ModelSpecBEncoder.
 */
package app.codec;

public abstract class ModelSpecB {}
