package com.lorvelor.beans;

/**
 * Reply shape for login: an error string and the login fields under data.
 */
public class LoginResponse {
    private LoginData data;
    private String error;

    public LoginData getData() {
        return data;
    }

    public String getError() {
        return error;
    }
}
