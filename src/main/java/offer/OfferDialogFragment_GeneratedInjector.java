package offer;

/**
 * Entry point the component calls to fill the injected fields of an OfferDialogFragment.
 */
public interface OfferDialogFragment_GeneratedInjector {
  void injectOfferDialogFragment(OfferDialogFragment offerDialogFragment);
}
