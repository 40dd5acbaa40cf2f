/*
 * Screen side of the booking flow: it shows a book, a city list or one city, returns the chosen
 * city and workstage, and hears which booking succeeded.
 */
package com.brarevio.book.callback;

import com.brarevio.book.model.BookVo;
import com.brarevio.book.model.MapCityVo;
import com.brarevio.book.model.MapWorkstageVo;

import java.util.ArrayList;

public interface BookView {
    void showBook(BookVo book);

    void showCities(ArrayList<MapCityVo> cities);

    void showCity(MapCityVo city);
    MapCityVo getCity();
    MapWorkstageVo getWorkstage();

    void onPrimaryBooked();

    void onSecondaryBooked();

}
