/*
 * Generic response envelope pairing status and message text with a list payload.
 */
package com.bravanix.iceworld.http.response;

import java.util.List;

public class BaseListResponse<T> {
    public String status;
    public String message;
    public List<T> data;
}
