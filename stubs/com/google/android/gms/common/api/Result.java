// Stand-in for com.google.android.gms.common.api.Result (Play services base).
package com.google.android.gms.common.api;

public interface Result {

    Status getStatus();
}
