/*
 * A base fragment that provides the same server-error-to-toast mapping as the base activity, plus
 * a title-bar helper. The helper shows a logo when the title is empty.
 */
package cn.lanlarex.www;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.pccw.gzmobile.app.BaseFragment;
import com.pccw.gzmobile.os.TaskHandler;

public class LanlaRexBaseFragment extends BaseFragment {

    /**
     * Maps a server error to text: empty or null gives the generic network message, and digits
     * only looks up error_code_<code>. Other text is shown as is. Any exception inside the
     * runnable, such as an unknown code's lookup throwing, is only logged, so no toast appears.
     */
    public void showErrorToast(final Context context, final String original) {
        try {
            new TaskHandler(true).post(new Runnable() {
                @Override
                public void run() {
                    try {

                        String result;
                        if (original == null || TextUtils.isEmpty(original)) {
                            result = context.getResources().getString(R.string.com_network_wrong);

                            Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isDigitsOnly(original.trim())) {
                            String errorCodeStrId = "error_code_" + original.trim();
                            // getActivity() is called when the runnable runs, so the fragment must
                            // still be attached then.
                            int id = context.getResources().getIdentifier(errorCodeStrId, "string", getActivity().getPackageName());
                            result = getString(id);

                            Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                        } else {
                            result = original;

                            Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty title shows the logo as the text view's background. Any other title clears the
     * background by setting resource 0.
     */
    protected void setMiddleTitle(String title) {
        TextView titleTextView = (TextView) findViewById(R.id.title_bar_middle_tv);

        if (titleTextView != null) {
            titleTextView.setText(title);
            if ("".equals(title)) {
                titleTextView.setBackgroundResource(R.drawable.lanlarex_logo);
            } else {
                titleTextView.setBackgroundResource(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
