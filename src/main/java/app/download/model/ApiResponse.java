package app.download.model;

/**
 * The outcome of a server request: whether it succeeded, its message and the parsed data.
 * Subclasses need a public no-argument constructor, because DownloadUtil creates them by class.
 *
 * @param <T> the type of the parsed data
 */
public abstract class ApiResponse<T> {

    private boolean success;
    private String message;
    protected T data;

    /**
     * Parses the body of a successful response into the data.
     */
    public abstract void parseResponse(String response);

    public boolean isSuccessful() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }
}
