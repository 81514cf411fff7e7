/*
 * An unchecked exception that carries no message and no cause.
 */
package unnamed

class UnsupportedStateException : RuntimeException()
