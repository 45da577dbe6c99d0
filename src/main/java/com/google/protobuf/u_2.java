/*
 * Adapts MapFieldLite objects to the operations of t_2, receiving every map and default entry as a
 * plain Object and casting it. f freezes a field in place, d hands out a fresh writable one, and h
 * tells whether a field is frozen. a merges two fields. g sums the serialized size of every entry,
 * using the default entry to size each key and value under the given field number.
 */
package com.google.protobuf;

import java.util.Map;

class u_2 implements t_2 {
  @Override
  public Map<?, ?> c(Object mapField) {
    return (MapFieldLite<?, ?>) mapField;
  }

  @Override
  public Map<?, ?> e(Object mapField) {
    return (MapFieldLite<?, ?>) mapField;
  }

  @Override
  public MapEntryLite.b_2<?, ?> b(Object mapDefaultEntry) {
    return ((MapEntryLite<?, ?>) mapDefaultEntry).b();
  }

  @Override
  public Object f(Object mapField) {
    ((MapFieldLite<?, ?>) mapField).makeImmutable();
    return mapField;
  }

  @Override
  public Object d(Object mapDefaultEntry) {
    // The argument is ignored: each call copies the shared empty map field, so callers always get
    // a separate map they can write to.
    return MapFieldLite.emptyMapField().mutableCopy();
  }

  @Override
  @SuppressWarnings("unchecked")
  public int g(int fieldNumber, Object mapField, Object mapDefaultEntry) {
    return i(fieldNumber, mapField, mapDefaultEntry);
  }

  @SuppressWarnings("unchecked")
  private static <K, V> int i(int fieldNumber, Object mapField,
      Object mapDefaultEntry) {
    MapFieldLite<K, V> map = (MapFieldLite<K, V>) mapField;
    MapEntryLite<K, V> defaultEntry = (MapEntryLite<K, V>) mapDefaultEntry;
    // An empty map contributes no bytes, not even a tag.
    if (map.isEmpty()) {
      return 0;
    }
    int size = 0;
    for (Map.Entry<K, V> entry : map.entrySet()) {
      // Each entry is sized as its own message under fieldNumber and the sizes are added, so two
      // entries sized 5 and 7 give 12.
      size += defaultEntry.computeMessageSize(fieldNumber, entry.getKey(), entry.getValue());
    }
    return size;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object a(Object destMapField, Object srcMapField) {
    return j(destMapField, srcMapField);
  }

  @SuppressWarnings("unchecked")
  private static <K, V> MapFieldLite<K, V> j(Object destMapField, Object srcMapField) {
    MapFieldLite<K, V> mine = (MapFieldLite<K, V>) destMapField;
    MapFieldLite<K, V> other = (MapFieldLite<K, V>) srcMapField;
    // An empty source leaves the destination untouched, and the same object is returned.
    if (!other.isEmpty()) {
      // A frozen destination is never written to; a mutable copy is merged instead, so callers
      // must keep the returned map rather than destMapField.
      if (!mine.isMutable()) {
        mine = mine.mutableCopy();
      }
      mine.mergeFrom(other);
    }
    return mine;
  }

  @Override
  public boolean h(Object mapField) {
    // True once the field is no longer mutable, such as after f has been called on it.
    return !((MapFieldLite<?, ?>) mapField).isMutable();
  }
}
