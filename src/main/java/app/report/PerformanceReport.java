/*
 * Builds a performance report's JSON by adding the code, count and latency fields to the object
 * from BaseReport.toJson; a null base object or a logged JSONException makes it return null.
 */
package app.report;

import org.json.JSONException;
import org.json.JSONObject;
import app.log.Logger;

public class PerformanceReport extends BaseReport {

    public int code;
    /**
     * Both default to -1 and are written as-is unless a caller sets them.
     */
    public long perfCounts = -1;
    public long perfLatencies = -1;

    public static PerformanceReport create() {
        PerformanceReport ins = new PerformanceReport();
        return ins;
    }

    @Override
    public JSONObject toJson() {
        JSONObject result = null;
        try {
            result = super.toJson();
            if (null == result)
                return null;

            result.put("code", code);
            result.put("perfCounts", perfCounts);
            result.put("perfLatencies", perfLatencies);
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
