package app.download.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A response whose body is a JSON object.
 */
public class JsonResponse extends ApiResponse<JSONObject> {

    public JsonResponse() {
    }

    @Override
    public void parseResponse(String response) {
        try {
            data = new JSONObject(response);
            setSuccess(true);
        } catch (JSONException e) {
            // A body that is not a JSON object counts as a failed response.
            setSuccess(false);
            setMessage(e.getMessage());
        }
    }
}
