package app.card.mifare;

/**
 * One 29-bit entry of a discount record, kept as the raw value that the card holds.
 */
public class DiscountEntry {
    public int value;

    public DiscountEntry(int bitOffset, byte[] data) {
        value = (int) CardUtil.extractBits(bitOffset, 29, data);
    }

    public String describe() {
        return "Entry: 0x" + Integer.toHexString(value) + "\n";
    }
}
