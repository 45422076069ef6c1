package app.di;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.HashMap;
import java.util.List;

/**
 * A component factory used through the shared INSTANCE.
 */
public final class ComponentModule implements ComponentFactory {

  public static final ComponentModule INSTANCE = new ComponentModule();

  // The heartbeat controller (context, app persistence key, heartbeat consumers, user-agent publisher);
  // its constructor is the library's own, so the library's registered factory makes it.
  @Override
  public Object create(ComponentContainer container) {
    return DefaultHeartBeatController.component().getFactory().create(container);
  }

  /**
   * Appends the list's string form and then the suffix, and returns the whole builder text,
   * including anything already in it.
   */
  public static String appendListAndString(StringBuilder builder, List list, String suffix) {
    builder.append(list);
    builder.append(suffix);
    return builder.toString();
  }

  /**
   * Values are boxed to Integer. On a repeated key the later put wins, so if key1 equals key3,
   * value3 is kept.
   */
  public static void putEntries(int value1, HashMap map, String key1, int value2, String key2,
      int value3, String key3, int value4, String key4) {
    map.put(key1, value1);
    map.put(key2, value2);
    map.put(key3, value3);
    map.put(key4, value4);
  }
}
