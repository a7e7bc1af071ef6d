package com.lorvelor.helper;

/**
 * Reply shape for the change-password OTP request: a message under data or an error string.
 */
public class ChangePasswordResponse {
    private Data data;
    private String error;

    public Data getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public class Data {
        public String message;

        public String getMessage() {
            return message;
        }
    }
}
