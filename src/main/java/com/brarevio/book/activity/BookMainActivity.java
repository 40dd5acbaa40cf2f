/*
 * Entry screen that routes to the book features, each gated by a login check from the base
 * activity. The ScanView methods are used as click handlers: the layout gets this activity as its
 * presenter. restartScan opens the borrow scan after a camera permission grant, showLoading opens
 * the borrowed list, and hideLoading opens the gift scan. On create, a server call decides whether
 * a record button appears in the header, and that button opens the record scan without a login
 * check.
 */
package com.brarevio.book.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;
import cn.lanlarex.businessbase.utils.permission.PermissionGrantListener;
import cn.lanlarex.urhttp.bean.ErrorBean;

import com.brarevio.book.BookApi;
import com.brarevio.book.R;
import com.brarevio.book.databinding.AbstractBookMainBinding;
import com.brarevio.book.model.ShowPermVo;
import com.brarevio.book.view.ScanView;

public class BookMainActivity extends BaseActivity implements ScanView {

    private AbstractBookMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_main);
        binding.setPresenter(this);
        setHeadTitleRes(R.string.book_main);
        checkPermission();
    }

    private void checkPermission(){
        // The entry-list response decides whether the record button appears; errors are absorbed
        // here and leave the header unchanged.
        requestData(BookApi.getInstance().getEntryList(), ShowPermVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object result) {
                handleShowPerm((ShowPermVo)result);
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                return true;
            }

            public void handleShowPerm(ShowPermVo perm){
                // A null response or one whose show flag is false leaves the header's right view
                // untouched.
                if(perm != null && perm.isShow()){
                    showRecordButton();
                }
            }
        });
    }

    
    private void showRecordButton(){
        // head_right is looked up by id rather than through the binding, so it must exist in the
        // inflated layout or its base header.
        TextView textView = (TextView) findViewById(R.id.head_right);
        textView.setText(R.string.book_record);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecordScan();
            }
        });
    }

    @Override
    public void restartScan(){
        //借书-扫描二维码
        checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                // The camera permission is asked only after login succeeds; on a grant the scan
                // opens in borrow mode (type 0), and a denial does nothing.
                PermissionConstants.requestPermission(BookMainActivity.this, PermissionConstants.CAMERA, new PermissionGrantListener() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(BookMainActivity.this, BookScanActivity.class);
                        intent.putExtra("book_type", 0);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied() {

                    }
                });

            }
        });

    }

    @Override
    public void showLoading(){
        //书籍列表
        checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                // Opens the borrowed-book list, where returns are scanned.
                Intent intent = new Intent(BookMainActivity.this, BookBorrowListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void hideLoading(){
        //赠书
        checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                Intent intent = new Intent(BookMainActivity.this, BookScanActivity.class);
                // Type 2 opens the scanner in gift mode.
                intent.putExtra("book_type", 2);
                startActivity(intent);
            }
        });

    }

    /**
     * Unlike the other entries, this one is started without checkLogin.
     */
    public void openRecordScan(){
        Intent intent = new Intent(BookMainActivity.this, BookScanActivity.class);
        intent.putExtra("book_type", 3);
        startActivity(intent);
    }
}
