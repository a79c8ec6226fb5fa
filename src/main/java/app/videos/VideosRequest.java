/*
 * Builds the videos address by appending a path from a string resource to DownloadUtil's server
 * URL, then fetches it with the given parameters through DownloadUtil's retrying request,
 * expecting a JSON response.
 */
package app.videos;

import app.download.DownloadUtil;
import app.download.model.ApiResponse;
import app.download.model.JsonResponse;

import com.deeniyat.HajUmrah.R;
import com.hashirlabs.common.util.AppUtils;

import java.util.Map;

import org.json.JSONObject;

public class VideosRequest extends DownloadUtil {

    public static ApiResponse<JSONObject> fetchVideos(Map<String, String> params) {
        String baseUrl = DownloadUtil.getServerUrl();
        String videosUrl = AppUtils.getContext().getString(R.string.haj_videos_json);
        String apiURL = baseUrl + videosUrl;
        return DownloadUtil.requestWithRetry(apiURL, params, JsonResponse.class);
    }
}
