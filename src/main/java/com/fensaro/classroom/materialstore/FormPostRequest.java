package com.fensaro.classroom.materialstore;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose body is sent form-encoded. The fragment is only held here; this class sends no
 * fields of its own.
 */
class FormPostRequest extends e.a.a.a.t {
    final MaterialAddFragment fragment;

    FormPostRequest(MaterialAddFragment materialAddFragment, int method, String url, e.a.a.s.b_2 listener, e.a.a.s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        fragment = materialAddFragment;
    }

    // request headers: the body is sent as a URL-encoded form
    @Override
    public Map<String, String> f() throws e.a.a.a_2 {
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    // form parameters: none
    @Override
    protected Map<String, String> i() throws e.a.a.a_2 {
        return new HashMap<>();
    }
}
