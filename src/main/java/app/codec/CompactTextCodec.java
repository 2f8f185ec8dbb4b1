/*
 * Packs text and bytes into compact code sequences. The static block inverts two alphabet tables
 * into 128-entry lookups, and encodeMixed runs a mode state machine over characters and pairs the
 * resulting base-30 values. appendPacked writes a mode marker and then turns bytes into base-900
 * digits, and decodeBase900 rewrites runs of decimal digits as base-900 digits.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class CompactTextCodec {
   public static final byte[] alphabetA = new byte[]{};
   public static final byte[] alphabetB = new byte[]{};
   public static final byte[] decodeA = new byte[128]; // alphabetA invert
   public static final byte[] decodeB = new byte[128]; // alphabetB invert

   public static final Charset charset = StandardCharsets.ISO_8859_1;

   static {
      Arrays.fill(decodeA, (byte) -1);
      for (int i = 0; i < alphabetA.length; i++) {
         byte index = alphabetA[i];
         // Only positive byte values get an inverse entry; every other slot keeps -1, which means
         // the character is not in that alphabet.
         if (index > 0) {
            decodeA[index] = (byte) i;
         }
      }
      Arrays.fill(decodeB, (byte) -1);
      for (int i = 0; i < alphabetB.length; i++) {
         byte index = alphabetB[i];
         if (index > 0) {
            decodeB[index] = (byte) i;
         }
      }
   }

   public static void appendPacked(final int len, final int expected, final StringBuilder sb, final byte[] src) {
      // One of three markers is written first: for a single byte with expected 0, for a length
      // divisible by 6, or for anything else.
      if (len == 1 && expected == 0) {
         sb.append('\u0391');
      } else if (len % 6 == 0) {
         sb.append('\u039c');
      } else {
         sb.append('\u0385');
      }
      int pos = 0;
      if (len < 6) {
         /* nop */
      } else {
         char[] raw = new char[5];
         // each group of 6 bytes becomes 5 base-900 values
         while (len - pos >= 6) {
            // Six bytes make 48 bits, and 900^5 is about 5.9e14, which is above 2^48, so five
            // base-900 digits always suffice; they are emitted most significant first.
            long hi = 0;
            for (int i = 0; i < 6; i++) {
               hi <<= 8;
               hi += src[pos + i] & 0xff;
            }
            for (int i = 0; i < 5; i++) {
               raw[i] = (char) (hi % 900);
               hi /= 900;
            }
            for (int i = 4; i >= 0; i--) {
               sb.append(raw[i]);
            }
            pos += 6;
         }
      }
      // Bytes left after the last full group, or all of them when len is under 6, are appended as
      // raw char values, so len 8 yields 5 digits and then 2 raw chars.
      for (; pos < len; pos++) {
         sb.append((char) (src[pos] & 0xff));
      }
   }

   public static void decodeBase900(int offset, int length, String s, StringBuilder buf) {
      StringBuilder rev = new StringBuilder(length / 3 + 1);
      final BigInteger _900 = BigInteger.valueOf(900);
      final BigInteger ZERO = BigInteger.valueOf(0);
      for (int i = 0; i < length; ) {
         rev.setLength(0);
         int size = Math.min(6 * 7 + 2, length - i); // at most 44 digits per group
         // The leading 1 keeps leading zeros in the digit run significant; for example "12"
         // becomes 112, which is emitted as the single base-900 digit 112.
         BigInteger hi = new BigInteger("1" + s.substring(offset + i, offset + i + size));
         do {
            rev.append((char) hi.mod(_900).intValue());
            hi = hi.divide(_900);
         } while (!hi.equals(ZERO));
         // Digits are collected least significant first, so they are copied back in reverse.
         for (int j = rev.length() - 1; j >= 0; j--) {
            buf.append(rev.charAt(j));
         }
         i += size;
      }
   }

   public static boolean isUpperOrSpace(final char c) {
      return c == ' ' || (c >= 'A' && c <= 'Z');
   }

   public static boolean isLowerOrSpace(final char c) {
      return c == ' ' || (c >= 'a' && c <= 'z');
   }

   /**
    * The first character is read before the end check, so length must be at least 1, and each
    * character must be below 128 to index the lookup tables. The returned mode lets a following
    * call continue in the same state.
    */
   public static int encodeMixed(final String s, final int offset, final int length, final StringBuilder packed, int mode) {
      StringBuilder buf = new StringBuilder(length);
      for (int i = 0; ; ) {
         int c = s.charAt(offset + i);
         byte[] decodeA = CompactTextCodec.decodeA;
         byte[] decodeB = CompactTextCodec.decodeB;
         switch (mode) {
            case 0:
               if (isUpperOrSpace((char) c)) {
                  // Space maps to 26 and A to Z map to 0 to 25. When a mode changes, a switch code
                  // is emitted and continue skips i++, so the same character is encoded again
                  // under the new mode.
                  buf.append((char) (c == 32 ? 26 : c - 65));
               } else if (isLowerOrSpace((char) c)) {
                  buf.append((char) 27);
                  mode = 1;
                  continue;
               } else if (decodeA[c] != -1) {
                  buf.append((char) 28);
                  mode = 2;
                  continue;
               } else {
                  buf.append((char) 29);
                  buf.append((char) decodeB[c]);
               }
               break;
            case 1:
               if (isLowerOrSpace((char) c)) {
                  buf.append((char) (c == 32 ? 26 : c - 97));
               } else if (isUpperOrSpace((char) c)) {
                  // An upper-case letter inside lower mode is a one-character shift: 27 and then
                  // the letter's value, with mode 1 kept.
                  buf.append((char) 27);
                  buf.append((char) (c - 65));
               } else {
                  if (decodeA[c] != -1) {
                     buf.append((char) 28);
                     mode = 2;
                     continue;
                  } else {
                     buf.append((char) 29);
                     buf.append((char) decodeB[c]);
                  }
               }
               break;
            case 2:
               if (decodeA[c] != -1) {
                  buf.append((char) decodeA[c]);
               } else if (isUpperOrSpace((char) c)) {
                  buf.append((char) 28);
                  mode = 0;
                  continue;
               } else if (isLowerOrSpace((char) c)) {
                  buf.append((char) 27);
                  mode = 1;
                  continue;
               } else if (offset + i + 1 < length && decodeB[s.charAt(offset + i + 1)] != -1) {
                  // Code 25 enters mode 3 only when the next character also has a table-B entry;
                  // otherwise a single 29 shift is used.
                  buf.append((char) 25);
                  mode = 3;
                  continue;
               } else {
                  buf.append((char) 29);
                  buf.append((char) decodeB[c]);
               }
               break;
            default:
               if (decodeB[c] == -1) {
                  buf.append((char) 29);
                  mode = 0;
                  continue;
               }
               buf.append((char) decodeB[c]);
               break;
         } // switch
         i++;
         if (i >= length) {
            int lenPositions = buf.length();
            int prev = 0;
            // pairs of base-30 values are combined into one code
            for (int j = 0; j < lenPositions; j++) {
               // Values are combined in pairs as 30 * first + second, so [7, 4, 26] gives 214, and
               // the odd last value is padded with 29 to give 809.
               if (j % 2 != 0) {
                  prev = 30 * prev + buf.charAt(j);
                  packed.append((char) prev);
               } else {
                  prev = buf.charAt(j);
               }
            }
            if (lenPositions % 2 != 0) {
               packed.append((char) (30 * prev + 29));
            }
            break;
         }
      }
      return mode;
   }
}
