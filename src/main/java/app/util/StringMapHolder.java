/*
 * Holds a string-to-string map in one final field; EMPTY wraps the immutable empty map from
 * Collections.
 */
package app.util;

import java.util.Collections;
import java.util.Map;

public final class StringMapHolder {

  public final Map<String, String> values;

  public static final StringMapHolder EMPTY = new StringMapHolder(Collections.emptyMap());

  public StringMapHolder(Map<String, String> values) {
    this.values = values;
  }
}
