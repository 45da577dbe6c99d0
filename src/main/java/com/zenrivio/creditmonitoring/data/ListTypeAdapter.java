package com.zenrivio.creditmonitoring.data;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a list through the element adapter; a single value where an array is expected becomes a
 * list of one, as the report payloads send one object or an array under the same key.
 */
final class ListTypeAdapter<E> extends TypeAdapter<List<E>> {

    private final TypeAdapter<E> elementTypeAdapter;

    ListTypeAdapter(TypeAdapter<E> elementTypeAdapter) {
        this.elementTypeAdapter = elementTypeAdapter;
    }

    @Override
    public void write(JsonWriter out, List<E> list) throws IOException {
        out.beginArray();
        for (E element : list) {
            elementTypeAdapter.write(out, element);
        }
        out.endArray();
    }

    @Override
    public List<E> read(JsonReader in) throws IOException {
        List<E> list = new ArrayList<>();
        if (in.peek() == JsonToken.BEGIN_ARRAY) {
            in.beginArray();
            while (in.hasNext()) {
                list.add(elementTypeAdapter.read(in));
            }
            in.endArray();
        } else {
            list.add(elementTypeAdapter.read(in));
        }
        return list;
    }
}
