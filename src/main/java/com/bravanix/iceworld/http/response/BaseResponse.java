/*
 * Generic response envelope pairing status and message text with a single payload object.
 */
package com.bravanix.iceworld.http.response;

public class BaseResponse<T> {
    public String status;
    public String message;
    public T data;
}
