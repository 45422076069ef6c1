/*
 * Gives a String-to-Object HashMap its own final type for ParamsProvider to return.
 */
package app.session;

import java.util.HashMap;

public final class ParamMap extends HashMap<String, Object> {
}
