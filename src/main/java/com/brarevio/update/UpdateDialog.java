/*
 * Shows an update prompt built from a VersionInfo and drives one ApkInstaller through download and
 * install. showUpdate inflates the layout, fills the title and HTML body, sets cancelability from
 * allowLater, sizes the window and shows the dialog. The now button acts on installState: in state
 * 0 it starts the installer's update path, in state 2 it installs the downloaded APK. The
 * installer reports back through the InstallListener methods, which swap between the button row
 * and the progress view and, on success, move to state 2; these callbacks use views that exist
 * only after showUpdate has run.
 */
package com.brarevio.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarevio.update.span.SpanUtils;
import com.brarevio.update.span.UrlSpanConverter;
import com.brarevio.update.span.YourCustomClickableSpan;
import com.galnenia.urworkzkingutils.utils.PhoneZutil;
import com.galnenia.urworkzkingutils.widget.seekbar.SignSeekBar;

/**
 * Dialog that shows the update info, downloads the APK through
 * {@link ApkInstaller} and then offers to install it.
 */
public class UpdateDialog extends Dialog implements ApkInstaller.InstallListener {

    /**
     * Created in the constructor with this dialog as listener; UpdateManager reaches it through
     * getInstaller to pass the settings-return flag.
     */
    private ApkInstaller installer;
    private Window window = null;
    private TextView titleView, contentView, nowButton, laterButton;
    private View updateButtons, loadingView;
    private SignSeekBar progressBar;
    private Context context;
    /**
     * Stays 0 while downloading, when the buttons are hidden; onError leaves it at 0 so pressing
     * now again retries.
     */
    private int installState = 0;  // 0 = idle, 2 = ready to install
    /**
     * When false the back key cannot dismiss the dialog and the later button is hidden.
     */
    private boolean allowLater;

    public UpdateDialog(Context context, boolean allowLater) {
        super(context);
        this.context = context;
        this.allowLater = allowLater;
        this.installer = new ApkInstaller(context);
        this.installer.setListener(this);
    }

    public void showUpdate(String fileName, VersionInfo info) {
        // Must run before any installer callback, since those callbacks use the views found here.
        setupViews(fileName, info);
    }

    private void setupViews(String fileName, VersionInfo info) {
        setContentView(R.layout.dialog_update_main);
        titleView = findViewById(R.id.up_tittle);
        contentView = findViewById(R.id.up_content);
        nowButton = findViewById(R.id.up_now);
        laterButton = findViewById(R.id.up_later);
        progressBar = findViewById(R.id.progressBar);
        updateButtons = findViewById(R.id.update_button_layout);
        loadingView = findViewById(R.id.update_loading_layout);

        progressBar.setUnit(context.getString(R.string.update_loading));
        // Sign width is 100 when PhoneZutil.isChinese() returns true and 200 otherwise.
        if (PhoneZutil.isChinese()) {
            progressBar.getConfigBuilder().signWidth(100).build();
        } else {
            progressBar.getConfigBuilder().signWidth(200).build();
        }

        // Passes the name to the installer before the now button can start a download with it.
        setFileName(fileName);

        titleView.setText(info.getUpdateTittle());

        // Newlines are stripped before HTML parsing, so line breaks must come from tags; each
        // URLSpan is swapped through UrlSpanConverter for a span that calls onLinkClick below.
        Spannable spans = SpanUtils.replaceSpans(
                Html.fromHtml(info.getUpdateContext().replaceAll("\n", "")),
                URLSpan.class,
                new UrlSpanConverter(),
                new YourCustomClickableSpan.ClickListener() {
                    @Override
                    public void onLinkClick(String link) {
                        if (!(link.startsWith("http://") || link.startsWith("https://"))) {
                            link = "http://" + link;
                        }
                        Uri url = Uri.parse(link);
                        Intent intent = new Intent(Intent.ACTION_VIEW, url);
                        context.startActivity(intent);
                    }
                });

        contentView.setText(spans);
        // Without LinkMovementMethod the TextView would not deliver taps to the clickable spans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        // Outside taps never close the dialog; back does only when allowLater is true.
        setCanceledOnTouchOutside(false);
        setCancelable(allowLater);
        laterButton.setVisibility(allowLater ? View.VISIBLE : View.GONE);

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        nowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other state does nothing; only 0 and 2 are ever assigned.
                if (installState == 0) {
                    startDownload();
                } else if (installState == 2) {
                    installNow();
                }
            }
        });

        // Done after setContentView and before show, so the sized window is what appears.
        applyWindowHeight(info.getWindowHeightType());

        show();
    }

    /**
     * Size the window per {@code windowHeightType}:
     *   1 = 1/3 screen
     *   3 = 2/3 screen
     *   otherwise = WRAP_CONTENT
     */
    private void applyWindowHeight(int windowHeightType) {
        window = getWindow();
        // The transparent window background lets the layout's own background show.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        switch (windowHeightType){
            case 1:
                // Multiplies before dividing, so a 1920-pixel screen gives 640 for type 1 and 1280
                // for type 3; other values, including 0 and 2, wrap content.
                layoutParams.height = getScreenHeight() * 1 / 3;
                break;
            case 3:
                layoutParams.height = getScreenHeight() * 2 / 3;
                break;
            default:
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
        }
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    public ApkInstaller getInstaller() {
        return installer;
    }

    public void setFileName(String fileName) {
        installer.setFileName(fileName);
    }

    public void installNow() {
        installer.installDownloaded();
    }

    protected void startDownload() {
        installer.startUpdate();
    }

    private int getScreenHeight() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Uses the default display's full height in pixels.
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    // ===== ApkInstaller.InstallListener =====

    @Override
    public void onLoading() {
        // Hiding the buttons during download stops the now button from starting a second download.
        updateButtons.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(int percent) {
        progressBar.setProgress(percent);
    }

    @Override
    public void onReady(String apkPath) {
        // Switching to 2 makes the next now press install instead of download; the buttons are
        // relabelled for that step.
        installState = 2;
        updateButtons.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        laterButton.setText(R.string.install_later);
        nowButton.setText(R.string.install_now);
    }

    @Override
    public void onError() {
        // State stays 0, so the restored now button starts the update path again.
        updateButtons.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }
}
