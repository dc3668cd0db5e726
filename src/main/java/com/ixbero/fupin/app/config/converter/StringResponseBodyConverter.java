/*
 * Reads an entire response body into a String.
 */
package com.ixbero.fupin.app.config.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 说明： 返回的ResponseBody转换器
 */
public class StringResponseBodyConverter implements Converter<ResponseBody, String> {

    @Override
    public String convert(ResponseBody value) throws IOException {
        return parseBody(value);
    }

    public String parseBody(ResponseBody value) throws IOException {
        // The finally block closes the body even when reading throws, which releases the
        // underlying connection. string() decodes using the charset in Content-Type and falls back
        // to UTF-8.
        try {
            return value.string();
        } finally {
            value.close();
        }
    }
}
