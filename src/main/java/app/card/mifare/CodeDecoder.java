package app.card.mifare;

import app.card.mifare.CardInfo.CardVersion;
import app.card.mifare.CardInfo.ContractStatus;
import app.card.mifare.CardInfo.Currency;
import app.card.mifare.CardInfo.Operator;
import app.card.mifare.CardInfo.PriceProduct;
import app.card.mifare.SpecTicket.PassClass;
import app.card.mifare.SpecTicket.PassengerType;

/**
 * Turns the coded fields of RKF records into the enums of CardInfo and SpecTicket.
 */
public class CodeDecoder {

    /** The 12-bit application issuer id (AID) at bit offset. */
    public static Operator decodeStation(int offset, byte[] data) {
        switch ((int) CardUtil.extractBits(offset, 12, data)) {
            case 0x064:
                return Operator.STOCKHOLM_LT;
            case 0x065:
                return Operator.SL;
            case 0x066:
                return Operator.SL_FLYG;
            case 0x067:
                return Operator.WAXHOLM;
            case 0x06e:
                return Operator.LT_VASTERBOTTEN;
            case 0x078:
                return Operator.LT_NORRBOTTEN;
            case 0x079:
                return Operator.LULEA_LT;
            case 0x08c:
                return Operator.LT_SORMLAND;
            case 0x096:
                return Operator.OSTGOTATRAFIKEN;
            case 0x0a0:
                return Operator.JONKOPING_LT;
            case 0x0aa:
                return Operator.LT_KRONOBERG;
            case 0x0b4:
                return Operator.KALMAR_LT;
            case 0x0be:
                return Operator.GOTLAND;
            case 0x0c8:
                return Operator.BLEKINGETRAFIKEN;
            case 0x0e0:
                return Operator.SKANETRAFIKEN;
            case 0x0e6:
                return Operator.HALLANDSTRAFIKEN;
            case 0x0f0:
                return Operator.VASTTRAFIK;
            case 0x122:
                return Operator.VASTMANLAND_LT;
            case 0x136:
                return Operator.X_TRAFIK;
            case 0x140:
                return Operator.VASTERNORRLAND_LT;
            case 0x14a:
                return Operator.LT_JAMTLAND;
            case 0x1f4:
                return Operator.SJ;
            case 0x1f5:
                return Operator.TIM;
            case 0x7d0:
                return Operator.REJSEKORT;
            default:
                return Operator.UNKNOWN;
        }
    }

    /** The 6-bit application version at bit offset. */
    public static CardVersion decodeVersion(int offset, byte[] data) {
        int v = (int) CardUtil.extractBits(offset, 6, data);
        CardVersion[] versions = CardVersion.values();
        // The last constant is UNKNOWN, so it is not a version number.
        return v < versions.length - 1 ? versions[v] : CardVersion.UNKNOWN;
    }

    /** The 8-bit status at bit offset. */
    public static ContractStatus decodeStatus(int offset, byte[] data) {
        switch ((int) CardUtil.extractBits(offset, 8, data)) {
            case 0x01:
                return ContractStatus.OK;
            case 0x21:
                return ContractStatus.DISABLED_PENDING;
            case 0x3f:
                return ContractStatus.DISABLED_TEMP;
            case 0x58:
                return ContractStatus.DISABLED;
            default:
                return ContractStatus.UNKNOWN;
        }
    }

    /** An 8-bit passenger type code. */
    public static PassengerType decodePassengerType(int code) {
        switch (code) {
            case 1:
                return PassengerType.ADULT;
            case 2:
                return PassengerType.CHILD;
            case 3:
                return PassengerType.STUDENT;
            case 4:
                return PassengerType.PENSIONER;
            case 7:
                return PassengerType.SCHOOL_CHILD;
            default:
                return PassengerType.UNKNOWN;
        }
    }

    /** A 2-bit passenger (travel) class. */
    public static PassClass decodePassengerCategory(int code) {
        switch (code) {
            case 1:
                return PassClass.CLASS_1;
            case 2:
                return PassClass.CLASS_2;
            case 3:
                return PassClass.PTA_DEFINED;
            default:
                return PassClass.UNSPECIFIED;
        }
    }

    /** The 4-bit unit nibble of a price. */
    public static PriceProduct decodePriceProduct(int code) {
        switch (code) {
            case 0:
                return PriceProduct.MAIN_1;
            case 1:
                return PriceProduct.MAIN_01;
            case 2:
                return PriceProduct.MAIN_001;
            default:
                return PriceProduct.UNKNOWN;
        }
    }

    /** A 12-bit BCD ISO 4217 currency number. */
    public static Currency decodeCurrency(int code) {
        switch (code) {
            case 0x752:
                return Currency.KRONOR;
            case 0x208:
                return Currency.DK_KRONOR;
            default:
                return Currency.UNKNOWN;
        }
    }
}
