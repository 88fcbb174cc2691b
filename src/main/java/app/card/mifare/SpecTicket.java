/*
 * Decodes a fixed-layout bit record of at least 48 bytes, tagged 0xa3 in its first byte, into
 * public fields, and renders them as text. parse walks a running bit offset through the buffer
 * with CardUtil.extractBits and maps small codes to the nested enums and to CardInfo enums; each
 * field's width fixes where the next one begins. The layout forks on version: 2 inserts four
 * skipped bits before the origin, and only 1 carries the supplement and latest-station fields plus
 * a punch delta. describe formats what parse filled and derives a punch time from trip start plus
 * that delta.
 */
package app.card.mifare;

import app.card.mifare.CardInfo.ContractStatus;
import app.card.mifare.CardInfo.Operator;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SpecTicket {
   /**
    * Returns null when the buffer is shorter than 48 bytes or its first byte is not 0xa3.
    * Otherwise every field is filled, and unrecognised codes become UNKNOWN or UNDEFINED rather
    * than causing a rejection.
    */
   public static SpecTicket parse(byte[] data) {
      // 48 bytes are 384 bits, which covers the deepest read: the 10-bit punch delta at bit 358,
      // ending at bit 368.
      if (data.length < 48) {
         return null;
      }

      int id = (int)(CardUtil.extractBits(0, 8, data) & 0xFFFFFFFFL);
      if (id != 0xa3) {
         return null;
      }

      SpecTicket tkt = new SpecTicket();
      // offset counts bits from the start of data; after the 8-bit id, the version occupies bits 8
      // to 13.
      int offset = 8;
      tkt.version = (int)CardUtil.extractBits(offset, 6, data);

      offset += 6;
      // 12-bit operator code at bits 14 to 25; only the three listed values are recognised.
      int tmp = (int)CardUtil.extractBits(offset, 12, data);
      switch (tmp) {
         case 0x0065:
            tkt.aid = Operator.SL;
            break;
         case 0x00e0:
            tkt.aid = Operator.SKANETRAFIKEN;
            break;
         case 0x00f0:
            tkt.aid = Operator.VASTTRAFIK;
            break;
         default:
            tkt.aid = Operator.UNKNOWN;
            break;
      }
      offset += 12;

      tkt.pix = (int)CardUtil.extractBits(offset, 12, data);
      offset += 12;

      tmp = (int)CardUtil.extractBits(offset, 8, data);
      switch (tmp & 0xffffffff) {
         case 0x01:
            tkt.status = ContractStatus.OK;
            break;
         case 0x21:
            tkt.status = ContractStatus.DISABLED_PENDING;
            break;
         case 0x3f:
            tkt.status = ContractStatus.DISABLED_TEMP;
            break;
         case 0x58:
            tkt.status = ContractStatus.DISABLED;
            break;
         default:
            tkt.status = ContractStatus.UNKNOWN;
            break;
      }
      offset += 8;

      // Two-bit passenger class; 0 and any other value fall to UNSPECIFIED.
      tmp = (int)CardUtil.extractBits(offset, 2, data);
      switch (tmp) {
         case 1:
            tkt.passClass = PassClass.CLASS_1;
            break;
         case 2:
            tkt.passClass = PassClass.CLASS_2;
            break;
         case 3:
            tkt.passClass = PassClass.PTA_DEFINED;
            break;
         case 0:
         default:
            tkt.passClass = PassClass.UNSPECIFIED;
            break;
      }
      offset += 2;

      // Three passenger slots of 14 bits each (an 8-bit type, then a 6-bit count), so this block
      // spans bits 48 to 89.
      for (int i = 0; i < 3; ++i) {
         tmp = (int)CardUtil.extractBits(offset, 8, data);
         switch (tmp) {
            case 1:
               tkt.passTypes[i] = PassengerType.ADULT;
               break;
            case 2:
               tkt.passTypes[i] = PassengerType.CHILD;
               break;
            case 3:
               tkt.passTypes[i] = PassengerType.STUDENT;
               break;
            case 4:
               tkt.passTypes[i] = PassengerType.PENSIONER;
               break;
            // Codes 7 and 12 both map to SCHOOL_CHILD here, whereas Ticket's 0x9c record maps only
            // 7.
            case 7:
            case 12:
               tkt.passTypes[i] = PassengerType.SCHOOL_CHILD;
               break;
            default:
               tkt.passTypes[i] = PassengerType.UNKNOWN;
               break;
         }
         offset += 8;
         tkt.passCounts[i] = (int)CardUtil.extractBits(offset, 6, data);
         offset += 6;
      }

      tmp = (int)CardUtil.extractBits(offset, 2, data);
      switch (tmp) {
         case 1:
            tkt.ciType = CiType.CI_CO;
            break;
         case 2:
            tkt.ciType = CiType.CI_DEST;
            break;
         case 0:
         default:
            tkt.ciType = CiType.UNDEFINED;
            break;
      }
      offset += 2;

      tmp = (int)CardUtil.extractBits(offset, 2, data);
      switch (tmp) {
         case 1:
            tkt.validationState = ValidationState.OPEN;
            break;
         case 2:
            tkt.validationState = ValidationState.CLOSED;
            break;
         case 0:
         default:
            tkt.validationState = ValidationState.UNDEFINED;
            break;
      }
      offset += 2;

      tkt.validationFlags = (int)CardUtil.extractBits(offset, 2, data);
      offset += 2;

      // 20 bits, so the price ranges from 0 to 1048575, with a separate 6-bit modifier following
      // it.
      tkt.price = (int)CardUtil.extractBits(offset, 20, data);
      offset += 20;

      tkt.priceMod = (int)CardUtil.extractBits(offset, 6, data);
      offset += 6;

      // Version 2 carries four extra bits here that are skipped, so its origin starts at bit 126
      // instead of 122.
      if (tkt.version == 2) {
         offset += 4;
      }

      // The offset advances 12 bits past each station code and then past its 14-bit number.
      tkt.origin = CodeDecoder.decodeStation(offset, data);
      offset += 12;

      tkt.originNumber = (int)CardUtil.extractBits(offset, 14, data);
      offset += 14;

      // A 24-bit minute count; the raw value is kept so describe can add punchDelta to it before
      // converting with CardUtil.dateFromMinutes.
      tkt.tripStartMinutes = (int)CardUtil.extractBits(offset, 24, data);
      tkt.tripStart = CardUtil.dateFromMinutes(tkt.tripStartMinutes);
      offset += 24;

      tkt.furthest = CodeDecoder.decodeStation(offset, data);
      offset += 12;

      tkt.furthestNumber = (int)CardUtil.extractBits(offset, 14, data);
      offset += 14;

      tkt.furthestMinutes = (int)CardUtil.extractBits(offset, 10, data);
      offset += 10;

      tkt.destination = CodeDecoder.decodeStation(offset, data);
      offset += 12;

      tkt.destNumber = (int)CardUtil.extractBits(offset, 14, data);
      offset += 14;

      tkt.destMinutes = (int)CardUtil.extractBits(offset, 10, data);
      offset += 10;

      // Only version 1 reads the supplement and latest blocks, which run from bit 244 to 326 for
      // that version.
      if (tkt.version == 1) {
         CardUtil.extractBits(252, 20, data);

         tkt.supplType = (int)CardUtil.extractBits(offset, 2, data);
         offset += 2;
         tkt.supplNumber = (int)CardUtil.extractBits(offset, 6, data);
         offset += 6;

         tkt.supplOperator = CodeDecoder.decodeStation(offset, data);
         offset += 12;

         tkt.supplCode = (int)CardUtil.extractBits(offset, 14, data);
         offset += 14;

         tkt.supplSeq = (int)CardUtil.extractBits(offset, 12, data);
         offset += 12;

         tkt.latest = CodeDecoder.decodeStation(offset, data);
         offset += 12;
         tkt.latestValue = (int)CardUtil.extractBits(offset, 14, data);
         offset += 14;
         tkt.latestMinutes = (int)CardUtil.extractBits(offset, 10, data);
         offset += 10;

         // Read at the fixed bit 358, not at the running offset, which stands at 326 after
         // latestMinutes; for other versions punchDelta stays 0.
         tkt.punchDelta = (int)CardUtil.extractBits(358, 10, data);
      }

      return tkt;
   }
   
  /**
   * Builds a multi-line text dump; aid, status and the other enum and Operator fields must be
   * non-null, which parse always sets.
   */
  public String describe() {
      // Lines come in a fixed order. For a non-version-1 ticket the latest and supplement lines
      // are omitted, and the punch time equals the trip start because punchDelta stays 0.
      StringBuffer buf = new StringBuffer();

      buf.append("--- Spec. Ticket ---\n");
      buf.append("Version:     " + version + "\n");
      buf.append("AID:         " + aid.toString() + "\n");
      buf.append("PIX:         " + pix + "\n");
      buf.append("Status:      " + status.toString() + "\n");
      buf.append("Pass. Class: " + passClass.toString() + "\n");

      buf.append("Pass: ");
      for (int i = 0; i < 3; ++i) {
         buf.append(passTypes[i].toString() + "(" + passCounts[i] + "), ");
      }
      buf.append("\n");

      buf.append("Validation:  " 
          + ciType.toString() + " : " + validationState.toString()
          + " : " + validationFlags + "\n");

      buf.append("Price:       " 
          + price + " (mod: " + priceMod + ")\n");

      // SimpleDateFormat uses the JVM default time zone, so the printed times depend on where this
      // runs.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      buf.append("Trip start:  " + sdf.format(tripStart) + "\n");

      // Example: tripStartMinutes 1000 with punchDelta 15 gives the Date for minute 1015,
      // converted the same way as tripStart.
      Date punch = CardUtil.dateFromMinutes(tripStartMinutes + punchDelta);
      buf.append("Punch time:  " + sdf.format(punch) + "\n");

      buf.append("Origin:   " + origin.toString()
          + " : " + originNumber + "\n");
      buf.append("Furthest: " + furthest.toString()
          + " : " + furthestNumber + " : " + furthestMinutes + " min\n");
      buf.append("Dest:     " + destination.toString()
          + " : " + destNumber + " : " + destMinutes + " min\n");

      // Guarded because latest and supplOperator are set only in parse's version 1 branch and stay
      // null otherwise.
      if (version == 1) {
         buf.append("Latest:   " + latest.toString()
             + " : " + latestValue + " : " + latestMinutes + " min\n");
         buf.append("Suppl.:   " + supplOperator.toString()
             + " : " + supplCode + "\n");
         buf.append("Suppl.:   " + supplType
             + " : " + supplNumber + " : " + supplSeq + "\n");
      }

      return buf.toString();
   }

    /*
     * Data members.
     */

    // top level header information
    public int version;         // versions 1 and 2 present
    /**
     * Set from the 12-bit code at bits 14 to 25, as SL, SKANETRAFIKEN, VASTTRAFIK or UNKNOWN.
     */
    public Operator aid;              // application id (type of card)
    public int pix;             // proprietary identifier X (of aid)
    public ContractStatus status;            // contract status
    public PassClass passClass;     // passenger class

    /**
     * Both arrays hold exactly three entries, matching the three slots parse reads.
     */
    public PassengerType[] passTypes = new PassengerType[3];      // passenger type
    public int[] passCounts = new int[3];         // passenger number

    public CiType ciType;        // check-in check-out type
    public ValidationState validationState;  // validation state
    public int validationFlags;  // validation flags

    public int price;           // 20b
    public int priceMod;        // 6b

    public Operator origin;           // origin station id (standard)
    public int originNumber;    // origin number

    public Operator furthest;         // furthest station id (standard)
    public int furthestNumber;  // furthest number

    public Operator destination;      // destination station id (standard)
    public int destNumber;      // destination number

    // times
    public Date tripStart;      // human readable (minute resolution)
    public int tripStartMinutes; // raw trip start value (minutes)

    // version 1 only fields
    public int supplType;     // supplements ticket type
    public int supplNumber;     // supplements ticket number

    public Operator supplOperator;    // supplements ticket providing operator (std)
    public int supplCode;       // operator specific code

    public int furthestMinutes; // minutes before furthest station
    public int destMinutes;     // minutes before destination station

    public int supplSeq;        // supplement sequence number
    public Operator latest;           // Latest station (std id)
    public int latestValue;     // 14b

    public int latestMinutes;   // Minutes before latest station
    /**
     * Stays 0 unless the ticket is version 1, since parse reads it only in that branch.
     */
    public int punchDelta;      // punch time delta (minutes after trip start)


    /**
     * Declaration order does not follow the card codes; parse maps each code explicitly in a
     * switch.
     */
    public enum PassengerType { ADULT, CHILD, YOUTH, STUDENT,
                                SCHOOL_CHILD, PENSIONER, HOLLO, UNKNOWN };
    public enum CiType { UNDEFINED, CI_CO, CI_DEST };
    public enum ValidationState { UNDEFINED, OPEN, CLOSED };
    public enum PassClass { UNSPECIFIED, CLASS_1, CLASS_2, PTA_DEFINED };
 }
