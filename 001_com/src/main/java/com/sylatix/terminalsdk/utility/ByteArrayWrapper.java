/*
 * Holds a byte array and exposes it through copying, content equality, hashing, length, appending
 * and hex-string conversion. Instances are built from a byte array, which is copied, or from a
 * string, which is turned into bytes by a static method reached through reflection; buildName
 * rebuilds that method's class and method names from the static NAME table. Null or empty input to
 * either constructor gives a zero-length array and sets isEmpty. cloneWrapper uses the static
 * helpers decodeString and decrypt to build the text it reports when the clone fails, and decrypt
 * looks up its helper methods through ReflectionCache, keyed by integer. Most instance methods
 * advance the shared static counters DUP_COLUMN and DUP_ROW, and the parity of those counters
 * picks between branches.
 */
package com.sylatix.terminalsdk.utility;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sylatix.terminalsdk.internal.CharCipher;
import com.sylatix.terminalsdk.internal.ReflectiveLoader;
import com.guard.reflect.ReflectionCache;
import com.guard.cipher.CipherState;

import java.lang.reflect.Method;
import java.util.Arrays;

public class ByteArrayWrapper implements Cloneable {
  /**
   * Table of step values that buildName walks to rebuild class and method names; the constructor
   * and toHexString also read single entries from it as arguments.
   */
  private static byte[] NAME;
  /**
   * Seed from which the constructor and toHexString derive the prefix argument for buildName;
   * initNames sets it together with NAME.
   */
  private static int NAME_SEED;
  /**
   * Character grid read by decrypt row by row, with size characters per row; each entry goes
   * through a reflective mapping before it is used.
   */
  private static char[] ALPHABET;
  /**
   * Passed through the same mapping as the ALPHABET entries in decrypt; the mapped value becomes
   * the grid width size.
   */
  private static char MARKER;
  // Rolling counters that every member updates.
  private static int DUP_COLUMN;
  /**
   * Paired with DUP_COLUMN; every update reduces it modulo 128, so both counters stay within
   * 0..127.
   */
  private static int DUP_ROW;
  /**
   * Fixed key for decodeString, used as the CharCipher.apply key and as the per-position mask.
   */
  private static long LOOP;
  /**
   * Array of data.
   */
  private byte[] bytes;

  /**
   * Whether the wrapper was created from empty input.
   */
  private boolean isEmpty;

  static {
    // initNames overwrites this zero straight away, so after class initialisation NAME_SEED holds
    // whatever initNames assigns.
    NAME_SEED = 0;
    initNames();
    initAlphabet();
    // The counters start at column 0 and row 1, and the first member call advances them from
    // there.
    DUP_COLUMN = 0;
    DUP_ROW = 1;
    LOOP = -1437286485661567094L;
  }

