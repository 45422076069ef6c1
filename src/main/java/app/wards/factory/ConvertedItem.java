package app.wards.factory;

/** The result of app.conversion.Converter. */
public interface ConvertedItem {
}
