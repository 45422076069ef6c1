package app.di;

import android.content.Context;

import cm.h_2;

import java.util.HashMap;
import java.util.List;

import sl.g_2;

import vk.d_2;
import vk.f_2;
import vk.u_2;

public final class ComponentModule implements f_2 {

  public static final ComponentModule INSTANCE = new ComponentModule();

  @Override
  public Object b(d_2 container) {
    u_2 lookup = (u_2) container;
    return new sl.f_2(
        lookup.a(Context.class),
        lookup.a(rk.d_2.class).c(),
        lookup.g(g_2.class),
        lookup.n(h_2.class));
  }

  public static String appendListAndString(StringBuilder builder, List list, String suffix) {
    builder.append(list);
    builder.append(suffix);
    return builder.toString();
  }

  public static void putEntries(int value1, HashMap map, String key1, int value2, String key2,
      int value3, String key3, int value4, String key4) {
    map.put(key1, value1);
    map.put(key2, value2);
    map.put(key3, value3);
    map.put(key4, value4);
  }
}
