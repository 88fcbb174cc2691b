package app.card.mifare;

/**
 * The enums that describe a card and its records: who issued it, its status and version, and
 * how prices are counted.
 */
public class CardInfo {

    /**
     * The RKF application issuer (AID) of a card or record.
     */
    public enum Operator {
        SL,
        STOCKHOLM_LT,
        WAXHOLM,
        SL_FLYG,
        TIM,
        VASTTRAFIK,
        SKANETRAFIKEN,
        BLEKINGETRAFIKEN,
        HALLANDSTRAFIKEN,
        JONKOPING_LT,
        LT_KRONOBERG,
        OSTGOTATRAFIKEN,
        KALMAR_LT,
        GOTLAND,
        LT_SORMLAND,
        VASTMANLAND_LT,
        X_TRAFIK,
        VASTERNORRLAND_LT,
        LT_JAMTLAND,
        LT_VASTERBOTTEN,
        LT_NORRBOTTEN,
        LULEA_LT,
        SJ,
        REJSEKORT,
        UNKNOWN
    }

    /** Status of the card itself. */
    public enum CardType {
        OK,
        DISABLED_PENDING,
        DISABLED_TEMP,
        DISABLED,
        UNKNOWN
    }

    /** Status of a record on the card (RKF status codes 0x01, 0x21, 0x3F, 0x58). */
    public enum ContractStatus {
        OK,
        DISABLED_PENDING,
        DISABLED_TEMP,
        DISABLED,
        UNKNOWN
    }

    /** ISO 4217 currency of a price or purse; its text is the one shown beside an amount. */
    public enum Currency {
        KRONOR("kr"),
        DK_KRONOR("DKK"),
        UNKNOWN("");

        private final String text;

        Currency(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /** The unit that a price is counted in: the main unit, tenths or hundredths of it. */
    public enum PriceProduct {
        MAIN_1,
        MAIN_01,
        MAIN_001,
        UNKNOWN
    }

    /** RKF application version of a record. */
    public enum CardVersion {
        RKF_0,
        RKF_1,
        RKF_2,
        RKF_3,
        UNKNOWN
    }
}
