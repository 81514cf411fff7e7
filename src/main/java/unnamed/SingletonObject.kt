/*
 * Declares one shared internal object that has no members.
 */
package unnamed

internal object SingletonObject
