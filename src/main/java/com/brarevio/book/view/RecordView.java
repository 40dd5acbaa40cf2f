/*
 * Screen contract for RecordPresenter. It supplies the form fields and the city and workstage
 * choices, and receives onBorrowAdded after a donate request or onTurnbackAdded after an enter
 * request.
 */
package com.brarevio.book.view;

import com.brarevio.book.model.MapCityVo;
import com.brarevio.book.model.MapWorkstageVo;

import java.util.ArrayList;

public interface RecordView {
    String getImagePath();

    String getIsbn();

    String getBookName();

    String getAuthor();

    int getBorrowType();

    MapCityVo getCity();

    void showCity(MapCityVo cityVo);

    MapWorkstageVo getWorkstage();

    void onAddSuccess();

    void onBorrowAdded();

    void onTurnbackAdded();

    void showCityList(ArrayList<MapCityVo> cityVos);
}
