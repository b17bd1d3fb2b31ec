/*
 * Two public mutable fields, status and message, with no methods or checks.
 */
package com.bravanix.iceworld.http.response;

public class ResultResponse {

    public String status;
    public String message;
}