  /**
   * Converts a non-empty string through a reflectively resolved static method that takes a String
   * and returns byte[]. The array it returns is stored as given, with no copy.
   */
  public ByteArrayWrapper(final String value) {
    try {
      // A null string and an empty string both take the empty branch below and set isEmpty.
      if (value != null && value.length() != 0) {
        byte[] decoded;
        try {
          Object[] args = {value};
          byte[] names = NAME;
          byte first = names[5];
          byte offset = (byte) names[1];
          Object[] className = new Object[1];
          // The same byte serves as prefix and as preShiftCount, so it also fixes the length of
          // the rebuilt class name.
          buildName((byte) first, offset, (byte) first, className);
          Class<?> converter = Class.forName((String) className[0]);
          // With NAME_SEED at 91, the prefix is 91 >>> 1 = 45, so buildName starts reading steps
          // at names[49].
          byte prefix = (byte) (NAME_SEED >>> 1);
          byte shift = (byte) names[5];
          byte suffix = (byte) names[34];
          Object[] methodName = new Object[1];
          buildName(prefix, shift, suffix, methodName);
          // A null receiver makes this a static call, and the string is its only argument.
          decoded = (byte[]) converter.getMethod((String) methodName[0], String.class).invoke(null, args);
        } catch (Throwable failure) {
          // Reflection wraps exceptions thrown by the target in InvocationTargetException.
          // Rethrowing getCause surfaces the converter's own exception, while lookup failures such
          // as ClassNotFoundException have no cause and propagate unchanged.
          Throwable cause = failure.getCause();
          if (cause != null)
            throw cause;
          throw failure;
        }
        bytes = decoded;
        return;
      }
      this.isEmpty = true;
      bytes = new byte[0];
    } catch (Throwable thrown) {
      // sneakyThrow lets checked throwables leave a constructor that declares none.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Copies the caller's array, so later changes to that array do not reach the wrapper; null and
   * empty arrays both give a fresh zero-length array with isEmpty set.
   */
  public ByteArrayWrapper(byte[] value) {
    if (value == null || value.length == 0) {
      isEmpty = true;
      bytes = new byte[0];
    } else {
      bytes = new byte[value.length];
      System.arraycopy(value, 0, bytes, 0, bytes.length);
    }
  }

  /**
   * Rebuilds an encoded name from NAME and stores it in result[0].
   */
  private static void buildName(int NamePrefix, short nameOffset, int preShiftCount, Object[] result) {
    // The output length is 46 - 26 * preShiftCount: 0 gives 46 characters and 1 gives 20. Any
    // value above 1 makes the size negative and the allocation fails.
    int shiftedLength = preShiftCount * 26;
    // Steps are read from NAME starting at NamePrefix + 4 and moving one entry per character.
    int index = NamePrefix + 4;
    byte[] names = NAME;
    // First character code; for example, nameOffset 4 gives 100.
    int current = 104 - nameOffset;
    byte[] chars = new byte[46 - shiftedLength];
    int last = 45 - shiftedLength;
    int position;
    if (names == null) {
      index++;
      current = last + -current - 2;
      position = 0;
    } else {
      position = 0;
    }
    while (true) {
      // Writes first and then checks the end, so exactly last + 1 characters (the whole array) are
      // filled.
      chars[position] = (byte) current;
      if (position == last) {
        // The hibyte constructor with 0 maps each byte b to the char (b & 0xff), so every
        // character falls in 0..255.
        result[0] = new String(chars, 0);
        return;
      }
      position++;
      byte step = names[index];
      index++;
      // Each following code is the previous one minus the step minus 2; for example, 100 with step
      // 3 gives 95.
      current = current + -step - 2;
    }
  }

  /**
   * Runs once from the static initializer and supplies the table and seed that the buildName
   * callers read.
   */
  static void initNames() {
    NAME = new byte[]{};
    NAME_SEED = 91;
  }

  /**
   * Runs the characters through CharCipher.apply with LOOP. The first four resulting characters
   * then act as a repeating key for the rest, and only the characters from index 4 onward are
   * returned.
   */
  private static String decodeString(String str) {
    Object source = str;
    int zero = 2 % 2;
    if (str != null) {
      int counter = DUP_ROW + 77;
      DUP_COLUMN = counter % 128;
      int parity = counter % 2;
      source = str.toCharArray();
    }
    char[] ruck = (char[]) source;
    char[] key = CharCipher.apply(LOOP, ruck);
    int i = 4;
    while (i < key.length) {
      int counter = DUP_COLUMN + 99;
      int next = DUP_ROW = counter % 128;
      int parity = counter % 2;
      // The expression is a long, so only its low 16 bits survive the char cast. For example, with
      // 6 characters, key[4] ^= key[0] ^ 0 and key[5] ^= key[1] ^ LOOP, and the result has length
      // 2.
      key[i] = (char) (int) (key[i] ^ key[i % 4] ^ (i - 4) * LOOP);
      i++;
      int after = next + 75;
      DUP_COLUMN = after % 128;
      int afterParity = after % 2;
    }
    // Drops the four key characters, so the result is always key.length - 4 long.
    String decoded = new String(key, 4, key.length - 4);
    int counter = DUP_COLUMN + 121;
    DUP_ROW = counter % 128;
    if (counter % 2 == 0) {
      throw null;
    }
    return decoded;
  }

  /**
   * Runs once from the static initializer and sets the grid and marker that decrypt reads.
   */
  static void initAlphabet() {
    ALPHABET = new char[]{};
    MARKER = '\u4152';
  }

  /**
   * Produces a string of exactly length characters from content, which must supply at least that
   * many characters. Key is subtracted from the odd tail character and from pairs of equal
   * characters, and every output character is finally XORed with 0x359a.
   */
  private static void decrypt(int length, String content, byte key, Object[] result) {
    try {
      char[] raw = (content != null ? content.toCharArray() : null);
      CipherState state = new CipherState();
      char[] alphabet = ALPHABET;
      Throwable failure;
      decode: {
        if (alphabet != null) {
          int count = alphabet.length;
          char[] temp = new char[count];
          for (int index = 0; index < count; index++) {
            char v = alphabet[index];
            char mapped;
            try {
              Object[] args = {(int) v};
              // The mapping method is looked up once and then reused from ReflectionCache.methods.
              // The marker lookup below uses the same key 888255834, so whichever lookup runs
              // first fills the cache for both.
              Object method = ReflectionCache.methods.get(888255834);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTouchSlop() >> 8),
                    12350 - KeyEvent.keyCodeFromString(""), TextUtils.lastIndexOf("", '0', 0) + 35))
                    .getMethod("", int.class);
                ReflectionCache.methods.put(888255834, method);
              }
              mapped = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decode;
            }
            temp[index] = mapped;
          }
          // The mapped copy replaces the local reference only; the static ALPHABET array itself is
          // left unchanged.
          alphabet = temp;
        }
        char marker = MARKER;
        char size;
        try {
          Object[] args = {(int) marker};
          Object method = ReflectionCache.methods.get(888255834);
          if (method == null) {
            char seed = (char) (-16777216 - Color.rgb(0, 0, 0));
            int offset = 12350 - View.getDefaultSize(0, 0);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            method = ((Class) ReflectionCache.loadClass(seed, offset,
                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                    + 34)).getMethod("", int.class);
            ReflectionCache.methods.put(888255834, method);
          }
          size = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decode;
        }
        char[] workspace = new char[length];
        int width;
        // For odd lengths the last character is handled alone. For example, length 5 gives width
        // 4: pairs start at 0 and 2, and index 4 becomes raw[4] - key.
        if (length % 2 != 0) {
          width = length - 1;
          workspace[width] = (char) (raw[width] - key);
        } else {
          width = length;
        }
        // Decode the input pair by pair over the alphabet grid.
        if (width > 1) {
          state.pos = 0;
          while (state.pos < width) {
            state.ch1 = raw[state.pos];
            state.ch2 = raw[state.pos + 1];
            // Identical pair characters skip the grid and are each shifted back by key.
            if (state.ch1 == state.ch2) {
              workspace[state.pos] = (char) (state.ch1 - key);
              workspace[state.pos + 1] = (char) (state.ch2 - key);
            } else {
              int firstColumn;
              try {
                Object[] args = new Object[13];
                args[12] = state;
                args[11] = (int) size;
                args[10] = state;
                args[9] = state;
                args[8] = (int) size;
                args[7] = state;
                args[6] = state;
                args[5] = (int) size;
                args[4] = state;
                args[3] = state;
                args[2] = (int) size;
                args[1] = state;
                args[0] = state;
                Object method = ReflectionCache.methods.get(892925896);
                if (method == null) {
                  char seed = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 64976);
                  float complex = TypedValue.complexToFloat(0);
                  method = ((Class) ReflectionCache.loadClass(seed,
                      31826 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1),
                      18 - Color.red(0)))
                      .getMethod("", Object.class, Object.class, int.class, Object.class,
                          Object.class, int.class, Object.class, Object.class, int.class,
                          Object.class, Object.class, int.class, Object.class);
                  ReflectionCache.methods.put(892925896, method);
                }
                // The shared state and size are this helper's only inputs; row1, col1, row2 and
                // col2 are read from the same state after it returns.
                firstColumn = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              if (firstColumn == state.col2) {
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = state;
                  args[9] = (int) size;
                  args[8] = state;
                  args[7] = (int) size;
                  args[6] = (int) size;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) size;
                  args[2] = (int) size;
                  args[1] = state;
                  args[0] = state;
                  Object method = ReflectionCache.methods.get(1296481917);
                  if (method == null) {
                    char seed = (char) TextUtils.indexOf("", "");
                    int offset = 7949 - ExpandableListView.getPackedPositionChild(0L);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    method = ((Class) ReflectionCache.loadClass(seed, offset,
                        19 - (threadTime < -1L ? -1
                            : threadTime == -1L ? 0 : 1)))
                        .getMethod("", Object.class, Object.class, int.class, int.class,
                            Object.class, Object.class, int.class, int.class, Object.class,
                            int.class, Object.class);
                    ReflectionCache.methods.put(1296481917, method);
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                // Same grid arithmetic as the other cases: the index is row * size + column.
                int secondIndex = state.row2 * size + state.col2;
                workspace[state.pos] = alphabet[firstIndex];
                workspace[state.pos + 1] = alphabet[secondIndex];
              } else if (state.row1 == state.row2) {
                // Both columns move one place left and wrap; with size 5, column 0 becomes 4 and
                // column 3 becomes 2.
                state.col1 = (state.col1 + size - 1) % size;
                state.col2 = (state.col2 + size - 1) % size;
                int firstIndex = state.row1 * size + state.col1;
                int secondIndex = state.row2 * size + state.col2;
                workspace[state.pos] = alphabet[firstIndex];
                workspace[state.pos + 1] = alphabet[secondIndex];
              } else {
                // Different rows and columns swap columns. With size 5, (1,0) and (3,2) give
                // indices 1*5+2 = 7 and 3*5+0 = 15.
                int firstIndex = state.row1 * size + state.col2;
                int secondIndex = state.row2 * size + state.col1;
                workspace[state.pos] = alphabet[firstIndex];
                workspace[state.pos + 1] = alphabet[secondIndex];
              }
            }
            state.pos += 2;
          }
        }
        for (int i = 0; i < length; i++) {
          // The mask covers every position, including the odd tail character written before the
          // pair loop.
          workspace[i] ^= 0x359a;
        }
        result[0] = new String(workspace);
        return;
      }
      // Any failure breaks out of the decode block; its wrapped cause is rethrown if present,
      // otherwise the failure itself is.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    int zero = 2 % 2;
    int counter = DUP_ROW + 125;
    DUP_COLUMN = counter % 128;
    int parity = counter % 2;
    ByteArrayWrapper copy = cloneWrapper();
    int after = DUP_ROW + 55;
    DUP_COLUMN = after % 128;
    int afterParity = after % 2;
    return copy;
  }

  public final ByteArrayWrapper cloneWrapper() {
    try {
      int zero = 2 % 2;
      int counter = DUP_COLUMN + 63;
      DUP_ROW = counter % 128;
      int parity = counter % 2;
      ByteArrayWrapper copy;
      cloned: {
        CloneNotSupportedException notSupported;
        failed: {
          try {
            if (parity != 0) {
              // Object.clone makes a shallow copy, so the copy shares the same bytes array as the
              // original; append on either one assigns a new array to that instance only.
              copy = (ByteArrayWrapper) super.clone();
              break cloned;
            }
            copy = (ByteArrayWrapper) super.clone();
          } catch (CloneNotSupportedException ex) {
            notSupported = ex;
            break failed;
          }
          try {
            try {
              if (false) {
                throw (CloneNotSupportedException) null;
              }
              int trap = 63 / 0;
              break cloned;
            } catch (CloneNotSupportedException ex) {
              notSupported = ex;
            }
          } catch (Throwable ex) {
            throw ex;
          }
        }
        // On failure, the report text is the decodeString result followed by the exception's
        // detail string, fetched through a method whose name decrypt builds.
        StringBuilder message = new StringBuilder()
            .append(decodeString("")
                .intern());
        Throwable failure;
        report: {
          String detail;
          try {
            int nameLength = 9 - TextUtils.indexOf("", '0', 0, 0);
            byte shift = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 20);
            Object[] methodName = new Object[1];
            decrypt(nameLength, "", shift, methodName);
            detail = (String) CloneNotSupportedException.class.getMethod((String) methodName[0], null).invoke(notSupported, null);
          } catch (Throwable thrown) {
            failure = thrown;
            break report;
          }
          String text = message.append(detail).toString();
          try {
            Object[] args = {text};
            ((Class) ReflectiveLoader.loadClass(38, 8595, '\ue0f7')).getMethod("", String.class).invoke(null, args);
            // If the reporting call succeeds, the original instance is returned in place of a
            // copy.
            return this;
          } catch (Throwable thrown) {
            Throwable inner;
            try {
              int nameLength = View.combineMeasuredStates(0, 0) + 8;
              long packed = ExpandableListView.getPackedPositionForChild(0, 0);
              byte shift = (byte) (66
                  - (packed < 0L ? -1 : packed == 0L ? 0 : 1));
              Object[] methodName = new Object[1];
              decrypt(nameLength, "", shift, methodName);
              inner = (Throwable) Throwable.class.getMethod((String) methodName[0], null).invoke(thrown, null);
            } catch (Throwable lookupFailure) {
              failure = lookupFailure;
              break report;
            }
            // When the reporting call fails, the throwable's inner cause is rethrown if it has
            // one, otherwise the throwable itself.
            if (inner != null) {
              throw inner;
            }
            throw thrown;
          }
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      int after = DUP_ROW + 111;
      DUP_COLUMN = after % 128;
      int afterParity = after % 2;
      return copy;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    int zero = 2 % 2;
    int column = DUP_COLUMN;
    int counter = column + 121;
    DUP_ROW = counter % 128;
    int parity = counter % 2;
    // The same instance is always equal, before any type or content check.
    if (obj == this)
      return true;

    if (!(obj instanceof ByteArrayWrapper)) {
      int next = column + 121;
      DUP_ROW = next % 128;
      int nextParity = next % 2;
      column += 101;
      DUP_ROW = column % 128;
      int columnParity = column % 2;
      return false;
    }

    ByteArrayWrapper bw = (ByteArrayWrapper) obj;

    // Arrays.equals compares contents element by element, so two wrappers built from empty input
    // hold equal zero-length arrays.
    if (Arrays.equals(getBytes(), bw.getBytes())) {
      int next = DUP_ROW + 75;
      DUP_COLUMN = next % 128;
      return next % 2 == 0;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int zero = 2 % 2;
    int counter = DUP_ROW + 69;
    DUP_COLUMN = counter % 128;
    int parity = counter % 2;
    // Hashes array contents rather than identity, matching the content comparison in equals.
    int hash = Arrays.hashCode(bytes);
    int after = DUP_ROW + 115;
    DUP_COLUMN = after % 128;
    if (after % 2 != 0) {
      int trap = 10 / 0;
    }
    return hash;
  }

  @Override
  public final String toString() {
    int zero = 2 % 2;
    int counter = DUP_COLUMN + 63;
    DUP_ROW = counter % 128;
    if (counter % 2 == 0) {
      super.toString();
      ((ByteArrayWrapper) null).superHashCode();
      throw null;
    }
    // Uses Object's default text (class name and identity hash), so no byte contents appear in the
    // output.
    String text = super.toString();
    int after = DUP_ROW + 71;
    DUP_COLUMN = after % 128;
    int afterParity = after % 2;
    return text;
  }

  public final boolean isEmpty() {
    int zero = 2 % 2;
    int counter = DUP_ROW + 39;
    DUP_COLUMN = counter % 128;
    if (counter % 2 != 0) {
      ((ByteArrayWrapper) null).superHashCode();
      throw null;
    }
    // Reports the flag set at construction; append does not update it, so a wrapper built empty
    // keeps returning true after data is appended.
    return isEmpty;
  }

  public final byte[] getBytes() {
    int zero = 2 % 2;
    int column = DUP_COLUMN;
    int counter = column + 37;
    DUP_ROW = counter % 128;
    int parity = counter % 2;
    // Returns the internal array itself, not a copy, so a caller that changes it changes this
    // wrapper.
    byte[] data = this.bytes;
    int after = column + 33;
    DUP_ROW = after % 128;
    int afterParity = after % 2;
    return data;
  }

  public final int length() {
    int zero = 2 % 2;
    int counter = DUP_ROW + 21;
    int column = DUP_COLUMN = counter % 128;
    int parity = counter % 2;
    // The array is never null after construction, so an empty wrapper returns 0.
    int length = bytes.length;
    int after = column + 49;
    DUP_ROW = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return length;
  }

  /**
   * Replaces the stored array with a new one rather than growing it in place; a null data2 fails
   * on data2.length.
   */
  public final void append(byte[] data2) {
    int zero = 2 % 2;
    int counter = DUP_ROW + 73;
    DUP_COLUMN = counter % 128;
    if (counter % 2 != 0) {
      byte[] current = this.bytes;
      byte[] misc = new byte[current.length - data2.length];
      System.arraycopy(current, 1, misc, 0, current.length);
      System.arraycopy(data2, 0, misc, this.bytes.length, data2.length);
      this.bytes = misc;
    } else {
      byte[] current = this.bytes;
      // For example, 3 stored bytes plus 2 appended give a 5-byte array, with data2 at offsets 3
      // and 4.
      byte[] result = new byte[current.length + data2.length];
      System.arraycopy(current, 0, result, 0, current.length);
      System.arraycopy(data2, 0, result, this.bytes.length, data2.length);
      this.bytes = result;
    }
    int after = DUP_ROW + 109;
    DUP_COLUMN = after % 128;
    int afterParity = after % 2;
  }

  public final String toHexString() {
    try {
      int zero = 2 % 2;
      int counter = DUP_COLUMN + 123;
      ByteArrayWrapper.DUP_ROW = counter % 128;
      int parity = counter % 2;
      Class byteArrayType = byte[].class;
      Throwable failure;
      convert: {
        if (parity == 0) {
          byte[] data = getBytes();
          try {
            Object[] args = {data};
            byte[] names = NAME;
            byte first = names[5];
            byte offset = (byte) names[1];
            Object[] className = new Object[1];
            buildName((byte) first, offset, (byte) first, className);
            Class<?> converter = Class.forName((String) className[0]);
            byte prefix = (byte) (NAME_SEED & 0x1e0);
            byte shift = (byte) (names[54] - 1);
            byte suffix = (byte) names[34];
            Object[] methodName = new Object[1];
            buildName(prefix, shift, suffix, methodName);
            String discarded = (String) converter.getMethod((String) methodName[0], byteArrayType).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break convert;
          }
          ((ByteArrayWrapper) null).superHashCode();
          throw null;
        }
        // Resolves the converter class the same way as the String constructor, but the method name
        // here starts from NAME_SEED & 0x1e0 (64 when the seed is 91) and takes a byte[] argument.
        byte[] data = getBytes();
        try {
          Object[] args = {data};
          byte[] names = NAME;
          byte first = names[5];
          byte offset = (byte) names[1];
          Object[] className = new Object[1];
          buildName((byte) first, offset, (byte) first, className);
          Class<?> converter = Class.forName((String) className[0]);
          byte prefix = (byte) (NAME_SEED & 0x1e0);
          byte shift = (byte) (names[54] - 1);
          byte suffix = (byte) names[34];
          Object[] methodName = new Object[1];
          buildName(prefix, shift, suffix, methodName);
          // Returns the converter's string as given; reflective failures fall through to the
          // cause-unwrapping below.
          return (String) converter.getMethod((String) methodName[0], byteArrayType).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
        }
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no ClassCastException occurs. The RuntimeException
    // return type lets callers write throw sneakyThrow(x), which the compiler treats as leaving
    // the method.
    throw (T) thrown;
  }

  /**
   * Gives Object's identity hash, bypassing the content-based hashCode override.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
