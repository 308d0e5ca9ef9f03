package app.adapters

/**
 * The host of a SignAdapter (the add-signature screen), which the row clicks call back.
 */
interface SignAdapterCallback
