/*
 * Presenter behind the borrow, renew and return form. bookType comes from the launching intent's
 * book_type extra: 0 borrows, 2 renews and 3 returns. start loads the city and workstage list
 * first and only then resolves the book, either from a BookVo extra or by fetching it with a
 * book_code. The find methods match the loaded book's codes against cityList, and submit reads the
 * user's choices back from the BorrowView and picks the request that fits bookType.
 */
package com.brarevio.book.presenter;

import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.book.BookApi;
import com.brarevio.book.R;
import com.brarevio.book.model.BookVo;
import com.brarevio.book.model.MapCityVo;
import com.brarevio.book.model.MapWorkstageVo;
import com.brarevio.book.model.ShowPermVo;
import com.brarevio.book.view.BorrowView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class BorrowPresenter {
    private BaseActivity activity;
    private BorrowView view;

    /**
     * Filled asynchronously by loadCities and stays null until the first response arrives.
     */
    private ArrayList<MapCityVo> cityList;
    /**
     * The current book, taken from the intent or the ISBN lookup. Both find methods and submit
     * depend on it.
     */
    private BookVo book;
    private int bookType;

    public BorrowPresenter(BaseActivity activity, BorrowView view) {
        this.activity = activity;
        this.view = view;

        // Defaults to 0, the borrow path, when no book_type extra is present.
        bookType = activity.getIntent().getIntExtra("book_type", 0);
    }

    /**
     * Cities load before the book, so cityList is already set when showBook runs.
     */
    public void start() {
        loadCities(new Runnable() {
            @Override
            public void run() {
                loadBookFromIntent();
            }
        });
    }

    private void loadBookFromIntent() {
        Intent intent = activity.getIntent();
        if (intent.hasExtra("BookVo")) {
            book = intent.getParcelableExtra("BookVo");
        }

        if (book != null) {
            view.showBook(book);
        } else {
            String bookCode = intent.getStringExtra("book_code");
            // If there is neither a BookVo extra nor a non-empty book_code, nothing is shown and
            // book stays null.
            if (!TextUtils.isEmpty(bookCode)) {
                loadBookByCode(bookCode);
            }
        }
    }

    /**
     * The fetched book replaces the current one, so a later submit and the find methods act on it.
     */
    public void loadBookByCode(String isbn) {
        activity.requestData(BookApi.getInstance().getBookByIsbn(isbn), BookVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                onBookLoaded((BookVo) data);
            }

            public void onBookLoaded(BookVo book) {
                BorrowPresenter.this.book = book;
                view.showBook(book);
            }
        });
    }

    public void loadCities(final Runnable callback) {
        // Type 3 takes its cities from the entry list wrapped in ShowPermVo. All other types take
        // them from the workstage map, whose generic list type needs a TypeToken for parsing.
        if (bookType == 3) {
            activity.requestData(BookApi.getInstance().getEntryList(), ShowPermVo.class, new ResponseCallback() {
                @Override
                public void onResponse(Object data) {
                    onCitiesLoaded((ShowPermVo) data);
                }

                public void onCitiesLoaded(ShowPermVo showPermVo) {
                    cityList = showPermVo.getCityList();

                    if (callback != null) {
                        callback.run();
                    }
                }
            });
        } else {
            activity.requestData(BookApi.getInstance().getWorkstageMap(), new TypeToken<ArrayList<MapCityVo>>() {
            }.getType(), new ResponseCallback() {
                @Override
                public void onResponse(Object data) {
                    onCityListLoaded((ArrayList<MapCityVo>) data);
                }

                public void onCityListLoaded(ArrayList<MapCityVo> cityVos) {
                    cityList = cityVos;

                    if (callback != null) {
                        callback.run();
                    }
                }
            });
        }
    }

    /**
     * Returns null only when no cities are loaded. book must be non-null once cityList has
     * entries. For example, with cities coded 10 and 20, a book code of 20 gives the second city,
     * while 30 or an empty code gives the first.
     */
    public MapCityVo findSelectedCity() {
        if (cityList == null || cityList.isEmpty()) {
            return null;
        }

        if (TextUtils.isEmpty(book.getCityCode())) {
            return cityList.get(0);
        }

        for (MapCityVo city : cityList) {
            if (book.getCityCode().equals(city.getCode())) {
                return city;
            }
        }

        return cityList.get(0);
    }

    public MapWorkstageVo findSelectedWorkstage() {
        MapCityVo cityVo = findSelectedCity();
        if (cityVo == null) {
            return null;
        }

        ArrayList<MapWorkstageVo> workstageVos = cityVo.getWorkstages();
        if (workstageVos == null || workstageVos.isEmpty()) {
            return null;
        }

        if (TextUtils.isEmpty(book.getWorkstageCode())) {
            return workstageVos.get(0);
        }

        for (MapWorkstageVo item : workstageVos) {
            // The workstage code is compared as a string against the numeric id, so id 7 matches
            // "7" but not "07". When nothing matches, the first workstage is used.
            if (book.getWorkstageCode().equals(String.valueOf(item.getId()))) {
                return item;
            }
        }
        return workstageVos.get(0);
    }

    /**
     * Lazy path: if cities have not arrived yet, they are loaded and the list is shown in the
     * completion runnable.
     */
    public void showCities() {
        if (cityList == null) {
            loadCities(new Runnable() {
                @Override
                public void run() {
                    view.showCityList(cityList);
                }
            });
        } else {
            view.showCityList(cityList);
        }
    }

    /**
     * Shows the view's current city, or falls back to offering the full list when none is selected
     * yet.
     */
    public void showSelectedCity() {
        MapCityVo city = view.getCity();
        if (city == null) {
            showCities();
        } else {
            view.showCity(city);
        }
    }

    /**
     * A missing city or workstage stops the submit with a toast. A bookType other than 0, 2 or 3
     * sends no request at all.
     */
    public void submit() {
        MapCityVo city = view.getCity();
        MapWorkstageVo workstage = view.getWorkstage();
        if (city == null || workstage == null) {
            ToastUtil.show(activity, R.string.book_city_workstage_empty);
        } else if (bookType == 0) {
            borrowBook(city, workstage, book);
        } else if (bookType == 2) {
            renewBook(city, workstage, book);
        } else if (bookType == 3) {
            turnbackBook(city, workstage, book);
        }
    }

    private void borrowBook(MapCityVo city, MapWorkstageVo workstage, BookVo book) {
        // Sends the city name and code, the stage name, the stage id as a string, and the current
        // book.
        activity.requestData(BookApi.getInstance().borrowBook(city.getName(), city.getCode(), workstage.getStageName(), String.valueOf(workstage.getId()), book), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                onSuccess((String) data);
            }

            public void onSuccess(String result) {
                view.onBorrowSuccess();
            }
        });
    }

    private void renewBook(MapCityVo city, MapWorkstageVo workstage, BookVo book) {
        // Renewal goes through donateBook with a fixed final argument of 1.
        activity.requestData(BookApi.getInstance().donateBook(city.getName(), city.getCode(), workstage.getStageName(), String.valueOf(workstage.getId()), book, 1), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                onSuccess((String) data);
            }

            public void onSuccess(String result) {
                view.onRenewSuccess();
            }
        });
    }

    private void turnbackBook(MapCityVo city, MapWorkstageVo workstage, BookVo book) {
        // Return goes through enterBook with the borrow days the user entered in the view.
        activity.requestData(BookApi.getInstance().enterBook(city.getName(), city.getCode(), workstage.getStageName(), String.valueOf(workstage.getId()), book, view.getBorrowDays()), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                onSuccess((String) data);
            }

            public void onSuccess(String result) {
                view.onTurnbackSuccess();
            }
        });
    }
}
