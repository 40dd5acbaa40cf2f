/*
 * A form for entering a book by hand, either as a gift (type 2, the default) or as a plain record.
 * The scanned code from the intent fills the ISBN field. onCreate first has the presenter load
 * cities, and only then does initView bind the view, presenter and type. City and workstage
 * pickers work as on the book info screen. After onAddSuccess, a storage permission request leads
 * to an image pick with code 535. onActivityResult hands the result to a helper together with the
 * handler, and the handler's 535 case stores the returned string, draws it as a bitmap and exposes
 * it through getImagePath. That bitmap is recycled in onDestroy.
 */
package com.brarevio.book.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.router.PermissionHelper;
import cn.lanlarex.businessbase.utils.ActivityResultHelper;
import cn.lanlarex.businessbase.widget.wheel.SingleWheelDialog;
import cn.lanlarex.www.sdk.image.AvatarBitmapLoader;
import cn.lanlarex.www.utils.BitmapUtil;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.book.R;
import com.brarevio.book.databinding.ActivityBookRecordBinding;
import com.brarevio.book.model.MapCityVo;
import com.brarevio.book.model.MapWorkstageVo;
import com.brarevio.book.presenter.RecordPresenter;
import com.brarevio.book.view.RecordView;
import com.brarevio.book.widget.ActionDialog;

import java.util.ArrayList;

public class BookRecordActivity extends BaseActivity implements RecordView {

    private ActivityBookRecordBinding binding;

    private RecordPresenter presenter;

    private SingleWheelDialog cityPicker;

    private SingleWheelDialog workstagePicker;

    /**
     * Set by the picker dialogs or by showCity; null until then, so the getters fall back to the
     * presenter.
     */
    private MapCityVo city;

    private MapWorkstageVo workstage;

    /**
     * Set only by the handler's 535 message and returned by getImagePath; the intent's book_code
     * goes into the ISBN field instead.
     */
    private String bookCode;

    /**
     * Kept so onDestroy can recycle the bitmap that the image view shows.
     */
    private Bitmap qrBitmap;

