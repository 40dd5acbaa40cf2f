/*
 * Drives the booking screen. It takes the book from the launching intent or fetches it by code. It
 * loads the city and workstage list once and caches it. It then submits the chosen city and
 * workstage either as a borrow or, with a trailing flag of 1, as a donation. Each network call
 * goes through the activity's request method, and its callback pushes the result to the BookView.
 * The book, the cached cities and the booking type are shared across these calls.
 */
package com.brarevio.book.presenter;

import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.book.BookApi;
import com.brarevio.book.R;
import com.brarevio.book.callback.BookView;
import com.brarevio.book.model.BookVo;
import com.brarevio.book.model.MapCityVo;
import com.brarevio.book.model.MapWorkstageVo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class BookPresenter {
    private BaseActivity activity;
    private BookView view;
    private BookVo book;
    private int bookType;
    private ArrayList<MapCityVo> cities;

    public BookPresenter(BaseActivity activity, BookView bookView) {
        this.activity = activity;
        this.view = bookView;
        // Read once at construction. A value of 0 makes submit borrow, 2 makes it donate, and any
        // other value makes submit do nothing after its checks pass.
        bookType = activity.getIntent().getIntExtra("book_type", 0);
    }

    public void loadBookFromIntent() {
        Intent intent = activity.getIntent();
        // A book passed whole in the intent wins. Only when none is present is book_code used, and
        // with neither of them nothing is shown.
        if (intent.hasExtra("BookVo")) {
            book = intent.getParcelableExtra("BookVo");
        }
        if (book != null) {
            view.showBook(book);
        } else {
            String book_code = intent.getStringExtra("book_code");
            if (!TextUtils.isEmpty(book_code)) {
                loadBookByCode(book_code);
            }
        }
    }

    /**
     * The fetched book is stored in the book field and shown in the view.
     */
    public void loadBookByCode(String book_code) {
        // The code goes to the ISBN lookup, and the response is parsed as a BookVo.
        activity.request(BookApi.getInstance().getBookByIsbn(book_code), BookVo.class, new ResponseCallback<BookVo>() {
            @Override
            public void onResponse(BookVo book) {
                BookPresenter.this.book = book;
                view.showBook(book);
            }
        });
    }

    public void loadCities() {
        // The list is fetched only while the cache is empty. Later calls reuse it, and nothing
        // here clears or refreshes it.
        if (cities == null) {
            activity.request(BookApi.getInstance().getWorkstageMap(), new TypeToken<ArrayList<MapCityVo>>() {}.getType(), new ResponseCallback<ArrayList<MapCityVo>>() {
                @Override
                public void onResponse(ArrayList<MapCityVo> mapCityVos) {
                    cities = mapCityVos;
                    view.showCities(mapCityVos);
                }
            });
        } else {
            view.showCities(cities);
        }
    }

    public void loadCityByBook() {
        // Shares the cache with loadCities. On the first fetch it picks the book's own city, so
        // book must already be set or getCityCode throws NullPointerException. Once the list is
        // cached, it re-shows whatever city the view already holds.
        if (cities == null) {
            activity.request(BookApi.getInstance().getWorkstageMap(), new TypeToken<ArrayList<MapCityVo>>() {}.getType(), new ResponseCallback<ArrayList<MapCityVo>>() {
                @Override
                public void onResponse(ArrayList<MapCityVo> mapCityVos) {
                    cities = mapCityVos;
                    MapCityVo city = findCityByCode(book.getCityCode());
                    if (city != null) {
                        view.showCity(city);
                    }
                }
            });
        } else {
            MapCityVo city = view.getCity();
            if (city != null) {
                view.showCity(city);
            }
        }
    }

    private MapCityVo findCityByCode(String code) {
        // A missing or empty list gives null, and a blank code or a code with no match falls back
        // to the first city. Example: with codes A and B, code B returns the second entry and code
        // C returns the first.
        if (cities == null || cities.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(code)) {
            return cities.get(0);
        }
        for (MapCityVo city : cities) {
            if (code.equals(city.getCode())) {
                return city;
            }
        }
        return cities.get(0);
    }

    public void submit() {
        MapCityVo city = view.getCity();
        MapWorkstageVo workstage = view.getWorkstage();

        // Both selections are required; otherwise a toast asks for them and nothing is sent.
        if (city == null || workstage == null) {
            ToastUtil.showToast(activity, R.string.book_city_workstage_empty);
            return;
        }
        if (bookType == 0) {
            createBook(city, workstage, book);
        } else if (bookType == 2) {
            renewBook(city, workstage, book);
        }
    }

    private void createBook(MapCityVo city, MapWorkstageVo workstage, BookVo book) {
        // Sends the city name and code, the workstage name, the workstage's numeric id as a
        // string, and the whole book to the borrow call.
        activity.request(BookApi.getInstance().borrowBook(city.getName(), city.getCode(), workstage.getStageName(), String.valueOf(workstage.getId()), book), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String s) {
                view.onPrimaryBooked();

            }
        });
    }

    private void renewBook(MapCityVo city, MapWorkstageVo workstage, BookVo book) {
        // Sends the same arguments as the borrow call plus a trailing 1 to the donate call;
        // success is reported through onSecondaryBooked.
        activity.request(BookApi.getInstance().donateBook(city.getName(), city.getCode(), workstage.getStageName(), String.valueOf(workstage.getId()), book, 1), String.class, new ResponseCallback<String>() {
            @Override
            public void onResponse(String s) {
            view.onSecondaryBooked();
            }
        });

    }
}
