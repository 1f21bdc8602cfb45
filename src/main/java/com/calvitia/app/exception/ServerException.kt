/*
 * Unchecked exception whose code stays zero unless the two-argument constructor sets it; only code
 * in the same module can change it later or use the internal constructors.
 */
package com.calvitia.app.exception

class ServerException : RuntimeException {
     var code:Int = 0
        internal set

    constructor(message: String) : super(message)

    constructor(message: String, code: Int):super(message) {
        this.code = code
    }

    internal constructor() : super()

    internal constructor(message: String, cause: Throwable) : super(message, cause)

    internal constructor(cause: Throwable) : super(cause)
}
