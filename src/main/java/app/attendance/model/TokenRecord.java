/*
 * Realm record holding a token string and its secret, each with a plain getter and setter.
 */
package app.attendance.model;

import io.realm.RealmObject;

/**
 * Holds a token and its secret.
 */

public class TokenRecord extends RealmObject {

    private String token;
    private String secret;

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
