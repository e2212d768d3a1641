package entries;

/**
 * Element type of the JSON list read through ListTypeToken; Gson fills subclasses by their fields.
 */
public class Entry {
}
