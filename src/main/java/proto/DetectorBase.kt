package proto

/**
 * Base of the quad detectors.
 */
abstract class DetectorBase
