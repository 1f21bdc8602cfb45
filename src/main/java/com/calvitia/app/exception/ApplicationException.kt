package com.calvitia.app.exception

/**
 * A failure whose message is shown to the user as it is.
 */
class ApplicationException(message: String) : RuntimeException(message)
