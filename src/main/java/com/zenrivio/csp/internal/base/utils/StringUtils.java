package com.zenrivio.csp.internal.base.utils;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtils
{
   private static final String TAG = "StringUtils";

   /**
    * Values from m2 win on duplicate keys. When TrackChange is true, changedKeys must be non-null;
    * it receives each m2 key that is absent from m1, has a null value in m1, or differs from m1
    * ignoring case.
    */
   public static HashMap<String, String> simpleMergeMaps(
         HashMap<String, String> m1,
         HashMap<String, String> m2,
         boolean TrackChange,
         ArrayList<String> changedKeys)
   {
      HashMap<String,String> mergedHashMap = new HashMap<>();
      Set<Entry<String, String>> hs1 = m1.entrySet();
      Set<Entry<String, String>> hs2 = m2.entrySet();
      Iterator<Entry<String, String>> iItr = hs1.iterator();
      Iterator<Entry<String, String>> jItr = hs2.iterator();
      Entry<String, String> m;

      while (iItr.hasNext())
      {
         m = iItr.next();
         mergedHashMap.put(m.getKey(), m.getValue());
      }

      while (jItr.hasNext())
      {
         m = jItr.next();
         if(TrackChange) {
             final String valueFromIter = m1.get(m.getKey());
             if (valueFromIter != null) {
                 if (!valueFromIter.equalsIgnoreCase(m2.get(m.getKey()))) {
                     changedKeys.add(m.getKey());
                 }
             } else {
                changedKeys.add(m.getKey());
             }
         }
         mergedHashMap.put(m.getKey(), m.getValue());
      }
      return mergedHashMap;
   }

   public static HashMap<String, String> simpleMergeMaps(
           HashMap<String, String> m1,
           HashMap<String, String> m2)
   {
       return simpleMergeMaps(m1,m2,false,null);
   }

   public static String ArrayListToString(ArrayList<String> list, String separator)
   {
      return ListToString(list, separator);
   }

   /**
    * Only the final character is removed, so the trailing separator is fully stripped only when it
    * is one character long. For example, [a,b] with "," gives "a,b".
    */
   public static String ListToString(List<String> list, String separator)
   {
      StringBuffer result = new StringBuffer();

      for (String item : list)
      {
         result.append(item + separator);
      }
      int ln = result.length();
      if (ln > 0)
      {
         result.deleteCharAt(ln - 1);
      }
      return result.toString();
   }

   /**
    * Methods is to do a simple compare of two maps
    *
    * @param map1
    *           map to compare
    * @param map2
    *           map to compare
    * @return true of maps are same else false
    */
   public static boolean areMapsSame(HashMap<String, String> map1,
         HashMap<String, String> map2)
   {

      // null and empty maps are treated as equal to each other.
      if (map1 == null || map1.size() == 0)
      {
         if (map2 == null || map2.size() == 0)
         {
            return true;
         }
      }

      if (map1 == null || map2 == null || map1.size() != map2.size())
      {
         return false;
      }

      // Keys are compared case-insensitively and values case-sensitively. Lowercasing can fold
      // keys that differ only in case into one.
      map1 = convertKeyToLowerCase(map1);
      map2 = convertKeyToLowerCase(map2);

      Iterator<Entry<String, String>> it = map1.entrySet().iterator();
      while (it.hasNext())
      {
         Map.Entry<String, String> pairs = it
               .next();

         if (!map2.containsKey(pairs.getKey()))
         {
            return false;
         }

         String val1 = pairs.getValue();
         String val2 = map2.get(pairs.getKey());

         if (val1 == null)
         {
            if (val2 != null)
            {
               return false;
            }
         } else
         {
            if (val1.equals(val2) == false)
            {
               return false;
            }
         }
      }
      return true;
   }

   /**
    * Compares two strings and returns true if they match
    *
    * @param s1
    *           , s2 are the string values
    * @return boolean
    */
   public static boolean areStringSame(String s1, String s2)
   {
      // The comparison ignores case, and null matches only null.
      if ((s1 == null && s2 == null)
            || (s1 != null && s1.equalsIgnoreCase(s2)))
         return true;

      return false;
   }

   /**
    * Method:arrayToString Description:String constructor which takes string
    * array and returns string
    *
    * @param s
    * @return String
    */
   public static String arrayToString(String[] s)
   {
      StringBuilder sb = new StringBuilder();
      for (String currentString : s)
      {
         sb.append(currentString);
      }
      return sb.toString();
   }

   // To decode particular Base64 encoded string.
   public static String base64Decode(String message)
   {
      // The decoded bytes are read as UTF-8. null is returned only if UTF-8 is unsupported.
      byte[] decodedData = Base64.decode(message, Base64.DEFAULT);
      String decodedDataString = null;
      try
      {
         decodedDataString = new String(decodedData, "UTF-8");
      } catch (UnsupportedEncodingException e)
      {
          Tracer.e(TAG, e.getMessage());
      }
      return decodedDataString;
   }

   // To encode the given byte array into base 64 and give back the byte array.
   public static String base64Encode(byte[] message)
   {
      if (message == null)
         return null;

      // NO_WRAP emits no line breaks, unlike the DEFAULT flag used for the backup value.
      String encodedString = Base64.encodeToString(message, Base64.NO_WRAP);

      return encodedString;
   }

   /**
    * A null or empty input is returned as the same instance, otherwise a new map is returned. A
    * null key is kept as null.
    */
   public static HashMap convertKeyToLowerCase(HashMap<String, String> map1)
   {
      if (map1 == null || map1.size() == 0)
      {
         return map1;
      }
      HashMap map2 = new HashMap();

      for (Map.Entry<String, String> entry : map1.entrySet())
      {
         if (entry.getKey() == null)
         {
            map2.put(entry.getKey(), entry.getValue());
         } else
         {
            map2.put(entry.getKey().toLowerCase(), entry.getValue());
         }
      }

      return map2;
   }

   /**
    * To extract a integer value from map(string,string) based on the key. If
    * the map is null or if the key is not having the valid integer, the default
    * value Is returned. If isDefaultValueAllowed is set and the value in the
    * map is zero, the default value is returned.
    *
    * @param map
    *           map from the which int value to be extracted
    * @param key
    *           key string
    * @param defaultValue
    *           default value
    * @param isDefaultValueAllowed
    *           replace a zero value by the default value
    * 
    * @return extracted value
    */
   public static int getIntFromMap(HashMap<String, String> map, String key,
         int defaultValue, boolean isDefaultValueAllowed)
   {
      int value = defaultValue;

      if (map == null)
      {
         return defaultValue;
      }

      if (map.containsKey(key))
      {
         try
         {
            value = Integer.parseInt(map.get(key));

            // For example, with a stored "0" and a default of 5, the result is 5 only when
            // isDefaultValueAllowed is true. An unparsable value leaves the default in place.
            if ((isDefaultValueAllowed && value == 0))
            {
               value = defaultValue;
            }
         }
         catch (Exception e)
         {
            Tracer.e(TAG,e.getMessage());
         }
      }
      return value;
   }

   public static boolean isValidString(String str)
   {
      return ((str != null) && !str.isEmpty()) ? true : false;
   }

   /**
    * join array given in arguments using the delimiter Ex of join. 1. [] arg-->
    * "" 2. [ "ABC"] arg --> "ABC" 3. [ "ABC","WXY","XYZ"] arg, delimiter = "|"
    * --> "ABC|WXY|XYZ"
    *
    * @param list
    * @param delimiter
    * @return
    */
   public static String joinArray(List<?> list, String delimiter)
   {
      StringBuilder joinedString = new StringBuilder();
      int size = list.size();
      for (int i = 0; i < size; i++)
      {
         joinedString.append(list.get(i));
         if (i < size - 1)
            joinedString.append(delimiter);
      }

      return joinedString.toString();
   }

   public static HashMap<String, String> jsonStringToMap(String jsonParam)
   {
      try
      {
         CspJsonSerializer cspJsonSerializer = new CspJsonSerializer();
         cspJsonSerializer.loadJSON(jsonParam, false);
         return cspJsonSerializer.extractHashmapFromJSON();
      }
      catch(Exception e)
      {
         Tracer.e(TAG,"Exception in jsonStringToMap() : " +e.getMessage());
         return null;
      }
   }

   /**
    * Safe map containsKey function to avoid NullPointer
    * @param map
    * @param key
    * @return
    * @param <K>
    * @param <V>
    */
   public static <K,V> V mapContains(Map<K,V> map,K key)
   {
      if (map == null)
         return null;

      try
      {
         // A key present with a null value returns null, the same as an absent key.
         if(map.containsKey(key))
            return map.get(key);
      }
      catch (NullPointerException e)
      {
         Tracer.e(TAG, "NullPointerException at mapContains " + e.getMessage());
      }
      catch (Exception e)
      {
         Tracer.e(TAG, "Exception at mapContains " + e.getMessage());
      }

      return null;
   }

   public static boolean mapContainsAny(HashMap<String, Boolean> map, ArrayList<String> arr)
   {
      for(int i = 0; i<arr.size(); i++)
      {
         if(map.containsKey(arr.get(i)))
            return true;
      }

      return false;
   }

   /**
    * To check that map object is filled with invalid value.
    * Value and Key pair cant be empty or null
    * @param map
    * @return
    */
   public static boolean mapContainsInvalidEntries(Map<String,String> map)
   {
      boolean bRet = false;

      if(map == null)
         return true;

      for(Map.Entry<String, String> entry : map.entrySet())
      {
         if(entry.getKey() == null || entry.getKey().isEmpty())
         {
            bRet = true;
            break;
         }

         String val = entry.getValue();
         if(val == null || val.trim().isEmpty())
         {
            bRet = true;
            break;
         }
      }

      return bRet;
   }

   /**
    * Returns the total length of all keys and values in the map.
    * @param map HashMap<String, String>
    * @return summed length of keys and values
    */
   public static long mapDataSize(HashMap<String, String> map)
   {
      long size = 0;
      if(map == null || map.size() == 0)
         return size;

      for (Entry<String, String> entry : map.entrySet())
      {
         String key   = entry.getKey();
         String value = entry.getValue();
         if(key != null)
            size += key.length();

         if(value != null)
            size += value.length();
      }
      return size;
   }

   /**
    * Convert maps of String, String to JsonString
    * @param map
    * @return
    */
   public static String mapsToJsonString(HashMap<String, String> map)
   {
      JSONObject supportJson= new JSONObject();
      try
      {
         if (map != null)
         {
            for (String key : map.keySet())
            {
               supportJson.put(key,map.get(key));
            }
         }
      } catch (JSONException e)
      {
         Tracer.e(TAG, "Exception in mapsToJsonString " + e.getMessage());
      }
      return supportJson.toString();
   }

   /**
    * to merge the elements of two maps
    * note: in case of duplicate, prefer map1's element
    * @param map1
    * @param map2
    * @return map1+map2
    */
   public static HashMap<String,String> mergeMap(HashMap<String,String> map1,HashMap<String,String> map2)
   {
      // map1 is mutated and returned, and on duplicate keys map1's value is kept.
      for (Entry<String, String> entry : map2.entrySet())
      {
         if(!map1.containsKey(entry.getKey()))
            map1.put(entry.getKey(), entry.getValue());
      }

      return map1;
   }

   /*
    *
    * Method to split the string based on the regex and make the string and its split as Map key
    * */
   public static HashMap<String,Boolean> splitAndFillMap(String data, String regex)
   {
      HashMap<String, Boolean> map = null;

      if (data == null || data.isEmpty())
         return null;

      map = new HashMap<>();
      // split takes a regex and drops trailing empty strings. Duplicate parts collapse into one
      // key.
      String[] splits = data.split(regex);
      for (int i = 0; i < splits.length; i++)
      {
         map.put(splits[i], true);
      }

      return map;
   }

   @NonNull
   public static <T> List<List<T>> splitArray(ArrayList<T> arrayToSplit, int chunkSize)
   {
      List<List<T>> parts = new ArrayList<List<T>>();

      final int length = arrayToSplit.size();
      // one extra pass covers a trailing partial chunk
      final int chunkCount = length / chunkSize + 1;
      int start = 0;
      for (int chunk = 0; chunk < chunkCount; chunk++) {
         int ceil = start + chunkSize;
         if (ceil >= length) {
            ceil = length;
         }
         if(start != ceil)
            parts.add(arrayToSplit.subList(start, ceil));
         start = ceil;
      }
      return parts;
   }

   public static ArrayList<String> stringToList(String data, String splitString) {
      try {
         if (data == null || data.trim().isEmpty()) {
            return new ArrayList<>();
         }
         // splitString is a regex, and the result is a modifiable copy of the parts.
         return new ArrayList<String>(Arrays.asList(data.split(splitString)));
      } catch (Exception e) {
         Tracer.e(TAG, String.format("Exception in stringToList(%s,%s) : %s", data, splitString, e.getMessage()));
         return new ArrayList<>();
      }
   }

   /**
    * This returns -1 for null, empty or non-numeric input, so a real "-1" cannot be told apart
    * from a failure.
    */
   public static int toInteger(String strInt){
      if (strInt != null && !strInt.isEmpty()) {
         try {
            return Integer.valueOf(strInt);
         } catch (NumberFormatException e) {
            return -1;
         }
      }
      return -1;
   }
}
