/*
 * Shows one saved log. The log name from the launching intent picks name.txt in the external cache
 * directory, and readFile loads that file as a single string. parseLogEntries then turns it into
 * the text shown. Only the first element of the JSON array appears, as its time field followed
 * directly by its value field.
 */
package cn.lanlarex.crash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.c.a.a.a.b_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogShowActivity extends Activity {
    TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_show);

        String logName = getIntent().getStringExtra("logName");
        File file = new File(getExternalCacheDir(), logName + ".txt");

        String content = parseLogEntries(readFile(file));
        contentView = (TextView) findViewById(R.id.tv_log_show);
        contentView.setText(content);
    }

    private String parseLogEntries(String logs) {
        StringBuffer buff = new StringBuffer();
        try {
            JSONArray array = new JSONArray(logs);

            // Only index 0 is read. An empty array or malformed text throws JSONException, which
            // is logged and leaves the result empty. optString gives an empty string for a missing
            // key.
            JSONObject object = array.getJSONObject(0);
            String callTime = object.optString("ENVIRONMENT_LOGS_TIME");
            String value = object.optString("ENVIRONMENT_LOGS_VALUE");
            buff.append(callTime);
            buff.append(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return buff.toString();
    }

    public static String readFile(File file) {
        StringBuilder text = new StringBuilder();
        BufferedReader br = null;
        try {
            FileReader fileReader = new FileReader(file);
            br = new BufferedReader(fileReader);
            String line;
            // readLine strips line ends and they are not added back, so lines join with no
            // separator. A file that cannot be opened yields an empty string.
            while ((line = br.readLine()) != null) {
                text.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // br stays null when the FileReader constructor throws, so close is skipped in that
            // case.
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return text.toString();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(b_2.a(newBase));
    }
}
