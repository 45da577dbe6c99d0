package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Convert Response Body to Java object type
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // create the JSON Reader since we use "stream" reader
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            // convert the JSON data received in "stream" into JAVA object.
            T result = adapter.read(jsonReader);
            // Trailing tokens after the first JSON value make this fail instead of being silently
            // dropped, so a body like "{}{}" is rejected.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // close the response body
            value.close();
        }
    }
}
