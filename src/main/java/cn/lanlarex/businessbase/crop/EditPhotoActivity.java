/*
 * Shows a picked image for cropping and writes the cropped area back as a JPEG. When the activity
 * resumes, it decodes the image named by the intent data, downsampled to fit the GL texture limit,
 * and hands it to EditPhotoView, which draws the crop window. On confirm, the view captures the
 * window pixels inside that frame. The result is written to the EXTRA_OUTPUT uri, the source's
 * rotation is copied onto it, and the activity returns RESULT_OK with that uri. Failures return
 * result code 404 with the Throwable under "error".
 */
package cn.lanlarex.businessbase.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EditPhotoActivity extends MonitoredActivity implements View.OnClickListener {
    EditPhotoView cropView;
    TextView rightView;
    TextView titleView;
    ImageView backImage;
    TextView backSign;
    private CropResult cropResult;
    private Bitmap bitmap;
    private Uri sourceUri;
    private int sampleSize;
    private int rotation;
    private String title;
    private Uri outputUri;
    /**
     * Created with the activity, so it posts to the thread that built the activity; writeOutput
     * uses it to recycle the saved bitmap there.
     */
    private final Handler mainHandler = new Handler();

    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.crop_activity_crop);
        initViews();

    }

    protected void onResume() {
        super.onResume();
        // Decodes only on the first resume, so coming back to this screen keeps the loaded bitmap.
        // setImage still runs every time, and each call replaces the previous crop overlay.
        if (bitmap == null)
            loadImage();
        cropView.setImage(EditPhotoActivity.this, bitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cropResult != null) {
            cropResult.recycle();
        }

        if (bitmap != null) {
            bitmap.recycle();
        }

    }

    @Override
    public void initViews() {
        cropView = (EditPhotoView) findViewById(R.id.crop_image);
        titleView = (TextView) findViewById(R.id.head_title);
        rightView = (TextView) findViewById(R.id.head_right);
        backImage = (ImageView) findViewById(R.id.head_view_back_image);
        backSign = (TextView) findViewById(R.id.head_back_sign);
        findViewById(R.id.head_view_back).setOnClickListener(this);
        findViewById(R.id.head_right_layout).setOnClickListener(this);
        // Crop frame size comes from the extras "max_x" and "max_y", each defaulting to 400 px,
        // e.g. no extras gives a 400x400 frame.
        cropView.setCropWidth(getIntent().getIntExtra("max_x", 400));
        cropView.setCropHtight(getIntent().getIntExtra("max_y", 400));
        backSign.setText(getString(R.string.cancel));
        backSign.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.GONE);
        rightView.setText(getString(R.string.confirm));
        title = getIntent().getStringExtra("title");
        // A missing "title" extra shows an empty header instead of passing null to setText.
        if (title == null) {
            title = "";
        }
        titleView.setText(title);
    }

    private void cropImage() {
        Bitmap cropped = null;
        try {
            cropped = cropView.getBitmap();
        } catch (Exception e) {
            returnError(e);
            finish();
            return;
        }

        saveCrop(cropped);

    }

    private void saveCrop(final Bitmap croppedImage) {
        if (croppedImage != null) {
            final Bitmap b = croppedImage;
            CropUtils.runWithProgress(this, null, getResources().getString(R.string.crop__saving),
                    new Runnable() {
                        public void run() {
                            writeOutput(b);

                        }
                    }, mainHandler);
        } else {
            // A null crop finishes without setting a result here.
            finish();
        }
    }

    private void writeOutput(final Bitmap bitmap) {
        // With no EXTRA_OUTPUT uri, nothing is written and no result is set, but the bitmap is
        // still recycled and the activity finishes.
        if (outputUri != null) {
            OutputStream outputStream = null;
            boolean failed = false;
            try {
                outputStream = getContentResolver().openOutputStream(outputUri);
                // If the resolver returns no stream, nothing is compressed, failed stays false,
                // and RESULT_OK is still returned.
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            } catch (IOException ex) {
                failed = true;
                returnError(ex);
                Logger2.error("Cannot open file: " + outputUri, ex);
            } finally {
                CropUtils.closeQuietly(outputStream);
            }
            // Rotation metadata is copied only after a successful write, so the output reports the
            // same orientation as the source.
            if (!failed) {
                CropUtils.copyRotation(CropUtils.resolveUri(this, getContentResolver(), sourceUri),
                        CropUtils.resolveUri(this, getContentResolver(), outputUri));

                returnOutput(outputUri);
            }
        }
        mainHandler.post(new Runnable() {
            public void run() {
                bitmap.recycle();
            }
        });
        finish();
    }

    private void loadImage() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            outputUri = extras.getParcelable(MediaStore.EXTRA_OUTPUT);
        }
        sourceUri = intent.getData();

        InputStream is = null;
        if (sourceUri != null) {

            // Rotation is read before decoding and passed into CropResult with the decoded bitmap.
            rotation = CropUtils.getRotation(CropUtils.resolveUri(this,
                    getContentResolver(), sourceUri));


            try {

                // The first pass reads only the bounds to choose inSampleSize, and the second
                // opens a fresh stream for the real decode.
                sampleSize = computeSampleSize(sourceUri);
                is = getContentResolver().openInputStream(sourceUri);
                BitmapFactory.Options option = new BitmapFactory.Options();
                option.inSampleSize = sampleSize;
                cropResult = new CropResult(BitmapFactory.decodeStream(is, null, option), rotation);
                bitmap = cropResult.getBitmap();

            } catch (IOException e) {
                Logger2.error("Error reading image: " + e.getMessage(), e);
                returnError(e);
            } catch (OutOfMemoryError e) {
                Logger2.error("OOM reading image: " + e.getMessage(), e);
                returnError(e);
            } finally {
                CropUtils.closeQuietly(is);
            }
        }
    }

    private int computeSampleSize(Uri uri) throws IOException {

        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        InputStream is = null;

        try {
            is = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(is, null, option);
        } finally {
            CropUtils.closeQuietly(is);
        }
        int len = 1;
        final int maxSize = maxBitmapSize();

        // Double the sample size until both sides fit the texture limit
        while ((option.outHeight / len) > maxSize
                || (option.outWidth / len) > maxSize) {
            len = len << 1;
        }
        return len;
    }

    private int maxBitmapSize() {
        int textureLimit = queryMaxTextureSize();
        // A zero reading from the GL query falls back to 2048. Otherwise the limit is capped at
        // 4096, so 8192 becomes 4096 and 2048 stays 2048.
        if (textureLimit == 0) {
            return 2048;
        } else {
            return Math.min(textureLimit, 4096);
        }
    }
    private int queryMaxTextureSize() {
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize[0];
    }

    private void returnOutput(Uri uri) {
        setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, uri));
    }

    private void returnError(Throwable t) {
        // Uses the custom result code 404, with the Throwable put in the "error" extra.
        setResult(404, new Intent().putExtra("error", t));
    }

    @Override
    public void onClick(View v) {
        // The header's right button confirms the crop, and the back area cancels with
        // RESULT_CANCELED.
        if (v.getId() == R.id.head_right_layout) {
            cropImage();
        } else if (v.getId() == R.id.head_view_back) {
            setResult(RESULT_CANCELED);
            finish();
        }

    }
}
