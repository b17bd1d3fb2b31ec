package app.rx;

/**
 * A server answer whose status is not "success", carrying the answer's status and message.
 */
public class ApiException extends RuntimeException {
    private final String status;

    public ApiException(String status, String message) {
        super(message);
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status "403" or "400" means the login token is no longer accepted, the same rule
     * app.pay.ResponseCallback applies to the OkHttpUtils requests.
     */
    public boolean isSessionExpired() {
        return "403".equals(status) || "400".equals(status);
    }
}
