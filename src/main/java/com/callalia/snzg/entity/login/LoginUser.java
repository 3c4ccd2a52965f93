/*
 * Holds a user_id string, readable only through its getter.
 */
package com.callalia.snzg.entity.login;

import java.io.Serializable;

public class LoginUser implements Serializable {

    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}
