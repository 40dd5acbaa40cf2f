/*
 * Runs a camera scan screen for library books, where the Intent's "book_type" extra picks what a
 * successful scan leads to. ZXingView decodes a code and calls back into onScanQRCodeSuccess. For
 * a return (type 1) the code fetches the matching borrowed books and asks the user to confirm;
 * every other type looks up one book by ISBN and opens its detail screen. Failed lookups call
 * delayRestartScan, which posts to a main-thread Handler that resumes spotting. The camera starts
 * in onStart and stops in onStop. dialogBuilder keeps at most one permission dialog on screen.
 */
package com.brarevio.book.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.book.BookApi;
import com.brarevio.book.R;
import com.brarevio.book.model.BookVo;
import com.brarevio.book.widget.ActionDialog;
import com.brarevio.book.widget.ReturnBookDialog;
import com.brarevio.book.widget.TipDialog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 扫描二维码
 */
public class BookScanActivity extends BaseActivity implements QRCodeView.Delegate{

				private static final String TAG = BookScanActivity.class.getSimpleName();

				private ZXingView zxingView;

				/**
				 * Non-null only while the permission dialog is showing, so a repeated camera error
				 * does not stack a second dialog; each button clears it.
				 */
				private AlertDialog.Builder dialogBuilder;

				// "book_type" extra: 0 borrow, 1 return, 2 give, 3 record
				private int bookType;

				@Override
				public void onCreate(Bundle savedInstanceState) {
								super.onCreate(savedInstanceState);
								setContentView(R.layout.activity_book_scan);
								// On KitKat and later the status bar becomes translucent, so the
								// camera preview can reach the top of the screen.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
												getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
								}
								zxingView = (ZXingView) findViewById(R.id.zxingview);

								RelativeLayout headView = (RelativeLayout) findViewById(R.id.head_bg);
								ImageView headBack = (ImageView) findViewById(R.id.head_view_back_image);
								TextView headTitle = (TextView) findViewById(R.id.head_title);
								// Colour 0 is fully transparent, so the header shows the preview
								// behind it, with a white arrow and an opaque white title on top.
								headView.setBackgroundColor(0);
								headBack.setImageResource(R.drawable.base_arrow_left_white);
								headTitle.setTextColor(0xFFFFFFFF);

								zxingView.setDelegate(this);

