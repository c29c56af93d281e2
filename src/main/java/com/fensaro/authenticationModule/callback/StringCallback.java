/*
 * Single-method callback that receives a result as a String; the type parameter T is not used by
 * the method.
 */
package com.fensaro.authenticationModule.callback;

public interface StringCallback<T> {
    void onResult(String result);
}
