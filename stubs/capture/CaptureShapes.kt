// Compile-time shape of library internals that a merged switch case names; the app never reaches that case.
package capture

class CaptureRequest(@JvmField val packet: packet.ImagePacket, @JvmField val quality: Int)
