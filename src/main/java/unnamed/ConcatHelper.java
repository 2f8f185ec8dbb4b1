/*
 * Static helpers that build text with StringBuilder, log it with Log.d, or write values to a
 * Parcel or map. The methods don't call one another and keep no state. Each either returns a new
 * String or StringBuilder, or appends to a builder passed in by the caller and often returns that
 * builder's whole contents.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class ConcatHelper {

  /**
   * The message is a followed by b. tag is passed to Log.d as the first argument.
   */
  public static void concatAndReport(String a, String b, String tag) {
    String message = (new StringBuilder(a)).append(b).toString();
    android.util.Log.d(tag, message);
  }

  /**
   * Appends a, b, then flag as true or false, and only then c, so the boolean comes before c even
   * though it is the last parameter.
   */
  public static void appendAll(String a, String b, String c, StringBuilder sb,
      boolean flag) {
    ((sb.append(a)).append(b)).append(flag);
    sb.append(c);
  }

  /**
   * A null Integer is appended as the text null instead of throwing.
   */
  public static void appendIntegers(StringBuilder sb, Integer a, String b, Integer c, String d) {
    ((sb.append(a)).append(b)).append(c);
    sb.append(d);
  }

  public static int sumInts(int a, int b, int c, int d) {
    // A plain int sum; a total past Integer.MAX_VALUE wraps to a negative value.
    return a + b + c + d;
  }

  public static int hashMix(int a, int b, String c) {
    // For c = "a" (hash 97), a = 1 and b = 2, the result is (97 + 1) * 2 = 196. The sum and the
    // product both wrap on overflow, and a null c throws NullPointerException.
    return (c.hashCode() + a) * b;
  }

  public static int addFromParcel(Parcelable.Creator creator, Parcel parcel,
      ArrayList out, int total, int increment) {
    out.add(creator.createFromParcel(parcel));
    // The returned total does not depend on what was read; the created object is added to out even
    // if it is null.
    return total + increment;
  }

  public static String concatWithChar(char a, String b, String c) {
    // The char comes last: a = '!', b = "x" and c = "y" give "xy!".
    return ((new StringBuilder(b)).append(c)).append(a).toString();
  }

  public static String appendIntThenString(int value, String tag,
      StringBuilder sb) {
    // The tag goes before the number here, the reverse of appendLongThenString. The returned
    // string includes whatever the builder already held.
    sb.append(tag).append(value);
    return sb.toString();
  }

  public static String concatLong(long value, String a, String b) {
    return ((new StringBuilder(a)).append(value)).append(b).toString();
  }

  public static String appendLongThenString(long value, String tag,
      StringBuilder sb) {
    // The number goes first, so 5 and "ms" append "5ms".
    sb.append(value).append(tag);
    return sb.toString();
  }

  public static String concatFragment(Fragment frag, String a, String b) {
    return ((new StringBuilder(a)).append(frag)).append(b).toString();
  }

  public static String appendViewState(RecyclerView rv, StringBuilder sb) {
    // RecyclerView's own exception label: its identity, adapter, layout manager and context.
    sb.append(" " + rv.toString() + ", adapter:" + rv.getAdapter() + ", layout:" + rv.getLayoutManager() + ", context:" + rv.getContext());
    return sb.toString();
  }

  public static String appendIoExceptionMessage(IOException e, StringBuilder sb) {
    sb.append(e.getMessage());
    return sb.toString();
  }

  public static String concatClassName(Class cls, String a) {
    // This appends Class.toString, which adds a class or interface prefix; appendClassName uses
    // getName and has no prefix.
    return (new StringBuilder(a)).append(cls).toString();
  }

  public static String appendExceptionMessage(Exception e, StringBuilder sb) {
    sb.append(e.getMessage());
    return sb.toString();
  }

  public static String concatWithClass(String a, Class cls, String b) {
    return ((new StringBuilder(a)).append(cls)).append(b).toString();
  }

  public static String concat(String a, String b) {
    return a + b;
  }

  public static String concatThree(String a, String b, String c) {
    return ((new StringBuilder(a)).append(b)).append(c).toString();
  }

  public static String concatFive(String a, String b, String c, String d,
      String e) {
    return (((((new StringBuilder(a)).append(b)).append(c)).append(d))
        .append(e)).toString();
  }

  public static String appendTwoStrings(String a, String b, StringBuilder sb) {
    sb.append(a).append(b);
    return sb.toString();
  }

  public static String concatWithList(String a, String b, List list) {
    // The list's own toString is placed between a and b.
    return ((new StringBuilder(a)).append(list)).append(b).toString();
  }

  public static String appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
    ((sb.append(a)).append(b)).append(c);
    sb.append(d);
    return sb.toString();
  }

  public static StringBuilder newBuilderWithInt(String a, int value, String b, String size, String total) {
    // The order is a, b, size, value, total, so the int lands fourth even though it is the second
    // parameter.
    return (((new StringBuilder(a)).append(b)).append(size)).append(value)
        .append(total);
  }

  public static StringBuilder newBuilderFromFive(String a, String b, String c, String d, String e) {
    return (((((new StringBuilder(a)).append(b)).append(c)).append(d))
        .append(e));
  }

  public static Iterator writeSizeAndIterate(List list, Parcel parcel) {
    // The count is written before any element, so the caller must then write each element the
    // iterator yields, in that order.
    parcel.writeInt(list.size());
    return list.iterator();
  }

  public static void sendIntConcat(int value, String tag, String message) {
    String built = (new StringBuilder(tag)).append(value).toString();
    // The parameter named message is the Log.d tag, and tag followed by value is the logged text.
    android.util.Log.d(message, built);
  }

  public static void putTwoEntries(int a, HashMap map, String b, int c, String d) {
    // If b equals d, the second put replaces the first, leaving only d mapped to c.
    map.put(b, a);
    map.put(d, c);
  }

  public static void writeIntAndBoolean(Parcel parcel, int a, Boolean flag) {
    parcel.writeInt(a);
    // A null flag throws NullPointerException on unboxing, after a has already been written.
    parcel.writeInt(flag.booleanValue() ? 1 : 0);
  }

  public static void appendClassName(Class cls, StringBuilder sb, String tag) {
    // getName gives the binary name, so a nested class shows a $ separator.
    sb.append(cls.getName());
    sb.append(tag);
  }

}
