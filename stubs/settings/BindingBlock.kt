// Compile-time shape of another version's paywall (V3/V5) that unreached cases 10-16 of callbacks/CallbackDispatcher
// name; nothing constructs it (the program opens ui/fragments/paywall PayWallFragmentV1-V4).
package settings

class BindingBlock(val kind: Int, val product: Any?)
