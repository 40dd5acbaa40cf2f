// Stand-in for the IM SDK in package io.rong; not the real SDK, only the members this project uses.
// No IM server is reached.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

/** A fragment configured by a URI (conversation type, target id, list options). */
public class UriFragment extends Fragment {

    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /** A child of the view by id, or null when the view is null. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(View view, int id) {
        return view == null ? null : (T) view.findViewById(id);
    }
}
