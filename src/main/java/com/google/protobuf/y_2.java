/*
 * Renders a lite message as indented text, using reflection rather than a schema. e writes a "# "
 * comment header and calls d. d walks the message class's declared get, has and set methods, in
 * sorted getter order, to find list, map and single fields, then adds extensions and unknown
 * fields. c formats each value on its own line, expanding lists and maps and recursing into nested
 * messages and map entries two spaces deeper each level. a turns camelCase names into snake_case,
 * and b decides whether a field without a has method still holds its default.
 */
package com.google.protobuf;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class y_2 {

  /**
   * Puts an underscore before each uppercase letter and lowercases it, so "fooBar" becomes
   * "foo_bar"; callers lowercase the first letter first, so no leading underscore appears.
   */
  private static final String a(String text) {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < text.length(); i++) {
      final char ch = text.charAt(i);
      if (Character.isUpperCase(ch)) {
        builder.append("_");
      }

      builder.append(Character.toLowerCase(ch));
    }

    return builder.toString();
  }

  /**
   * Treats false, zero, the empty string or bytes, the default message instance and an enum's
   * first constant as unset; any type not listed returns false, so it is printed.
   */
  private static boolean b(Object field) {
    if (field instanceof Boolean) {
      return !((Boolean) field).booleanValue();
    } else if (field instanceof Integer) {
      return ((Integer) field).intValue() == 0;
    } else if (field instanceof Float) {
      return ((Float) field).floatValue() == 0F;
    } else if (field instanceof Double) {
      return ((Double) field).doubleValue() == 0D;
    } else if (field instanceof String) {
      return field.equals("");
    } else if (field instanceof ByteString) {
      return field.equals(ByteString.EMPTY);
    } else if (field instanceof MessageLite) {
      // Identity with the default instance is tested, not equality, so an equal but distinct empty
      // message counts as set.
      return field == ((MessageLite) field).getDefaultInstanceForType();
    } else if (field instanceof java.lang.Enum) {
      return ((java.lang.Enum) field).ordinal() == 0;
    }

    return false;
  }

  static final void c(StringBuilder output, int indentLevel, String name, Object field) {
    // Lists and maps are expanded into one output line per element, each repeating the same field
    // name.
    if (field instanceof List<?>) {
      List<Object> list = (List<Object>) field;
      for (Object lo : list) {
        c(output, indentLevel, name, lo);
      }
    } else if (field instanceof Map<?, ?>) {
      Map<?, ?> map = (Map<?, ?>) field;
      for (Map.Entry<?, ?> entry : map.entrySet()) {
        c(output, indentLevel, name, entry);
      }
    } else {
      // Every line starts with a newline and then the indent, so the first field follows the
      // header on a new line.
      output.append('\n');
      for (int i = 0; i < indentLevel; i++) {
        output.append(' ');
      }
      output.append(name);

      if (field instanceof String) {
        output.append(": \"");
        output.append(o0.c((String) field));
        output.append('"');
      } else if (field instanceof ByteString) {
        output.append(": \"");
        output.append(o0.a((ByteString) field));
        output.append('"');
      } else if (field instanceof GeneratedMessageLite) {
        // A nested message is printed as a block two spaces deeper, with its closing brace back at
        // the current indent.
        output.append(" {");
        d((GeneratedMessageLite) field, output, indentLevel + 2);
        output.append("\n");
        for (int i = 0; i < indentLevel; i++) {
          output.append(' ');
        }
        output.append("}");
      } else if (field instanceof Map.Entry<?, ?>) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) field;
        output.append(" {");
        int entryIndentLevel = indentLevel + 2;
        c(output, entryIndentLevel, "key", entry.getKey());
        c(output, entryIndentLevel, "value", entry.getValue());
        output.append("\n");
        for (int i = 0; i < indentLevel; i++) {
          output.append(' ');
        }
        output.append("}");
      } else {
        output.append(": ");
        output.append(field.toString());
      }
    }
  }

  private static void d(MessageLite message, StringBuilder output, int indentLevel) {
    Map<String, Method> nameMap = new HashMap<String, Method>();
    Map<String, Method> setterMap = new HashMap<String, Method>();
    Set<String> getters = new TreeSet<String>();
    for (Method method : message.getClass().getDeclaredMethods()) {
      // setterMap takes every declared method whatever its parameters, while nameMap and getters
      // keep only no-argument ones; a later method of the same name replaces an earlier one.
      setterMap.put(method.getName(), method);
      if (method.getParameterTypes().length != 0) {
        continue;
      }

      nameMap.put(method.getName(), method);
      if (method.getName().startsWith("get")) {
        getters.add(method.getName());
      }
    }

    // The TreeSet yields getters in alphabetical order, which fixes the order in which fields are
    // printed.
    for (String getter : getters) {
      String suffix = getter.startsWith("get") ? getter.substring(3) : getter;
      // For example getFooBarList gives suffix "FooBarList", name "fooBar" and output name
      // "foo_bar"; OrBuilderList getters and a bare getList are skipped here.
      if (suffix.endsWith("List") &&
          !suffix.endsWith("OrBuilderList") &&
          !suffix.equals("List")) {
        String camelCaseName = suffix.substring(0, 1).toLowerCase() +
            suffix.substring(1, suffix.length() - 4);
        Method listMethod = (Method) nameMap.get(getter);
        if (listMethod != null &&
            listMethod.getReturnType().equals(List.class)) {
          c(output, indentLevel, a(camelCaseName),
              GeneratedMessageLite.l(listMethod, message));
          continue;
        }
      }

      // A map getter is used only if it is public, not deprecated and declared to return Map;
      // otherwise the getter falls through to the single-field checks.
      if (suffix.endsWith("Map") && !suffix.equals("Map")) {
        String camelCaseName = suffix.substring(0, 1).toLowerCase() +
            suffix.substring(1, suffix.length() - 3);
        Method mapMethod = (Method) nameMap.get(getter);
        if (mapMethod != null &&
            mapMethod.getReturnType().equals(Map.class) &&
            !mapMethod.isAnnotationPresent(Deprecated.class) &&
            Modifier.isPublic(mapMethod.getModifiers())) {
          c(output, indentLevel, a(camelCaseName),
              GeneratedMessageLite.l(mapMethod, message));
          continue;
        }
      }

      // A getter without a matching set method of the same suffix is not treated as a field.
      Method setter = setterMap.get("set" + suffix);
      if (setter == null) {
        continue;
      }

      // A getNameBytes getter is skipped when getName exists, so a string field prints once.
      if (suffix.endsWith("Bytes") &&
          nameMap.containsKey("get" + suffix.substring(0, suffix.length() - 5))) {
        continue;
      }

      String camelCaseName = suffix.substring(0, 1).toLowerCase() + suffix.substring(1);
      Method getMethod = nameMap.get("get" + suffix);
      Method hasMethod = nameMap.get("has" + suffix);
      if (getMethod == null) {
        continue;
      }

      Object value = GeneratedMessageLite.l(getMethod, message);
      boolean validField = false;
      // Without a has method, presence falls back to b's default check; with one, its result
      // decides.
      if (hasMethod == null) {
        validField = !b(value);
      } else {
        validField = (boolean) GeneratedMessageLite.l(hasMethod, message);
      }

      if (validField) {
        c(output, indentLevel, a(camelCaseName), value);
      }
    }

    // Extensions print under their field number in brackets, for example "[100]".
    if (message instanceof GeneratedMessageLite.ExtendableMessage) {
      GeneratedMessageLite.ExtendableMessage extendable =
          (GeneratedMessageLite.ExtendableMessage) message;
      Iterator<?> iter = extendable.extensions.w();
      while (iter.hasNext()) {
        Map.Entry<?, ?> extension;
        extension = (Map.Entry<?, ?>) iter.next();
        c(output, indentLevel,
            "[" +
               (((GeneratedMessageLite.b_2) extension.getKey()).getNumber())
               + "]",
           extension.getValue());
      }
    }
    // This cast requires the message to be a GeneratedMessageLite; any other MessageLite fails
    // here.
    UnknownFieldSetLite unknownFields =((GeneratedMessageLite) message).unknownFields;
    if (unknownFields != null) {
      unknownFields.l(output, indentLevel);
    }
  }

  /**
   * The comment appears after "# " on the first line, and each field follows on its own line.
   */
  static String e(MessageLite message, String comment) {
    StringBuilder output = new StringBuilder();
    output.append("# ");
    output.append(comment);
    d(message, output, 0);
    return output.toString();
  }
}
