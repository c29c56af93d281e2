/*
 * Declares a package-private class with no fields, methods or behaviour.
 */
package app.util.pool;

class EmptyPool {
}
