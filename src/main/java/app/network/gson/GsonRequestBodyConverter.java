/*
 * Serialises a value into a JSON request body by writing it through a Gson JsonWriter into an
 * in-memory okio buffer, encoded as UTF-8.
 */
package app.network.gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import retrofit2.Converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.Buffer;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType mediaType = MediaType.get("application/json; charset=UTF-8");

    private static final Charset charset = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T object) throws IOException {
        Buffer object_stream = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(object_stream.outputStream(), charset);
        com.google.gson.stream.JsonWriter gson_writer = gson.newJsonWriter(writer);
        adapter.write(gson_writer, object);

        // Closing the JSON writer flushes the chain of writers into the buffer; without it,
        // characters still held in the OutputStreamWriter could be missing from the body.
        gson_writer.close();

        // readByteString takes every byte written so far and empties the buffer.
        return RequestBody.create(mediaType, object_stream.readByteString());
    }
}
