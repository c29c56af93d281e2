/*
 * Empty package-private class with no fields or methods.
 */
package com.fensaro.activityViews;

class Placeholder {
}
