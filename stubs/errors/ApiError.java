// Stand-in for Play services' ApiException (with its Status) under the name merged code uses; compile only.
package errors;

public class ApiError extends Exception {
    public final Status status = new Status();

    public static class Status {
        public int statusCode;
    }
}
