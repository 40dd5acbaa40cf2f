/*
 * Screen contract for BorrowPresenter. It shows the book and city choices, supplies the selected
 * city, workstage and borrow days, and receives a separate success call for borrow, renewal and
 * return.
 */
package com.brarevio.book.view;

import com.brarevio.book.model.BookVo;
import com.brarevio.book.model.MapCityVo;
import com.brarevio.book.model.MapWorkstageVo;

import java.util.ArrayList;

public interface BorrowView {
    void showBook(BookVo book);

    int getBorrowDays();

    void showCity(MapCityVo cityVo);

    MapCityVo getCity();

    MapWorkstageVo getWorkstage();

    void onBorrowSuccess();

    void onTurnbackSuccess();

    void onRenewSuccess();

    void showCityList(ArrayList<MapCityVo> cityVos);
}
