/*
 * BaseCompressFragment casts its component to this type and calls it once per fragment instance,
 * on the first attach.
 */
package app.docs.compress;

/**
 * Entry point the component uses to fill CompressLevelFragment's injected fields.
 */
public interface CompressLevelFragment_GeneratedInjector {
  void injectCompressLevelFragment(CompressLevelFragment compressLevelFragment);
}
