/*
 * Implemented by the Hilt component to fill PaywallFragment's injected fields.
 */
package paywall;

/**
 * Hilt component implements this to inject PaywallFragment's members.
 */
public interface PaywallFragment_GeneratedInjector {
  void injectPaywallFragment(PaywallFragment paywallFragment);
}
