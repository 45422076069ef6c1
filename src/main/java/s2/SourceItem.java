package s2;

/** An item that app.conversion.Converter converts. */
public interface SourceItem {
}
