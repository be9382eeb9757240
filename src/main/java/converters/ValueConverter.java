package converters;

/** The download DAO's type converter. */
public final class ValueConverter {
    public final int variant;

    /**
     * Holds only the variant; nothing here converts values.
     */
    public ValueConverter(int variant) {
        this.variant = variant;
    }
}
