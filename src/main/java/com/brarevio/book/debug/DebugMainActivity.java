/*
 * Debug launcher screen for the book module. It shows a username and password form only when no
 * user is logged in, and routes login results back through LoginTools callbacks. Three buttons
 * open the book home, the borrow list and the scanner. The scanner is opened with book_type 2, the
 * key that both presenters read from their own launching intent.
 */
package com.brarevio.book.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.book.R;
import com.brarevio.book.activity.BookBorrowListActivity;
import com.brarevio.book.activity.BookMainActivity;
import com.brarevio.book.activity.BookScanActivity;
import com.galnenia.urworkzkingutils.widget.librunner.LoginTools;

public class DebugMainActivity extends BaseActivity implements LoginTools.LoginResultCallBack {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_debug_main);

        // isLoggedIn comes from BaseActivity. When it is true, the form stays hidden and
        // LoginTools.ucenter is called with this activity as the result callback.
        if (isLoggedIn()) {
            findViewById(R.id.layout_login).setVisibility(View.GONE);

            LoginTools.ucenter(DebugMainActivity.this, this);
        } else {
            findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(DebugMainActivity.this, BookMainActivity.class);
                startActivity(in);
            }
        });

        findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(DebugMainActivity.this, BookBorrowListActivity.class);
                startActivity(in);
            }
        });

        findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(DebugMainActivity.this, BookScanActivity.class);
                // BorrowPresenter maps book_type 2 to renewBook, and RecordPresenter maps it to
                // addBook.
                in.putExtra("book_type", 2);
                startActivity(in);
            }
        });
    }

    /**
     * The fields are sent as typed, with no trimming or empty check. Because this activity is
     * passed as the callback, the outcome arrives in onLoginSuccess or onLoginFail.
     */
    void login() {
        String username = ((EditText) findViewById(R.id.username)).getText().toString();
        String password = ((EditText) findViewById(R.id.password)).getText().toString();
        LoginTools.login(this, username, password, this);
    }

    @Override
    public void onLoginSuccess() {
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        findViewById(R.id.layout_login).setVisibility(View.GONE);
    }

    @Override
    public void onLoginFail() {
        // Shows the form again so the user can retry, including after the automatic ucenter call
        // made in onCreate.
        findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
    }
}