    public static void start(Activity activity, String bookCode, int type){
        Intent intent = new Intent(activity, BookRecordActivity.class);
        intent.putExtra("book_code", bookCode);
        intent.putExtra("book_type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_record);
        presenter = new RecordPresenter(this, this);
        // initView waits for the city load, so until the callback runs the binding has no view,
        // presenter or book type.
        presenter.loadCities(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    private void initView() {
        // A missing extra defaults to 2, the gift title; any other value shows the hand-record
        // title.
        int bookType = getIntent().getIntExtra("book_type", 2);
        setHeadTitleRes(bookType == 2 ? R.string.book_main_give : R.string.book_record_hand);
        // This local shadows the bookCode field, which stays null here; it only fills the ISBN
        // text.
        String bookCode = getIntent().getStringExtra("book_code");
        binding.isbn.setText(bookCode);
        binding.setView(this);
        binding.setBookType(bookType);
        binding.setPresenter(presenter);
    }

    private void showQrCode(String bookCode){
        if(TextUtils.isEmpty(bookCode)){
            return;
        }
        // The size is given in dp converted to pixels, 112 by 80 dp, so it scales with screen
        // density; a null result leaves the image view hidden.
        Bitmap bitmap = AvatarBitmapLoader.loadBitmap(bookCode, DensityUtil.dip2px(this, 112), DensityUtil.dip2px(this, 80), true);
        if(bitmap == null){
            return;
        }
        // Corner radius is 0.5 dp in pixels; the rounded copy is what gets shown and later
        // recycled.
        this.qrBitmap = BitmapUtil.createRoundConerImage(bitmap, DensityUtil.dip2px(this, 0.5f));
        if(qrBitmap!=null) {
            binding.qrImage.setVisibility(View.VISIBLE);
            binding.qrImage.setImageBitmap(qrBitmap);
        }
    }

    @Override
    public void showCityList(final ArrayList<MapCityVo> cities) {
        if (cities == null || cities.isEmpty()) {
            return;
        }
        // Built once, so later calls show the same items and a listener bound to the first list.
        if (cityPicker == null) {
            cityPicker = new SingleWheelDialog(this);
            cityPicker.setTitle(R.string.book_info_city_select);
            cityPicker.setItems(getCityNames(cities));
            cityPicker.setListener(new SingleWheelDialog.OnWheelConfirmListener() {
                @Override
                public void onConfirm(int position, String item) {
                    city = cities.get(position);
                    // A new city resets the workstage to its first entry, or null, keeping the two
                    // fields consistent.
                    workstage = city.getWorkstages() != null && !city.getWorkstages().isEmpty()?city.getWorkstages().get(0):null;
                    binding.city.setText(city.getName());
                    binding.workstage.setText(workstage!=null?workstage.getStageName():null);
                    cityPicker.dismiss();
                }
            });
        }
        cityPicker.show();
    }

    @Override
    public void showCity(MapCityVo mapCityVo) {
        // Stored even when the city has no workstages, in which case no dialog opens.
        this.city = mapCityVo;
        final ArrayList<MapWorkstageVo> workstages = mapCityVo.getWorkstages();
        if (workstages == null || workstages.isEmpty()) {
            return;
        }
        if (workstagePicker == null) {
            workstagePicker = new SingleWheelDialog(this);
            workstagePicker.setTitle(R.string.book_info_workstage_select);
        }
        // Items and listener are reset on every call so the dialog tracks the current city's
        // workstages.
        workstagePicker.setItems(getWorkstageNames(workstages));
        workstagePicker.setListener(new SingleWheelDialog.OnWheelConfirmListener() {
            @Override
            public void onConfirm(int position, String item) {
                workstage = workstages.get(position);
                binding.workstage.setText(workstage.getStageName());
                workstagePicker.dismiss();
            }
        });
        workstagePicker.show();
    }

    /**
     * Returns null for an empty list; callers have already returned in that case.
     */
    private ArrayList<String> getCityNames(ArrayList<MapCityVo> cities) {
        if (cities == null || cities.size() == 0) {
            return null;
        }
        ArrayList<String> names = new ArrayList<>();
        for (MapCityVo city : cities) {
            names.add(city.getName());
        }
        return names;
    }

    private ArrayList<String> getWorkstageNames(ArrayList<MapWorkstageVo> workstages) {
        if (workstages == null || workstages.size() == 0) {
            return null;
        }
        ArrayList<String> names = new ArrayList<>();
        for (MapWorkstageVo workstage : workstages) {
            names.add(workstage.getStageName());
        }
        return names;
    }

    /**
     * Null until an image pick has been delivered through the handler.
     */
    @Override
    public String getImagePath(){
        return bookCode;
    }

    @Override
    public String getIsbn(){
        return binding.isbn.getText().toString().trim();
    }

    @Override
    public String getBookName(){
        return binding.bookName.getText().toString().trim();
    }

    @Override
    public String getAuthor(){
        return binding.author.getText().toString().trim();
    }

    @Override
    public int getBorrowType(){
        return binding.borrowType.getNumber();
    }

    @Override
    public MapCityVo getCity(){
        // Empty text means no city; text with a null field means a preset value that the presenter
        // resolves.
        if(binding.city.getText().length() == 0){
            return null;
        }
        return city!=null?city:presenter.findSelectedCity();
    }

    @Override
    public MapWorkstageVo getWorkstage(){
        if(binding.workstage.getText().length() == 0){
            return null;
        }
        return workstage!=null?workstage:presenter.findSelectedWorkstage();
    }

    @Override
    public void onAddSuccess() {
        // The grant results are not read; the image picker is started with request 535 whatever
        // the user chose.
        PermissionHelper.getInstance().requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionResult(int requestCode, String[] permissionArr, int[] grantResultArr) {
                ActivityResultHelper.startImagePick(BookRecordActivity.this, 535, false);
            }
        });
    }

    /**
     * After a gift the user can go back or scan another gift (type 2); both paths finish this
     * screen.
     */
    @Override
    public void onBorrowAdded() {
        ToastUtil.show(this, R.string.book_give_success);
        ActionDialog actionDialog = new ActionDialog(this);
        actionDialog.setTitle(R.string.book_give_success);
        actionDialog.setMessage(R.string.book_give_tip);
        actionDialog.setLeftButton(R.string.book_give_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionDialog.setRightButton(R.string.book_give_again, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BookRecordActivity.this, BookScanActivity.class);
                intent.putExtra("book_type", 2);
                startActivity(intent);
                finish();
            }
        });
        actionDialog.show();
    }

    /**
     * Same as onBorrowAdded, but the rescan uses type 3.
     */
    @Override
    public void onTurnbackAdded() {
        ToastUtil.show(this, R.string.book_record_success);
        ActionDialog actionDialog = new ActionDialog(this);
        actionDialog.setTitle(R.string.book_record_success);
        actionDialog.setMessage(R.string.book_record_tip);
        actionDialog.setLeftButton(R.string.book_give_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionDialog.setRightButton(R.string.book_record_again, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BookRecordActivity.this, BookScanActivity.class);
                intent.putExtra("book_type", 3);
                startActivity(intent);
                finish();
            }
        });
        actionDialog.show();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds this activity, so
     * showQrCode runs there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 535 matches the request code passed to startImagePick in onAddSuccess, and
                // msg.obj is expected to be the picked path as a String.
                case 535:
                    bookCode = (String) msg.obj;
                    showQrCode(bookCode);
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper gets the handler so a picked result can reach the 535 case above.
        ActivityResultHelper.handleActivityResult(requestCode, resultCode, data, this, handler);
    }

    @Override
    protected void onDestroy() {
        // Recycled before super.onDestroy, once nothing will draw it again.
        if(qrBitmap!=null){
            qrBitmap.recycle();
        }
        super.onDestroy();
    }
}
