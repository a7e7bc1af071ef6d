/*
 * Holds a flat set of four strings: a message, a status, and response status and type ids. Unlike
 * most classes in this package, it has no nested data or error field. Fields are package-private.
 */
package com.lorvelor.beans;

public class DeleteBenificiary {
    String message;
    String response_status_id;
    String response_type_id;
    /**
     * status and the two id fields are strings, so comparisons must use equals, not ==.
     */
    String status;

    public String getMessage() {
        return message;
    }

    public String getResponse_status_id() {
        return response_status_id;
    }

    public String getResponse_type_id() {
        return response_type_id;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse_status_id(String response_status_id) {
        this.response_status_id = response_status_id;
    }

    public void setResponse_type_id(String response_type_id) {
        this.response_type_id = response_type_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
