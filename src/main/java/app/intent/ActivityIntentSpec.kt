package app.intent

/**
 * What an activity takes in its intent: the spec of its extras.
 */
class ActivityIntentSpec(val extrasSpec: Any)
