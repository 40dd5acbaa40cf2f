/*
 * Lets Retrofit read and send String bodies as plain text. The response side returns a converter
 * only for a String return type, and it reads the whole ResponseBody into a String. The request
 * side returns a converter only for a String parameter, and it wraps the value in a text/plain
 * RequestBody. For any other type, each method declines, so Retrofit asks the next registered
 * factory.
 */
package cn.lanlarex.urhttp.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class StringConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Matches only the exact String class; a generic or wrapper type of String falls through
        // to null.
        if (String.class.equals(type)) {
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    return readBody(value);
                }

                public Object readBody(ResponseBody body) throws IOException {
                    // Reads the entire body into memory as one String; the charset comes from the
                    // body's content type as OkHttp resolves it.
                    return body.string();
                }
            };
        }
        // Returning null tells Retrofit this factory cannot handle the type, so it tries later
        // factories.
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                         Annotation[] parameterAnnotations,
                                                         Annotation[] methodAnnotations,
                                                         Retrofit retrofit) {
        // As on the response side, only a declared String parameter gets this converter.
        if (String.class.equals(type)) {
            return new Converter<Object, RequestBody>() {
                @Override
                public RequestBody convert(Object value) throws IOException {
                    return toTextBody((String) value);
                }

                public RequestBody toTextBody(String value) throws IOException {
                    // The media type has no charset parameter, so OkHttp picks the encoding it
                    // uses for a text body without one.
                    return RequestBody.create(MediaType.parse("text/plain"), value);
                }
            };
        }
        // The base factory returns null, which has the same effect as the response side's explicit
        // null.
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
