package app.adapters

/**
 * The screen that owns a CameraModeAdapter: the camera, which reacts when a mode is picked.
 */
interface CameraModeHost
