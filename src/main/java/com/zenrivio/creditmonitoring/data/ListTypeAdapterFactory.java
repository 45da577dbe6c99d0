package com.zenrivio.creditmonitoring.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson factory that serialises any List type through ListTypeAdapter, resolving the element
 * adapter from the list's declared type argument.
 */
public final class ListTypeAdapterFactory<E> implements TypeAdapterFactory {

    private ListTypeAdapterFactory() {}

    /**
     * Get the element type from a parameterized list type
     */
    private static Type getElementType(Type type) {
        // A raw List carries no type argument, so elements fall back to Gson's Object adapter.
        if (!(type instanceof ParameterizedType)) {
            // Default to Object type
            return Object.class;
        } else {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];

            return elementType;
        }
    }

    /**
     * Create an adapter for a target type
     *
     * @param gson    Gson instance
     * @param typeTkn Type token
     * @return Type adapter, or null if the type is not a List
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> typeTkn) {
        Type type = typeTkn.getType();
        // Returning null tells Gson this factory does not handle the type, so other factories are
        // tried.
        if (!List.class.isAssignableFrom(typeTkn.getRawType())) {
            return null;
        }

        TypeAdapter<E> elementTypeAdapter = (TypeAdapter<E>) gson.getAdapter(TypeToken.get(getElementType(type)));
        // nullSafe lets a JSON null map to a null list, and a null list write as null, without
        // ListTypeAdapter handling it.
        return (TypeAdapter<T>) new ListTypeAdapter<>(elementTypeAdapter).nullSafe();
    }
}
