package filters

/**
 * The page as it is: the base copy step with the default contrast and brightness.
 */
class OriginalFilter : ImageFilter()
