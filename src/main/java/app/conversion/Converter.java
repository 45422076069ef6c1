/*
 * Declares one operation that turns a SourceItem into a ConvertedItem.
 */
package app.conversion;

import app.wards.factory.ConvertedItem;
import s2.SourceItem;

public interface Converter {

    ConvertedItem convert(SourceItem source);
}
