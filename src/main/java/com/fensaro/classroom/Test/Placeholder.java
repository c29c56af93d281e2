/*
 * Declares an empty package-private class with no members.
 */
package com.fensaro.classroom.Test;

class Placeholder {
}
