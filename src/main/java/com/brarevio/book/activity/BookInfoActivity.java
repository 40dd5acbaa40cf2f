/*
 * Shows one book for a borrow, gift or record step and collects the city, workstage and day count
 * that the step needs. The book_type extra picks the header title, and the layout receives it as
 * its number. A BorrowPresenter built with this activity as its view drives the screen through the
 * BorrowView callbacks. The city and workstage pickers write into fields that the getters read
 * back, falling back to the presenter when the fields are unset. The success callbacks either
 * finish or offer to scan another book.
 */
package com.brarevio.book.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.widget.wheel.SingleWheelDialog;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.book.R;
import com.brarevio.book.databinding.AbstractBookInfoBinding;
import com.brarevio.book.model.BookVo;
import com.brarevio.book.model.MapCityVo;
import com.brarevio.book.model.MapWorkstageVo;
import com.brarevio.book.presenter.BorrowPresenter;
import com.brarevio.book.view.BorrowView;
import com.brarevio.book.widget.ActionDialog;

import java.util.ArrayList;

public class BookInfoActivity extends BaseActivity implements BorrowView {

    /**
     * Holds the selection picked in the dialogs; both stay null until a picker confirms, and the
     * getters then ask the presenter instead.
     */
    private AbstractBookInfoBinding binding;
    private BorrowPresenter presenter;
    private SingleWheelDialog cityPicker;
    private SingleWheelDialog workstagePicker;
    private MapCityVo city;
    private MapWorkstageVo workstage;

    /**
     * Call sites pass BookVo as an extra, so it must be a type Intent.putExtra accepts; book_type
     * then sets the title and layout mode in showBook.
     */
    public static void start(Activity activity, BookVo bookVo, int bookType){
        Intent intent = new Intent(activity, BookInfoActivity.class);
        intent.putExtra("BookVo", bookVo);
        intent.putExtra("book_type", bookType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_info);
        presenter = new BorrowPresenter(this, this);
        // The binding has no presenter, view or book yet; showBook supplies all three when the
        // presenter calls it.
        presenter.start();
    }

    @Override
    public void showBook(BookVo bookVo) {
        // Type 0 gives the borrow title and type 2 the gift title; any other value, for example 1
        // or 3, falls to book_record.
        int bookType = getIntent().getIntExtra("book_type", 0);
        setHeadTitleRes(bookType == 0 ? R.string.book_borrow_ensure :
                (bookType == 2 ? R.string.book_give_ensure : R.string.book_record));
        binding.setPresenter(presenter);
        binding.setView(this);
        binding.setNumber(bookType);
        binding.setBook(bookVo);
    }

    @Override
    public void showCityList(final ArrayList<MapCityVo> cities) {
        if(cities == null || cities.isEmpty()){
            return;
        }
        // The dialog is built once, so its items and listener keep the cities list from the first
        // call; later calls only show it again.
        if(cityPicker == null){
            cityPicker = new SingleWheelDialog(this);
            cityPicker.setTitle(R.string.book_info_city_select);
            cityPicker.setItems(getCityNames(cities));
            cityPicker.setListener(new SingleWheelDialog.OnWheelConfirmListener() {
                @Override
                public void onConfirm(int position, String item) {
                    city = cities.get(position);
                    // Picking a city resets the workstage to that city's first one, or null when
                    // it has none, so the pair never mixes two cities.
                    workstage = city.getWorkstages()!=null && !city.getWorkstages().isEmpty()?city.getWorkstages().get(0):null;
                    binding.cityName.setText(city.getName());
                    binding.workstageName.setText(workstage!=null?workstage.getStageName():null);
                    cityPicker.dismiss();
                }
            });
        }
        cityPicker.show();
    }

    @Override
    public void showCity(MapCityVo mapCityVo) {
        // The city is stored even when it has no workstages; in that case no dialog opens and the
        // workstage field is left as it was.
        this.city = mapCityVo;
        final ArrayList<MapWorkstageVo> workstages = mapCityVo.getWorkstages();
        if(workstages == null || workstages.isEmpty()){
            return;
        }
        if(workstagePicker == null){
            workstagePicker = new SingleWheelDialog(this);
            workstagePicker.setTitle(R.string.book_info_workstage_select);
        }
        // Unlike the city picker, items and listener are reset on every call, so the dialog always
        // follows the city just passed in.
        workstagePicker.setItems(getWorkstageNames(workstages));
        workstagePicker.setListener(new SingleWheelDialog.OnWheelConfirmListener() {
            @Override
            public void onConfirm(int position, String item) {
                workstage = workstages.get(position);
                binding.workstageName.setText(workstage.getStageName());
                workstagePicker.dismiss();
            }
        });
        workstagePicker.show();
    }

    /**
     * Returns null for an empty list, but both callers return before reaching it in that case.
     */
    private ArrayList<String> getCityNames(ArrayList<MapCityVo> cities) {
        if(cities == null || cities.size()==0){
            return null;
        }
        ArrayList<String> names = new ArrayList<>();
        for (MapCityVo city : cities) {
            names.add(city.getName());
        }
        return names;
    }

    private ArrayList<String> getWorkstageNames(ArrayList<MapWorkstageVo> workstages) {
        if(workstages == null || workstages.size()==0){
            return null;
        }
        ArrayList<String> names = new ArrayList<>();
        for (MapWorkstageVo workstage : workstages) {
            names.add(workstage.getStageName());
        }
        return names;
    }

    @Override
    public MapCityVo getCity(){
        // Empty text means no city, even if the field still holds one; filled text with a null
        // field asks the presenter for the preselected city.
        if(binding.cityName.getText().length() == 0){
            return null;
        }
        return city!=null?city:presenter.findSelectedCity();
    }

    @Override
    public MapWorkstageVo getWorkstage(){
        // Same rule as getCity: the visible text decides whether a workstage counts as chosen.
        if(binding.workstageName.getText().length() == 0){
            return null;
        }
        return workstage!=null?workstage:presenter.findSelectedWorkstage();
    }

    @Override
    public int getBorrowDays(){
        return binding.numberPicker.getNumber();
    }

    /**
     * Borrow success just closes the screen after the toast.
     */
    @Override
    public void onBorrowSuccess() {
        ToastUtil.show(this, R.string.book_borrow_success);
        finish();
    }

    /**
     * After a gift the dialog either closes the screen or opens a fresh gift scan (type 2); both
     * buttons finish this activity.
     */
    @Override
    public void onRenewSuccess() {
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
                Intent intent = new Intent(BookInfoActivity.this, BookScanActivity.class);
                intent.putExtra("book_type", 2);
                startActivity(intent);
                finish();
            }
        });
        actionDialog.show();
    }

    /**
     * Mirrors onRenewSuccess for the record flow, reopening the scanner with type 3.
     */
    @Override
    public void onTurnbackSuccess() {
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
                Intent intent = new Intent(BookInfoActivity.this, BookScanActivity.class);
                intent.putExtra("book_type", 3);
                startActivity(intent);
                finish();
            }
        });
        actionDialog.show();
    }
}
