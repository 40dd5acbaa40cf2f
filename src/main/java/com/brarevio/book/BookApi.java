/*
 * Builds one shared Retrofit client for the library ("bookstore") endpoints and wraps each call in
 * a method that fills a parameter map and passes it to the matching BookService call. Every method
 * starts from the map returned by CommonParams.createCommonParams and adds its own keys. It
 * returns the service's Observable unchanged, so callers subscribe and handle the string body
 * themselves. The single instance is built lazily on the first getInstance call, and its base URL
 * is read from gatewayHost at that moment. getWorkstageMap is the exception: it goes through
 * RetrofitManager's own Retrofit, not this class's service.
 */
package com.brarevio.book;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.urhttp.converter.StringConverterFactory;

import com.brarevio.book.model.BookVo;

import rx.Observable;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class BookApi {

    /**
     * volatile, so a thread that sees a non-null reference outside the lock also sees a fully
     * built service field.
     */
    private static volatile BookApi instance = null;
    /** Host of the gateway the library endpoints are on; the written host by default, set for other servers. */
    public static String gatewayHost = "https://gateway.example/";
    private BookService service;

    /**
     * Double-checked locking: the first check keeps later calls free of the lock, and the second
     * check inside the lock stops two threads that both saw null from building two instances.
     */
    public static BookApi getInstance() {
        if (instance == null) {
            synchronized (BookApi.class) {
                if (instance == null) {
                    instance = new BookApi();
                }
            }
        }

        return instance;
    }

    /**
     * gatewayHost is read only here, so changing it after the first getInstance call does not
     * change the existing service. Retrofit asks converter factories in the order they were added,
     * so the string converter is consulted before Gson.
     */
    private BookApi() {
        service = new Retrofit.Builder().baseUrl(gatewayHost)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(RetrofitManager.getInstance().createClient()).build()
                .create(BookService.class);
    }

    public Observable getBookByIsbn(String isbn) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("isbn13", isbn);
        return service.getBookDetail(params);
    }

    /**
     * The page size is fixed at ten, and pageNo is sent as text; for example, page 2 goes out as
     * pageNum=2.
     */
    public Observable getBorrowedBooks(int pageNo) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", "10");
        return service.getBorrowedList(params);
    }

    /**
     * The location goes under the keys city, cityCode, workstageName and workstageCode. enterBook
     * sends the same values as cityName and workstageId, so each key must match its own endpoint.
     */
    public Observable borrowBook(String cityName, String cityCode,
                              String workstageName, String workstageId, BookVo book) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("city", cityName);
        params.put("cityCode", cityCode);
        params.put("workstageName", workstageName);
        params.put("workstageCode", workstageId);
        params.put("isbn13", book.getIsbn13());
        params.put("title", book.getTitle());
        params.put("image", book.getImage());
        params.put("author", book.getAuthorSplit());
        return service.postBorrow(params);
    }

    public Observable restoreBook(String isbn, int borrowedId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("isbn13", isbn);
        params.put("borrowedId", String.valueOf(borrowedId));
        return service.postRestore(params);
    }

    public Observable getRestoreList(String isbn) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("isbn13", isbn);
        return service.getRestoreList(params);
    }

    /**
     * Sends the same fields as borrowBook plus the copy count; for example, number 3 is sent as
     * number=3.
     */
    public Observable donateBook(String cityName, String cityCode,
                                 String workstageName, String workstageId, BookVo book,int number) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("city", cityName);
        params.put("cityCode", cityCode);
        params.put("workstageName", workstageName);
        params.put("workstageCode", workstageId);
        params.put("isbn13", book.getIsbn13());
        params.put("title", book.getTitle());
        params.put("image", book.getImage());
        params.put("author", book.getAuthorSplit());
        params.put("number",String.valueOf(number));
        return service.postDonation(params);
    }

    public Observable enterBook(String cityName, String cityCode,
                             String workstageName, String workstageId, BookVo book,int number) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("cityName", cityName);
        params.put("cityCode", cityCode);
        params.put("workstageName", workstageName);
        params.put("workstageId", workstageId);
        params.put("isbn13", book.getIsbn13());
        params.put("title", book.getTitle());
        params.put("image", book.getImage());
        params.put("author", book.getAuthorSplit());
        params.put("number",String.valueOf(number));
        return service.postEntry(params);
    }

    public Observable getEntryList(){
        Map<String, String> params = CommonParams.createCommonParams();
        return service.getEntryShow(params);
    }
    public Observable getWorkstageMap() {
        Map<String, String> params = CommonParams.createCommonParams();
        // Created from RetrofitManager's shared Retrofit on every call, so this request uses that
        // instance's base URL and client, not gatewayHost.
        return RetrofitManager.getInstance().retrofit.create(WorkstageApi.class).listWorkstages(params);
    }

    interface BookService {

        @GET("bookstore/book/detail")
        Observable<String> getBookDetail(@QueryMap Map<String, String> params);

        @GET("bookstore/book/borrowedList")
        Observable<String> getBorrowedList(@QueryMap Map<String, String> params);

        @POST("bookstore/book/borrow")
        @FormUrlEncoded
        Observable<String> postBorrow(@FieldMap Map<String, String> params);

        @POST("bookstore/book/restore")
        @FormUrlEncoded
        Observable<String> postRestore(@FieldMap Map<String, String> params);

        @GET("bookstore/book/restore/list")
        Observable<String> getRestoreList(@QueryMap Map<String, String> params);

        @POST("bookstore/book/donation")
        @FormUrlEncoded
        Observable<String> postDonation(@FieldMap Map<String, String> params);

        @POST("bookstore/book/entry")
        @FormUrlEncoded
        Observable<String> postEntry(@FieldMap Map<String, String> params);

        @GET("bookstore/book/entry/show")
        Observable<String> getEntryShow(@QueryMap Map<String, String> params);
    }

    interface WorkstageApi {

        @GET("workstage/mapList")
        Observable<String> listWorkstages(@QueryMap Map<String, String> params);

    }


}
