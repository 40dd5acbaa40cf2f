/*
 * Presenter for the form that records a new book. It validates the city, workstage, image, ISBN,
 * name and author in that order, uploads the cover image, and then builds a BookVo. That BookVo
 * goes to donateBook when bookType is 2 and to enterBook when it is 3. imagePath holds the
 * uploaded image URL between calls, so a later submit skips the upload. Cities load exactly as in
 * BorrowPresenter, but the preselection always takes the first city and workstage.
 */
package com.brarevio.book.presenter;

import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.utils.ImageUploader;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.book.BookApi;
import com.brarevio.book.R;
import com.brarevio.book.model.BookVo;
import com.brarevio.book.model.MapCityVo;
import com.brarevio.book.model.MapWorkstageVo;
import com.brarevio.book.model.ShowPermVo;
import com.brarevio.book.view.RecordView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class RecordPresenter {
    private BaseActivity activity;
    private RecordView view;

    private ArrayList<MapCityVo> cityList;
    private int bookType;
    /**
     * Null until an upload succeeds, after which it holds the full URL that is sent in the book
     * record.
     */
    private String imagePath;

    public RecordPresenter(BaseActivity activity, RecordView view) {
        this.activity = activity;
        this.view = view;

        // Defaults to 2, the donate path, when no book_type extra is present.
        bookType = activity.getIntent().getIntExtra("book_type", 2);
    }

    /**
     * Same source split as in BorrowPresenter: type 3 uses the entry list, and other types use the
     * workstage map.
     */
    public void loadCities(final Runnable callback) {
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
     * No book exists yet to match against, so the first city wins. An empty or missing list gives
     * null.
     */
    public MapCityVo findSelectedCity() {
        if (cityList == null || cityList.isEmpty()) {
            return null;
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

        return workstageVos.get(0);
    }

    /**
     * If cities have not loaded, they are fetched and shown from the completion runnable.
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

    public void showSelectedCity() {
        MapCityVo city = view.getCity();
        if (city == null) {
            showCities();
        } else {
            view.showCity(city);
        }
    }

    /**
     * Each failed check shows its own toast and returns, so only the first problem is reported.
     * For example, a 10-digit ISBN passes the empty check but fails the length-13 check.
     */
    public void submitRecord() {
        MapCityVo city = view.getCity();
        MapWorkstageVo workstage = view.getWorkstage();
        if (city == null || workstage == null) {
            ToastUtil.show(activity, R.string.book_city_workstage_empty);
            return;
        }

        String image = view.getImagePath();
        if (TextUtils.isEmpty(image)) {
            ToastUtil.show(activity, R.string.book_record_image_empty);
            return;
        }

        String isbn = view.getIsbn();
        if (TextUtils.isEmpty(isbn)) {
            ToastUtil.show(activity, R.string.book_record_isbn_hint);
            return;
        } else if (isbn.length() != 13) {
            ToastUtil.show(activity, R.string.book_record_isbn_error);
            return;
        }

        if (TextUtils.isEmpty(view.getBookName())) {
            ToastUtil.show(activity, R.string.book_record_name_hint);
            return;
        }

        if (TextUtils.isEmpty(view.getAuthor())) {
            ToastUtil.show(activity, R.string.book_record_author_hint);
            return;
        }

        // upload the cover image first unless it has already been uploaded
        if (TextUtils.isEmpty(imagePath)) {
            // saveRecord runs from the upload success handler, so the record is sent only after
            // the image URL is known.
            uploadImage(image);
        } else {
            saveRecord();
        }
    }

    private void uploadImage(String image) {
        // Loading is hidden here only in the failure branch.
        activity.showDelegateLoading();

        ImageUploader uploader = new ImageUploader(activity, new ImageUploader.ImageUploadListener() {
            @Override
            public void onSuccess(String path) {
                // The server returns a relative path, and prefixing it with UrlConstants.dUrl
                // gives the stored absolute URL.
                imagePath = UrlConstants.dUrl + path;

                saveRecord();
            }

            @Override
            public void onFailure() {
                activity.hideDelegateLoading();

                ToastUtil.show(activity, R.string.book_record_image_fail);
            }
        });

        uploader.upload(image);
    }

    /**
     * City and workstage are read from the view again at save time, because this step may run
     * later from the upload callback.
     */
    private void saveRecord() {
        MapCityVo city = view.getCity();
        MapWorkstageVo workstage = view.getWorkstage();

        ArrayList<String> authors = new ArrayList<String>();
        // The form has a single author field, so the list always holds exactly one entry.
        authors.add(view.getAuthor());

        BookVo book = new BookVo();
        book.setIsbn13(view.getIsbn());
        book.setTitle(view.getBookName());
        book.setAuthor(authors);
        book.setImage(imagePath);

        // bookType 2 donates and 3 enters the book. Any other value builds the BookVo but sends
        // nothing.
        if (bookType == 2) {
            addBook(city, workstage, book, view.getBorrowType());
        } else if (bookType == 3) {
            updateBook(city, workstage, book, view.getBorrowType());
        }
    }

    /**
     * This bookType parameter hides the field and carries the view's borrow type to donateBook.
     */
    private void addBook(MapCityVo city, MapWorkstageVo workstage, BookVo book, int bookType) {
        activity.requestData(BookApi.getInstance().donateBook(city.getName(), city.getCode(), workstage.getStageName(), String.valueOf(workstage.getId()), book, bookType), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                onSuccess((String) data);
            }

            public void onSuccess(String result) {
                view.onBorrowAdded();
            }
        });
    }

    /**
     * Also receives the view's borrow type, passed to enterBook in the same position as the borrow
     * days in BorrowPresenter.
     */
    private void updateBook(MapCityVo city, MapWorkstageVo workstage, BookVo book, int bookType) {
        activity.requestData(BookApi.getInstance().enterBook(city.getName(), city.getCode(), workstage.getStageName(), String.valueOf(workstage.getId()), book, bookType), String.class, new ResponseCallback() {
            @Override
            public void onResponse(Object data) {
                onSuccess((String) data);
            }

            public void onSuccess(String result) {
                view.onTurnbackAdded();
            }
        });
    }
}
