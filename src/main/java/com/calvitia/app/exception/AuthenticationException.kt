/*
 * Unchecked exception with no message or cause, thrown as a signal.
 */
package com.calvitia.app.exception

class AuthenticationException : RuntimeException()
