/*
 * An empty abstract type; EncoderRegistry.configure pairs it with ModelSpecAEncoder.
 */
package app.codec;

public abstract class ModelSpecA {}
