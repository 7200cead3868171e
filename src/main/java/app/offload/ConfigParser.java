package app.offload;

import app.ads.AdDismissHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a MediaConfig from JSON; malformed input surfaces as JSONException.
 */
public interface ConfigParser {
    MediaConfig parse(AdDismissHandler handler, JSONObject jsonObject) throws JSONException;
}
