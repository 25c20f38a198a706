/*
 * Builds an event report's JSON by adding the event id, type, time and content to the object from
 * BaseReport.toJson; a null base object or a logged JSONException makes it return null.
 */
package app.report;

import org.json.JSONException;
import org.json.JSONObject;
import app.log.Logger;

public class EventReport extends BaseReport {

    public String eventId;
    public int eventType;
    public long eventTime;
    public String eventContent;

    @Override
    public JSONObject toJson() {
        JSONObject result = null;

        try {
            result = super.toJson();
            if (null == result)
                return null;

            result.put("eventId", eventId);
            result.put("eventType", eventType);
            result.put("eventTime", eventTime);
            // A null content is written as an empty string, so the key is present even without
            // content.
            result.put("eventContent", null == eventContent ? "" : eventContent);
        } catch (JSONException e) {
            Logger.logException(e);
            result = null;
        }

        return result;
    }

    @Override
    public String getName() {
        return super.getName();
    }
}