								// A missing extra falls back to 0, the borrow flow.
								bookType = getIntent().getIntExtra("book_type", 0);
								setTitleByType();
				}

				/**
				 * A bookType outside 0 to 3 matches no case and leaves the header title unset.
				 */
				protected void setTitleByType() {
								switch (bookType) {
												case 0:
																setHeadTitleRes(R.string.book_scan_borrow);
																break;
												case 1:
																setHeadTitleRes(R.string.book_scan_returnback);
																break;
												case 2:
																setHeadTitleRes(R.string.book_scan_give);
																break;
												case 3:
																setHeadTitleRes(R.string.book_record);
																break;
								}
				}

				@Override
				protected void onStart() {
								super.onStart();
								zxingView.startCamera();
								// Spotting starts only after the camera has started, since it
								// decodes frames from the running preview.
								zxingView.startSpotAndShowRect();
				}

				@Override
				protected void onStop() {
								// The camera is released before super.onStop(), so it is free
								// whenever the activity is not visible.
								zxingView.stopCamera();
								super.onStop();
				}

				@Override
				protected void onDestroy() {
								zxingView.onDestroy();
								super.onDestroy();
				}

				private void vibrate() {
								Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);// 定义震动服务
								// Vibrates for 200 ms as feedback for a decoded code.
								vibrator.vibrate(200);// 设置震动周期
				}

				/**
				 * Return flow: the scanned code fetches the borrowed copies that match it, parsed
				 * as a list of BookVo.
				 */
				private void findBooksByCode(final String code) {

								requestData(BookApi.getInstance().getRestoreList(code), new TypeToken<ArrayList<BookVo>>(){}.getType(), new ResponseCallback() {
												@Override
												public void onResponse(Object result) {
																handleBooks((ArrayList<BookVo>) result);
												}

												private void handleBooks(ArrayList<BookVo> result) {
																// A null or empty list means nothing to return, so a
																// toast is shown and scanning resumes 100 ms later.
																if (result == null || result.isEmpty()) {
																				ToastUtil.show(BookScanActivity.this, R.string.book_turnback_empty);
																				delayRestartScan(100);
																				return;
																}
																// A single match goes straight to confirmation; two
																// or more let the user pick one first.
																if (result.size() == 1) {
																				showReturnConfirmDialog(result.get(0));
																} else {
																				showBookChooser(result);
																}
												}

												@Override
												public boolean onErrorr(ErrorBean e) {
																// Scanning resumes before the base error handling
																// runs, so the user can try another code.
																delayRestartScan(100);
																return super.onErrorr(e);
												}

								});
				}

				/**
				 * Lookup of one book by ISBN, used for every type except return.
				 */
				private void findBookByCode(final String code) {

								requestData(BookApi.getInstance().getBookByIsbn(code), BookVo.class, new ResponseCallback() {
												@Override
												public void onResponse(Object result) {
																handleBook((BookVo) result);
												}

												private void handleBook(BookVo book) {
																handleBookResult(book);
												}


												@Override
												public boolean onErrorr(ErrorBean e) {
																// Code -100 in the give or record flow (types 2, 3)
																// opens the unknown-book dialog and returns true
																// without calling the base handler. In every other
																// case scanning resumes after 100 ms and the base
																// handler deals with the error.
																switch (e.getCode()) {
																				// -100: the scanned book is unknown
																				case -100:
																								switch (bookType) {
																												case 2:
																												case 3:
																																showUnknownBookDialog(code);
																																return true;
																												default:
																																delayRestartScan(100);
																																return super.onErrorr(e);
																								}
																				default:
																								delayRestartScan(100);
																								return super.onErrorr(e);
																}
												}
								});
				}


				/**
				 * Types 0, 2 and 3 open BookInfoActivity with the current type and close the
				 * scanner; type 1 asks for return confirmation.
				 */
				private void handleBookResult(BookVo book) {
								switch (bookType) {
												case 2:
												case 3:
																BookInfoActivity.start(this, book, bookType);
																finish();
																break;
												case 1:
																showReturnConfirmDialog(book);
																break;
												case 0:
																BookInfoActivity.start(this, book, bookType);
																finish();
																break;
								}

				}


				private void showReturnConfirmDialog(final BookVo book) {
								final ActionDialog dialog = new ActionDialog(this);
								dialog.setTitle(R.string.book_turnback_ensure);
								dialog.setMessage(R.string.book_turnback_tip);
								// Declining does not resume scanning; it closes the scan screen.
								dialog.setLeftButton(R.string.book_turnback_no, new View.OnClickListener() {
												@Override
												public void onClick(View v) {
																finish();
												}
								});
								// The request starts before the dialog is dismissed; the result
								// arrives later in returnBook's callback.
								dialog.setRightButton(R.string.book_turnback_yes, new View.OnClickListener() {
												@Override
												public void onClick(View v) {
																returnBook(book);
																dialog.dismiss();
												}
								});
								dialog.show();
				}

				private void showBookChooser(final ArrayList<BookVo> books) {
								final ReturnBookDialog chooser = new ReturnBookDialog(this);
								chooser.setLeftButtonListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
																finish();
												}
								});
								chooser.setRightButtonListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
																// The position the user picked is used as an index
																// into the same list passed to setBooks.
																int position = chooser.getSelectedPosition();
																showReturnConfirmDialog(books.get(position));
																chooser.dismiss();
												}
								});
								chooser.setBooks(books);
				}

				/**
				 * The request carries both the ISBN-13 and the id of the chosen copy.
				 */
				private void returnBook(final BookVo book) {
								requestData(BookApi.getInstance().restoreBook(book.getIsbn13(), book.getId()), String.class, new ResponseCallback() {
												@Override
												public void onResponse(Object result) {
																handleReturn((String) result);
												}

												private void handleReturn(String result) {
																ToastUtil.show(BookScanActivity.this, R.string.book_turnback_success);
																// RESULT_OK lets the calling screen know a book was
																// returned before this activity closes.
																setResult(RESULT_OK);
																finish();
												}

												@Override
												public boolean onErrorr(ErrorBean e) {
																delayRestartScan(100);
																return super.onErrorr(e);
												}
								});
				}

				private void showUnknownBookDialog(final String code) {
								final TipDialog dialog = new TipDialog(this);
								dialog.setTitle(R.string.book_scan_unknown);
								dialog.setLeftButton(R.string.back, new View.OnClickListener() {
												@Override
												public void onClick(View v) {
																finish();
												}
								});
								dialog.setRightButton(R.string.book_record_hand, new View.OnClickListener() {
												@Override
												public void onClick(View v) {
																// Hands the unrecognised code to manual entry with
																// the current type, then closes the scanner.
																BookRecordActivity.start(BookScanActivity.this, code, bookType);
																finish();
												}
								});
								dialog.show();
				}

				/**
				 * A true flag appends the dark-scene tip to the scan box text; the contains check
				 * stops it being added twice. A false flag cuts the text from the tip's first
				 * index to the end. For example, "Align code" becomes "Align code" plus the tip,
				 * then returns to "Align code".
				 */
				@Override
				public void onCameraAmbientBrightnessChanged(boolean b) {
								String tipText = zxingView.getScanBoxView().getTipText();
								String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
								if (b) {
												if (!tipText.contains(ambientBrightnessTip)) {
																zxingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
												}
								} else {
												if (tipText.contains(ambientBrightnessTip)) {
																tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
																zxingView.getScanBoxView().setTipText(tipText);
												}
								}
				}

				@Override
				public void onScanQRCodeOpenCameraError() {
								showPermissionDialog();
				}



				/**
				 * Both buttons dismiss the dialog and clear dialogBuilder. The second one also
				 * opens the system Settings screen.
				 */
				protected void showPermissionDialog() {

								if (dialogBuilder != null) {
												return;
								}

								dialogBuilder = new AlertDialog.Builder(this);

								dialogBuilder.setTitle(getString(R.string.prompt));
								dialogBuilder.setMessage(getString(R.string.scan_set_permission_message));
								dialogBuilder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
																dialog.dismiss();
																dialogBuilder = null;
												}
								}).setNegativeButton(getString(R.string.scan_set_permission), new DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog, int which) {
																dialog.dismiss();
																dialogBuilder = null;
																Intent intent = new Intent(Settings.ACTION_SETTINGS);
																startActivity(intent);
												}
								}).create();
								// Not cancelable, so the dialog closes only through a button, and
								// each button resets the guard field.
								dialogBuilder.setCancelable(false);
								dialogBuilder.show();
				}

				@Override
				public void onScanQRCodeSuccess(String s) {
								// The phone vibrates before the result is checked, so an empty
								// decode also vibrates.
								vibrate();

								if (s == null || TextUtils.isEmpty(s)) {
												LogUtils.e("Scan handleDecode result is null");
												ToastUtil.show(this, "Scan failed!");
												return;
								}

								LogUtils.d("result : " + s);

								// Type 1 may match several borrowed copies, so it uses the list
								// lookup; every other type uses the single-book lookup.
								if (bookType == 1) {
												findBooksByCode(s);
												return;
								}
								findBookByCode(s);

				}

				/**
				 * Created while the activity is being constructed, so it is bound to the main
				 * looper. It ignores msg.what and resumes spotting whenever a message arrives.
				 */
				private Handler handler = new Handler() {
								@Override
								public void handleMessage(Message msg) {
												super.handleMessage(msg);
												if (null != zxingView) {
																zxingView.startSpot();
												}
								}
				};

				/**
				 * Posts what=1 after the given number of milliseconds; every caller in this class
				 * passes 100.
				 */
				public void delayRestartScan(long time) {
								if (null == handler) {
												return;
								}
								handler.sendEmptyMessageDelayed(1, time);
				}
}
