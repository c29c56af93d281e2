/*
 * Declares a class with no fields, methods or constructors of its own.
 */
package com.fensaro.calenderModule.adapter;

class EmptyHolder {
}
