/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fensaro.examSchedulerRevised.adapter;

class PlaceholderStub { }
