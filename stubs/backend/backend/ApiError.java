// Part of the replacement for the app's /capi backend, which can't be had here: a business failure,
// answered in the envelope with its code and message.
package backend;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    ApiError(String msg) {
        this(Store.FAIL, msg);
    }
}
