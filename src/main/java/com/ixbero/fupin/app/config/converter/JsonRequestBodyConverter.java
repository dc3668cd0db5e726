/*
 * Converts a String into an OkHttp RequestBody with the JSON media type by encoding it as UTF-8
 * into an okio Buffer. The constructor is package-private, so only code in this package can create
 * instances.
 */
package com.ixbero.fupin.app.config.converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import retrofit2.Converter;

/**
 * 说明： 请求RequestBody转换器
 */
public class JsonRequestBodyConverter implements Converter<String, RequestBody> {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    @Override
    public RequestBody convert(String value) throws IOException {
        return toRequestBody(value);
    }

    JsonRequestBodyConverter() {
    }

    public RequestBody toRequestBody(String value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF8_CHARSET);

        writer.write(value);
        // Closing flushes the writer's encoder into the buffer. Without it, characters still held
        // by the writer would be missing from the body.
        writer.close();

        // readByteString takes all the buffered bytes, so an empty string produces an empty body
        // that still carries the JSON content type.
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}
