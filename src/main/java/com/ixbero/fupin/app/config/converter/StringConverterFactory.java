/*
 * A Retrofit converter factory that handles only response types that are exactly String, passing
 * them to StringResponseBodyConverter. It declines every request body type. GlobalConfiguration
 * adds it to the Retrofit builder.
 */
package com.ixbero.fupin.app.config.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 说明，  处理string类型数据的转换
 *
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    private StringConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The match is on the exact class, so types such as List<String> or Object do not match
        // and get null.
        if (String.class.equals(type)) {
            return new StringResponseBodyConverter();
        }
        // Returning null tells Retrofit to try the next registered factory.
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return null;
    }
}
