/*
 * Decodes a transit-card contract from bit-packed byte blocks into this object's public fields, or
 * builds one from a Ticket and its event log. parseContract checks an 8-bit 0x87 tag and a 6-bit
 * version, then loops parseField over tagged fields, each returning how many bits to advance or -1
 * to stop. It then shifts times for two operators and copies positive zone codes into zones.
 * parseSections reads the same header, then calls parseShortField at fixed bit offsets. The
 * describe methods print only groups whose has* flag is set, and the hasValid*, isInPeriod and
 * computeState methods judge the decoded dates against a 1997 floor and the current clock.
 */
package app.card.mifare;

import app.card.mifare.CardInfo.ContractStatus;
import app.card.mifare.CardInfo.Currency;
import app.card.mifare.CardInfo.PriceProduct;
import app.card.mifare.CardInfo.Operator;
import app.card.mifare.SpecTicket.PassClass;
import app.card.mifare.SpecTicket.PassengerType;
import app.card.mifare.SpecTicket.ValidationState;
import app.card.mifare.SpecTicket.CiType;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class Contract
{
	/**
	 * Floor for the hasValid* checks: a decoded date that is not strictly after it counts as
	 * absent.
	 */
	private static final Date minDate = CardUtil.makeDate(1997, Calendar.JANUARY, 2);
	
	public ContractStatus status;
	public int version;
	/**
	 * Each has* flag records that its field group was decoded; the describe methods print a group
	 * only when its flag is set, and several groups call toString on their object fields without
	 * null checks.
	 */
	public boolean hasTransactions;
	public int    transactionCount;
	public boolean hasAid;
	public Operator aid;
	public int    pix;
	public boolean hasTypeId;	
	public int    typeId;
	public boolean hasData85;
	public int    data85;
	public int    a5Value;
	public int    saleDevice;
	public long  serial;
	public boolean hasCustomerNumber;
	public int    customerNumber;
	public boolean hasPrice;
	public int     price;
	public PriceProduct priceProduct;
	public Currency priceCurrency;
	public boolean hasPeriod;
	public Date periodStart;
	public Date periodEnd;
	public int    durationDays;
	public Date lastStart;
	public int    periodJourneys;
	public int    restrictionDays;
	public int    restrictionTime;
	public boolean hasJourney;
	public Operator origin;
	public int     originStop;
	public Operator destination;
	public int     destinationStop;
	public int     distance;
	public int     runNumber;
	public Operator via1;
	public int     via1Stop;
	public Operator via2;
	public int     via2Stop;
	public int     interchange;
	public boolean hasRoute;
	public Operator route;
	public int     routeNumber;
	public boolean hasZones;
	public Operator zoneType;
	public int     zoneCode;
	/**
	 * Distinct zone codes collected by addZone. It is created only in parseContract, so it stays
	 * null on objects from parseSections or fromRecord.
	 */
	public Vector<Integer>zoneList;
	/**
	 * Positive entries of zoneList in their order; describeFull reads zones.length whenever
	 * hasZones is set.
	 */
	public int[]   zones;
	public boolean hasLastPunch;
	public int  issuedJourneys;
	public int  journeysInPeriod;
	public Date lastPunchTime;
	public boolean hasPassenger;
	public int     passengerCode;
	public PassengerType passengerType;
	/**
	 * Three slots filled by tag 0x9c in parseField, paired by index with passengerTypes.
	 */
	public int[]   passengerCounts;
	public PassengerType[] passengerTypes;
    public PassClass passengerCategory;
	public boolean hasValidation;
	public CiType validationType;
	public ValidationState validity;
	public int  validityNumber;
	public boolean hasEndMarker;
	
	/**
	 * Fills the three passenger type slots and the status with UNKNOWN, so describeFull can call
	 * toString on them before any parser has set them.
	 */
	public Contract()
	{
		passengerCounts = new int[3];
		passengerTypes = new PassengerType[3];
        for(int i = 0;i < 3;i++)
             passengerTypes[i] = PassengerType.UNKNOWN;
		status = ContractStatus.UNKNOWN;
	}
	
	/**
	 * Returns a new Date moved by the given number of hours; the Date passed in is left unchanged.
	 */
	private static Date addHours(Date d, int hours)
	{
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.add(Calendar.HOUR, hours);
		return c.getTime();
	}
	
	/**
	 * Adds 2 hours when the zone is Europe/Berlin and the date falls in its daylight time, and 1
	 * hour otherwise; any other zone also adds 1. A null date or zone returns the input unchanged.
	 * Example: a July date in Berlin gains 2 hours, a January date gains 1.
	 */
	private static Date adjustForZone(Date d, TimeZone tz)
	{
		if(d != null && tz != null)
		{
			String id = tz.getID();
			if(id.equals("Europe/Berlin"))
			{
				boolean summertime = tz.inDaylightTime(d);
				if(summertime)
				{
					d = addHours(d, 2);
				}
				else
				{
					d = addHours(d, 1);
				}
			}
			else
			   d = addHours(d, 1);
			   
		}
		return d;
	}
	
	/**
	 * Linear scan keeps zoneList free of duplicates; e == zn unboxes the Integer, so values are
	 * compared, not references. zoneList must already exist.
	 */
	private static void addZone(Contract rc, int zn)
	{
		for(Integer e: rc.zoneList)
		   if(e == zn)
		       return;
		rc.zoneList.add(zn);   
	}
	
	/**
	 * Only SL and VASTTRAFIK are shifted, using the Berlin offset; lastStart is not adjusted.
	 */
	private static void adjustTimesForStation(Contract rc, Operator station)
	{
		if(station == Operator.SL
		   || station == Operator.VASTTRAFIK) 
		{
			TimeZone tz = TimeZone.getTimeZone("Europe/Berlin");
			rc.periodStart = adjustForZone(rc.periodStart, tz);
			rc.periodEnd = adjustForZone(rc.periodEnd, tz);
			rc.lastPunchTime = adjustForZone(rc.lastPunchTime, tz);
		}
	}
	
	/**
	 * Returns null unless the first byte is tag 0x87. For the listed operators, fields may start
	 * in firstBlock; nextBlocks is always parsed from bit 0, so a field found in both blocks keeps
	 * its nextBlocks value.
	 */
	public static Contract parseContract(byte[] firstBlock, byte[] nextBlocks, 
	    Operator station)
	{
        // Check ID and version
		long tmp = CardUtil.extractBits(0, 8, firstBlock);
		int pos = 0;
		// The header tag is checked before anything is allocated, so a wrong tag costs only one
		// read.
		if((int)tmp != 0x87)
			return null;
		Contract rc = new Contract();
		pos += 8;
		tmp = CardUtil.extractBits(pos, 6, firstBlock);
		pos += 6;
		rc.version = (int)tmp;
		// Must exist before parseField reaches a 0x99 zone field, since addZone iterates and
		// appends to it.
		rc.zoneList = new Vector<Integer>();
		
		// For these operators the first data block may hold further
		// contract fields after the header.
		if(station == Operator.LULEA_LT
		   || station == Operator.KALMAR_LT
	       || station == Operator.OSTGOTATRAFIKEN
		   || station == Operator.X_TRAFIK
	       || station == Operator.LT_JAMTLAND
	       || station == Operator.LT_NORRBOTTEN
		   || station == Operator.SL
	       || station == Operator.VASTTRAFIK
		   || station == Operator.LT_VASTERBOTTEN)
		{
			// Jumps past the 8-bit tag, the 6-bit version and the 8 bits after them. The loop only
			// starts when the tag at bit 22 is 0x89, 0x95 or 0x94.
			pos = 22;
			tmp = CardUtil.extractBits(pos, 8, firstBlock);
			CardUtil.logDebug("Next: "+Long.toHexString(tmp));
			if(tmp == 0x89 || tmp == 0x95 || tmp == 0x94)
			{
				int n;
				while(true)
				{
					// Adds each field's returned length to reach the next tag; a zero or negative
					// return (end marker, data85, unknown tag) ends the loop.
					n = parseField(pos, firstBlock, rc, station);
					pos += n;
					if(n <= 0) break;
				}
			}
		}
		
		
		// The second block is decoded from its own bit 0, independent of where the first loop
		// stopped.
		pos = 0;
		int n;
		while(true)
		{
			n = parseField(pos, nextBlocks, rc, station);
			pos += n;
			if(n <= 0) break;
		}
		// Runs after both loops, so times from either block get the same shift.
		adjustTimesForStation(rc, station);
		
		// First pass counts positive codes to size the array exactly; zero or negative codes are
		// dropped.
		int zc = 0;
		for(Integer e: rc.zoneList)
            if(e > 0)
                zc++; 
		rc.zones = new int[zc];
		CardUtil.logDebug("Zones: "+rc.zones.length);
		zc = 0;
		// Second pass copies the positive codes in zoneList order into the sized array.
		for(Integer e: rc.zoneList)
		{
			int zn = e;
			if(zn <= 0)
			   continue;
			rc.zones[zc++] = zn;
			CardUtil.logDebug("Zone: "+zn);
		}
		
		return rc;
	}
	
	/**
	 * Returns null unless the first byte is 0x87. After the version, three 7-bit/5-bit pairs at
	 * bits 14 to 49 are read and only logged. Fields are then decoded from fixed offsets with
	 * parseShortField.
	 */
	public static Contract parseSections(byte[] firstHalf, byte[]secondHalf, Operator station)
	{
        // Check ID and version
		long tmp = CardUtil.extractBits(0, 8, firstHalf);
		int pos = 0;
		if((int)tmp != 0x87)
			return null;
		Contract rc = new Contract();
		pos += 8;
		tmp = CardUtil.extractBits(pos, 6, firstHalf);
		pos += 6;
		rc.version = (int)tmp;
		int sect1 = (int)CardUtil.extractBits(14, 7, firstHalf);
		int blk1 = (int)CardUtil.extractBits(21, 5, firstHalf);
		CardUtil.logDebug("Sect1: "+sect1+" Blck1: "+blk1);
		int sect2 = (int)CardUtil.extractBits(26, 7, firstHalf);
		int blk2 = (int)CardUtil.extractBits(33, 5, firstHalf);
		CardUtil.logDebug("Sect2: "+sect2+" Blck2: "+blk2);
		int sect3 = (int)CardUtil.extractBits(38, 7, firstHalf);
		int blk3 = (int)CardUtil.extractBits(45, 5, firstHalf);
		CardUtil.logDebug("Sect3: "+sect3+" Blck3: "+blk3);
		// Fields are read in pairs from fixed offsets in both blocks
		pos = 50;
		// Pairs are chained: the first field's returned length gives the start of the second, and
		// the second field's length is not used.
		int len = parseShortField(pos, firstHalf, rc, station);
		pos += len;
		parseShortField(pos, firstHalf, rc, station);
		pos = 128;
		len = parseShortField(pos, firstHalf, rc, station);
		pos += len;
		parseShortField(pos, firstHalf, rc, station);
		// In secondHalf, three fields are chained from bit 0, then two from bit 128.
		len = parseShortField(0, secondHalf, rc, station);
	    pos = len;
		len = parseShortField(pos, secondHalf, rc, station);
	  	pos += len;
		parseShortField(pos, secondHalf, rc, station);
		pos = 128;
		len = parseShortField(pos, secondHalf, rc, station);
		pos += len;
		parseShortField(pos, secondHalf, rc, station);
	    // Offset 266 is fixed, so this read does not depend on the lengths returned above.
	    parseShortField(266, secondHalf, rc, station);
	    
		return rc;
	}
	
	/**
	 * Returns null for a null ticket, a missing validFrom or validTo, or a span under 3500 minutes
	 * (about 58 hours). Price is always tagged KRONOR and MAIN_001, and version 1 makes
	 * describeFull use its full layout. evLog must be non-null.
	 */
	public static Contract fromRecord(Ticket ticket,
		   int ticketPtr, EventLogRecord[] evLog)
	{
		if(ticket == null)
			return null;
		if(ticket.validFrom == null || ticket.validTo == null)
			return null;
        long mins = CardUtil.minutesBetween(ticket.validFrom, ticket.validTo);
        if(mins < 3500)
        	return null;
		Contract rc = new Contract();
		rc.version = 1;
		rc.hasAid = true;
		rc.aid = ticket.aid;
		rc.pix = ticket.originNumber;
		rc.saleDevice = ticket.saleDevice;
		rc.serial = ticket.serial;
		rc.status = ticket.status;
		rc.hasPeriod = true;
		rc.periodStart = ticket.validFrom;
		rc.periodEnd = ticket.validTo;
		rc.hasPrice = true;
		rc.price = ticket.price;
		rc.priceCurrency = Currency.KRONOR;
		rc.priceProduct = PriceProduct.MAIN_001;
		rc.hasTypeId = ticket.hasTypeId;
		rc.hasData85 = ticket.hasData85;
		rc.typeId = ticket.typeId;
		rc.data85 = ticket.data85;
		// Short spans use 23-hour days: if elapsedIn yields 60 hours, 60/23 gives 2 days. From 70
		// hours on, calendar days are counted instead.
		int hrs = (int)CardUtil.elapsedIn(rc.periodStart, rc.periodEnd, TimeUnit.HOURS);
		if(hrs < (23*3)+1)
			rc.durationDays = hrs/23;
		else
		{
		   Calendar c = Calendar.getInstance();
		   c.setTime(rc.periodEnd);
		   // An end of exactly 04:00 is moved to 23:59 on the day before, so that day is not
		   // counted as an extra day; the +1 then makes the count inclusive of the start day.
		   if(c.get(Calendar.HOUR_OF_DAY) == 4 && c.get(Calendar.MINUTE) == 0)
		   {
			   c.set(Calendar.HOUR_OF_DAY, 23);
			   c.set(Calendar.MINUTE, 59);
			   c.add(Calendar.DAY_OF_MONTH, -1);
			   rc.periodEnd = c.getTime();
		   }
		   long days = CardUtil.elapsedIn(rc.periodStart, rc.periodEnd, TimeUnit.DAYS);
		   rc.durationDays = (int)days+1;
		}
		// Takes the timestamp of the first non-null log record that points at this ticket and has
		// event code 0x06. If none matches, hasLastPunch stays false.
		for(int i = 0;i < evLog.length;i++)
		{
			if(evLog[i] == null)
				continue;
            if(evLog[i].ticketPtr != ticketPtr)
            	continue;
            if(evLog[i].eventCode == 0x06)
            {
    	        rc.hasLastPunch = true;
    	        rc.lastPunchTime = evLog[i].timestamp;
                break;
            }
		}
		return rc;
	}
	
	/**
	 * Reads an 8-bit tag at pos and decodes the field after it into rc. Returns the number of bits
	 * to advance past the field, tag included, or -1 to stop the caller's loop.
	 */
	private static int parseField(int pos, byte[] rkfdata, Contract rc,
		 Operator station)
	{
		long tmp = CardUtil.extractBits(pos, 8, rkfdata);
		CardUtil.logDebug("ID: "+Long.toHexString(tmp)+" at "+pos);
		pos += 8;
	    switch((int)tmp)
	    {
	       // Takes 20 bits and drops the low 3: a raw value of 0x48 (72) gives typeId 9. The
	       // return of 28 is 8 tag bits plus 20.
	       case 0x84:
	    	   rc.hasTypeId = true;
	    	   tmp = CardUtil.extractBits(pos, 20, rkfdata);
	    	   rc.typeId = ((int)tmp >>> 3);
	    	   CardUtil.logDebug("TypeId: "+rc.typeId);
	    	   return 28;
		   // Stores a 4-bit value, skips 12 bits to the data85 field and falls into 0x85. Both
		   // cases return -1, so parsing stops after them.
		   case 0xA5:
		       rc.a5Value = (int)CardUtil.extractBits(pos, 4, rkfdata);
		       CardUtil.logDebug("A5: "+rc.a5Value);
		       pos += 12;
		       // falls through to the data85 field
		   case 0x85: 
		   {	       
		       rc.hasData85 = true;
		       rc.data85 = (int)CardUtil.extractBits(pos, 20, rkfdata);
		       CardUtil.logDebug("85: "+Long.toHexString(rc.data85));
            }
		    return -1;
		    
	       // The 12-bit count is followed by 20 bits of length in total for most operators. For
	       // SL, WAXHOLM and STOCKHOLM_LT, 4 more bits are skipped.
	       case 0x88:
	    	   rc.hasTransactions = true;
	    	   rc.transactionCount = (int)CardUtil.extractBits(pos, 12, rkfdata);
	    	   if(station != Operator.SL && station != Operator.WAXHOLM
	    	      && station != Operator.STOCKHOLM_LT)
	    		   return 20;
	    	   return 24;
	    	   
	       // The layout is a 12-bit operator, 12-bit pix, 16-bit sale device and 32-bit serial, so
	       // the status starts 80 bits after the tag start. The return of 88 covers 8 bits beyond
	       // that.
	       case 0x89:
	    	   rc.hasAid = true;
	    	   rc.aid = CodeDecoder.decodeStation(pos, rkfdata);
	    	   pos += 12;
	    	   rc.pix = (int)CardUtil.extractBits(pos, 12, rkfdata);
	    	   pos += 12;
	    	   rc.saleDevice = (int)CardUtil.extractBits(pos, 16, rkfdata);
	    	   pos += 16;
	    	   rc.serial = CardUtil.extractBits(pos, 32, rkfdata);
	    	   pos += 32;
	    	   rc.status = CodeDecoder.decodeStatus(pos, rkfdata);
	    	   return 88;
	      
	       // Sets the flag and returns -1, which ends the caller's loop.
	       case 0x93:
	    	   // End marker
	    	   rc.hasEndMarker = true;
	    	   return -1;
	       // 8 tag bits, a 12-bit operator and a 12-bit route number give 32.
	       case 0x98:
	    	   // RKFRoute
	    	   rc.hasRoute = true;
	    	   rc.route = CodeDecoder.decodeStation(pos, rkfdata);
	    	   pos += 12;
	    	   rc.routeNumber = (int)CardUtil.extractBits(pos, 12, rkfdata);
	    	   return 32;
	       // The first zone field stores the type and code. Later ones skip the 12-bit type and
	       // read only the 14-bit code. Every code goes through addZone, so repeated codes are
	       // kept once; 8+12+14 gives 34.
	       case 0x99:
	    	   // RKFZones
	    	   int zc;
	    	   if(rc.hasZones == false)
	    	   {
	    	      rc.hasZones = true;
	    	      rc.zoneType = CodeDecoder.decodeStation(pos, rkfdata);
	    	      pos += 12;
	    	      zc = (int)CardUtil.extractBits(pos, 14, rkfdata);
	    	      rc.zoneCode = zc;
	    	   }
	    	   else
	    		  zc = (int)CardUtil.extractBits(pos + 12, 14, rkfdata); 
	    	   addZone(rc, zc);
	    	   return 34;
	    	   
	       // 8 tag bits, two 8-bit counters, a 14-bit day and 16-bit minutes add up to the 54
	       // returned.
	       case 0x9a:
	    	   // RKFlastventry
	    	   rc.hasLastPunch = true;
	    	   tmp = CardUtil.extractBits(pos, 8, rkfdata);
	    	   pos += 8;
	    	   rc.issuedJourneys = (int)tmp;
	    	   tmp = CardUtil.extractBits(pos, 8, rkfdata);
	    	   pos += 8;
	    	   rc.journeysInPeriod = (int)tmp;
	    	   tmp = CardUtil.extractBits(pos, 14, rkfdata);
	    	   int days = (int)tmp;
	    	   pos += 14;
	    	   tmp = CardUtil.extractBits(pos, 16, rkfdata);
	    	   int minutes = (int)tmp;
	    	   rc.lastPunchTime = CardUtil.parseTime(days, minutes, station);
	    	
	    	   // 8 ID + 8 + 8 + 14 days + 16 minutes.
	    	   return 54; // hex 36
	    	   
	       // A 2-bit category, then three 8-bit type and 6-bit count pairs: 8+2+3*14 gives 52.
	       case 0x9c:
	    	   // RKFpassenger
	    	   rc.hasPassenger = true;
	    	   tmp = CardUtil.extractBits(pos, 2, rkfdata);
	    	   pos += 2;
	    	   rc.passengerCategory = CodeDecoder.decodePassengerCategory((int)tmp);
	    	   for(int i = 0;i < 3;i++)
	    	   {
	    	       tmp = CardUtil.extractBits(pos, 8, rkfdata);
	    	       pos += 8;
	    	       rc.passengerTypes[i] = CodeDecoder.decodePassengerType((int)tmp);
	    	       tmp = CardUtil.extractBits(pos, 6, rkfdata);
	    	       pos += 6;
	    	       rc.passengerCounts[i] = (int)tmp;              
	    	   }
	    	   return 52;
	    	   
	
	       // Three 2-bit values follow the tag, so the field is 8+6 = 14 bits.
	       case 0x9f:
	    	   // RKFvalidation
	    	   rc.hasValidation = true;
	    	   tmp = CardUtil.extractBits(pos, 2, rkfdata);
	    	   pos += 2;
	    	   // Codes 1 and 2 map to CI_CO and CI_DEST; 0 and 3 give UNDEFINED.
	    	   switch((int)tmp)
	    	   {
	    	      case 1:
	    	    	  rc.validationType = CiType.CI_CO;
	    	    	  break;
	    	      case 2:
	    	    	  rc.validationType = CiType.CI_DEST;
	    	    	  break;
	    	      default: rc.validationType = CiType.UNDEFINED;
	    	  	  		   break;
	    	   }
	    	   tmp = CardUtil.extractBits(pos, 2, rkfdata);
	    	   pos += 2;
	    	   switch((int)tmp)
	    	   {
	    	       case 1:
	    	    	   rc.validity = ValidationState.OPEN;
	    	    	   break;
	    	       case 2:
	    	    	   rc.validity = ValidationState.CLOSED;
	    	    	   break;
	    	       default:
	    	    	   rc.validity = ValidationState.UNDEFINED;
	    	   }
	    	   tmp = CardUtil.extractBits(pos, 2, rkfdata);
	    	   pos += 2;
	    	   rc.validityNumber = (int)tmp;
	    	   
	    	   return 14;
	    	   
	       // The layout is start day(14)/time(16), end day(14)/time(16), 8-bit duration, 14-bit
	       // last-start day and three 8-bit counters. Adding the 8 tag bits gives the 114
	       // returned.
	       case 0x96:
	    	   // RKFperiodvalidation
	    	   rc.hasPeriod = true;
	    	   int day = (int)CardUtil.extractBits(pos, 14, rkfdata);
	    	   pos += 14;
	    	   int time = (int)CardUtil.extractBits(pos, 16, rkfdata);
	    	   pos += 16;
	    	   rc.periodStart = CardUtil.parseTime(day, time, station);
	    	   day = (int)CardUtil.extractBits(pos, 14, rkfdata);
	    	   pos += 14;
	    	   time = (int)CardUtil.extractBits(pos, 16, rkfdata);
	    	   pos += 16;
	    	   rc.periodEnd = CardUtil.parseTime(day, time, station);
	    	   rc.durationDays = (int)CardUtil.extractBits(pos, 8, rkfdata);
	    	   pos += 8;
	    	   day = (int)CardUtil.extractBits(pos, 14, rkfdata);
	    	   pos += 14;
	    	   rc.lastStart = CardUtil.parseDate(day, station);
	    	   rc.periodJourneys = (int)CardUtil.extractBits(pos, 8, rkfdata);
	    	   pos += 8;
	    	   rc.restrictionDays = (int)CardUtil.extractBits(pos, 8, rkfdata);
	    	   pos += 8;
	    	   rc.restrictionTime = (int)CardUtil.extractBits(pos, 8, rkfdata);
	    	   return 114;
	    	   
	       // Stops are 14 bits here. 8 tag bits, four 12-bit operators, four 14-bit stops, 12-bit
	       // distance, 12-bit run number and 6-bit interchange sum to 142.
	       case 0x97:
	    	   // RKFjourney
	    	   rc.hasJourney = true;
	    	   rc.origin = CodeDecoder.decodeStation(pos, rkfdata);
	    	   pos += 12;
	    	   rc.originStop = (int)CardUtil.extractBits(pos, 14, rkfdata);
	    	   pos += 14;
	    	   rc.destination = CodeDecoder.decodeStation(pos, rkfdata);
	    	   pos += 12;
	    	   rc.destinationStop = (int)CardUtil.extractBits(pos, 14, rkfdata);
	    	   pos += 14;
	    	   rc.distance = (int)CardUtil.extractBits(pos, 12, rkfdata);
	    	   pos += 12;
	    	   rc.runNumber = (int)CardUtil.extractBits(pos, 12, rkfdata);
	    	   pos += 12;
	    	   rc.via1 = CodeDecoder.decodeStation(pos, rkfdata);
	    	   pos += 12;
	    	   rc.via1Stop = (int)CardUtil.extractBits(pos, 14, rkfdata);
	    	   pos += 14;
	    	   rc.via2 = CodeDecoder.decodeStation(pos, rkfdata);
	    	   pos += 12;
	    	   rc.via2Stop = (int)CardUtil.extractBits(pos, 14, rkfdata);
	    	   pos += 14;
	    	   rc.interchange = (int)CardUtil.extractBits(pos, 6, rkfdata);
	    	   return 142;
	    	   
	       // A 20-bit price; currency and product are not set by this tag.
	       case 0x94:
	    	   // RKFprice
	    	   rc.hasPrice = true;
	    	   tmp = CardUtil.extractBits(pos, 20, rkfdata);
	    	   rc.price = (int)tmp;
	    	   return 28;
	    	   
	       // Skips 4 payload bits and stores nothing.
	       case 0x95:
	    	   return 12;
	    	   
	       // Unknown tags return -1, so the caller stops instead of guessing a length.
	       default:
	    	   CardUtil.logDebug("Unknown field in RKFContract: "+Long.toHexString(tmp));
	    	   return -1;
	    	  }
	}
	
	/**
	 * Uses the same 8-bit tag scheme as parseField but different field layouts, for parseSections.
	 * Returns a length used only to find the second field of a pair, or -1 for an unknown tag.
	 */
	private static int parseShortField(int pos, byte[] rkfdata, Contract rc, Operator station)
	{
		long tmp = CardUtil.extractBits(pos, 8, rkfdata);
		CardUtil.logDebug("ID: "+Long.toHexString(tmp)+" at "+pos);
		pos += 8;
		switch((int)tmp)
		{
			// The 6-bit block count after the 12-bit count is only logged; 8+12+6 gives 26.
			case 0x88:
				rc.hasTransactions = true;
				rc.transactionCount = (int)CardUtil.extractBits(pos, 12, rkfdata);
				CardUtil.logDebug("NbrBlocks: "+(int)CardUtil.extractBits(pos+12, 6, rkfdata));
				return 26;
			
			case 0x89:
				rc.hasAid = true;
				rc.aid = CodeDecoder.decodeStation(pos, rkfdata);
				pos += 12;
				rc.pix = (int)CardUtil.extractBits(pos, 12, rkfdata);
				pos += 12;
				rc.saleDevice = (int)CardUtil.extractBits(pos, 16, rkfdata);
				pos += 16;
				rc.serial = CardUtil.extractBits(pos, 32, rkfdata);
				pos += 32;
				rc.status = CodeDecoder.decodeStatus(pos, rkfdata);
				return 88;
				
			// Returns a length instead of -1 and sets no flag, so the next paired read simply
			// starts 16 bits later.
			case 0x93: // end marker
				return 16;
				
			// A 16-bit price, then 16 more bits: bits 4 to 7 hold the product, and bits 0 to 3
			// with bits 8 to 15 form a 12-bit currency code. Example: nibble 0x7 with low byte
			// 0x52 gives 0x752. 8+16+16 gives 40.
			case 0x94:
				rc.hasPrice = true;
				rc.price = (int)CardUtil.extractBits(pos, 16, rkfdata);
				pos += 16;
				tmp = CardUtil.extractBits(pos+4, 4, rkfdata);
				rc.priceProduct = CodeDecoder.decodePriceProduct((int)tmp);
				tmp = CardUtil.extractBits(pos, 4, rkfdata);
				tmp = tmp << 8;
				long lowByte = CardUtil.extractBits(pos+8, 8, rkfdata);
				rc.priceCurrency = CodeDecoder.decodeCurrency((int)tmp+(int)lowByte);
				return 40;
				
			// Same layout and 114-bit length as the parseField 0x96 case.
			case 0x96:
				// Period validation, end time moved back by one hour
				rc.hasPeriod = true;
				int day = (int)CardUtil.extractBits(pos, 14, rkfdata);
				pos += 14;
				int time = (int)CardUtil.extractBits(pos, 16, rkfdata);
				pos += 16;
				rc.periodStart = CardUtil.parseTime(day, time, station);
				day = (int)CardUtil.extractBits(pos, 14, rkfdata);
				pos += 14;
				time = (int)CardUtil.extractBits(pos, 16, rkfdata);
				pos += 16;
				rc.periodEnd = CardUtil.parseTime(day, time, station);
				Calendar c = Calendar.getInstance();
				c.setTime(rc.periodEnd);
				c.add(Calendar.HOUR, -1);
				rc.periodEnd = c.getTime();
				rc.durationDays = (int)CardUtil.extractBits(pos, 8, rkfdata);
				pos += 8;
				day = (int)CardUtil.extractBits(pos, 14, rkfdata);
				pos += 14;
				rc.lastStart = CardUtil.parseDate(day, station);
				rc.periodJourneys = (int)CardUtil.extractBits(pos, 8, rkfdata);
				pos += 8;
				rc.restrictionDays = (int)CardUtil.extractBits(pos, 8, rkfdata);
				pos += 8;
				rc.restrictionTime = (int)CardUtil.extractBits(pos, 8, rkfdata);
				return 114;
				
			// Stops use 12 bits here, not the 14 used in parseField.
			case 0x97:
				// Journey; destination and its stop are read 8 bits further on
				rc.hasJourney = true;
				rc.origin = CodeDecoder.decodeStation(pos, rkfdata);
				pos += 12;
				rc.originStop = (int)CardUtil.extractBits(pos, 12, rkfdata);
				pos += 12;
				rc.destination = CodeDecoder.decodeStation(pos+8, rkfdata);
				pos += 12;
				rc.destinationStop = (int)CardUtil.extractBits(pos+8, 12, rkfdata);
				pos += 12;
				rc.distance = (int)CardUtil.extractBits(pos, 12, rkfdata);
				pos += 12;
				rc.runNumber = (int)CardUtil.extractBits(pos, 12, rkfdata);
				pos += 12;
				rc.via1 = CodeDecoder.decodeStation(pos, rkfdata);
				pos += 12;
				rc.via1Stop = (int)CardUtil.extractBits(pos, 12, rkfdata);
				pos += 12;
				rc.via2 = CodeDecoder.decodeStation(pos, rkfdata);
				pos += 12;
				rc.via2Stop = (int)CardUtil.extractBits(pos, 12, rkfdata);
				pos += 12;
				rc.interchange = (int)CardUtil.extractBits(pos, 6, rkfdata);
				return 126;
				
			case 0x9a:
				// Last punch
				rc.hasLastPunch = true;
				rc.issuedJourneys = (int)CardUtil.extractBits(pos, 8, rkfdata);
				pos += 8;
				rc.journeysInPeriod = (int)CardUtil.extractBits(pos, 8, rkfdata);
				pos += 8;
				int days = (int)CardUtil.extractBits(pos, 14, rkfdata);
				// The minutes are read at pos+14 without moving pos, since nothing follows them in
				// this case.
				int minutes = (int)CardUtil.extractBits(pos+14, 16, rkfdata);
				rc.lastPunchTime = CardUtil.parseTime(days, minutes, station);
				return 118;
				
			// A 24-bit number after the tag gives 32.
			case 0x9b:
				// Customer number
				rc.hasCustomerNumber = true;
				rc.customerNumber = (int)CardUtil.extractBits(pos, 24, rkfdata);
				return 32;
				
			// A 6-bit type, 2-bit category and 6-bit code give 8+6+2+6 = 22. Only this case sets
			// passengerType, which describeBasic prints.
			case 0x9c:
				// Passenger
				rc.hasPassenger = true;
				rc.passengerType = CodeDecoder.decodePassengerType((int)CardUtil.extractBits(pos, 6, rkfdata));
				pos += 6;
				rc.passengerCategory = CodeDecoder.decodePassengerCategory((int)CardUtil.extractBits(pos, 2, rkfdata));
				rc.passengerCode = (int)CardUtil.extractBits(pos+2, 6, rkfdata);
				return 22;
				
			default:
				CardUtil.logDebug("Unknown field in RKFContract: "+Long.toHexString(tmp));
				return -1;
		}
	}
	
	/**
	 * A version of 0, as left by the constructor, falls back to describeBasic. Otherwise it prints
	 * type id, three passenger slots, route, zones and validation. Its price line omits currency
	 * and product.
	 */
	public String describeFull()
	{
		if(version == 0)
			return describeBasic();
		StringBuffer buf = new StringBuffer();
		buf.append("--- Contract ---\n");
		buf.append("Version: "+version+"\n");
		if(hasAid)
		   buf.append("AID: "+aid+" PIX: "+pix+" SaleDev: "+saleDevice+"\n");
		if(hasPrice)
		   buf.append("Price: "+price+"\n");
		if(hasTypeId)
		{   
		    buf.append("Type: "+typeId);
		    if(hasData85)
		    	buf.append("  Data85: "+Long.toHexString(data85));
		    buf.append("\n");
		}
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if(hasPeriod)
		{
			if(periodStart != null)
	           buf.append("Period start: "+fmt.format(periodStart)+"\n");
			if(periodEnd != null)
			   buf.append("Period end:   "+fmt.format(periodEnd)+"\n");
			buf.append("Duration:     "+durationDays+"\n");
			if(lastStart != null)
			   buf.append("Last start:   "+fmt.format(lastStart)+"\n");
		}
		if(hasLastPunch)
			if(lastPunchTime != null)
		       buf.append("Last punch:   "+fmt.format(lastPunchTime)+"\n");
		// All three slots are printed even when their counts are zero.
		if(hasPassenger)
		{
			buf.append("Pass: ");
			for(int i = 0;i < 3;i++)
			{
				buf.append(passengerTypes[i].toString()+"("+
			                    passengerCounts[i]+"), ");
			}
			buf.append("\n");  
		 }
		if(hasJourney)
		{   
			// Operator fields are dereferenced directly, so hasJourney must only be set when all
			// four stations were decoded.
			buf.append("Origin:   "+origin.toString()+" :: "+originStop+"\n");
		    buf.append("Dest:     "+destination.toString()+" :: "+destinationStop+"\n");
		    buf.append("Via1:     "+via1.toString()+" :: "+via1Stop+"\n");
		    buf.append("Via2:     "+via2.toString()+" :: "+via2Stop+"\n");
		    buf.append("Distance: "+distance+" runNbr: "+runNumber+"\n");
		    buf.append("Interch.: "+interchange+"\n");
		}
		// route is set together with hasRoute only by parseField's 0x98 case.
		if(hasRoute)
		{
			buf.append("Route: "+route.toString()+" : "+routeNumber+"\n");
		}
		// zones is built only at the end of parseContract, which is also the only path that sets
		// hasZones.
		if(hasZones)
		{
			buf.append("Zone: "+zones.length+" zone(s) ("+
		                zoneType.toString()+")\n");
			buf.append("Zone(s): ");
			for(int i = 0;i < zones.length;i++)
			{
				buf.append(zones[i]+", ");
			}
			buf.append("\n");
		}
		// validationType and validity are always assigned together with hasValidation in
		// parseField.
		if(hasValidation)
		{
			buf.append("Validation:  "+validationType.toString()+" : "+
		                validity.toString()+" : "+validityNumber+"\n");
		}
		// Journey counters come from two groups, so they print only when both the period and
		// last-punch fields were decoded.
		if(hasPeriod && hasLastPunch)
		{
			buf.append("PeriodJ: "+periodJourneys+" IssuedJ: "+issuedJourneys+"\n");
		    buf.append("Journeys in period: "+journeysInPeriod+"\n");
		}
		if(hasPeriod)
		{
			buf.append("RestrDays: "+restrictionDays+" RestrTime: "+restrictionTime+"\n");		
		}
		// status and serial are set together with hasAid by the 0x89 cases and by fromRecord.
		if(hasAid)
		   buf.append("Status: "+status.toString()+" Serial: "+serial+"\n");
		if(hasTransactions)
			buf.append("TransNbr: "+transactionCount+"\n"); 
		return buf.toString();
	}
	
	/**
	 * Differs from describeFull by printing price currency and product, the customer number and
	 * the single passenger code/type/category. It leaves out type id, zones, route and validation.
	 */
	public String describeBasic()
	{
	    StringBuffer buf = new StringBuffer();
	    buf.append("--- Contract ---\n");
	    buf.append("Version: "+version+"\n");
	    if(hasAid)
	       buf.append("AID: "+aid+" PIX: "+pix+" SaleDev: "+saleDevice+"\n");
	    // Calls toString on priceCurrency and priceProduct, which parseShortField 0x94 and
	    // fromRecord assign along with hasPrice.
	    if(hasPrice)
	       buf.append("Price: "+price+" "+priceCurrency.toString()+" "+
			    priceProduct.toString()+"\n");
	    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    if(hasPeriod)
	    {
		   if(periodStart != null)
		       buf.append("Period start: "+fmt.format(periodStart)+"\n");
		   if(periodEnd != null)
               buf.append("Period end:   "+fmt.format(periodEnd)+"\n");
		   buf.append("Duration:     "+durationDays+"\n");
		   if(lastStart != null)
               buf.append("Last start:   "+fmt.format(lastStart)+"\n");
	    }
		
		if(hasLastPunch)
		{
		   if(lastPunchTime != null)
		       buf.append("Last punch:   "+fmt.format(lastPunchTime)+"\n");
		}

	if(hasJourney)
	{   
	    buf.append("Origin:   "+origin.toString()+" :: "+originStop+"\n");
	    buf.append("Dest:     "+destination.toString()+" :: "+destinationStop+"\n");
	    buf.append("Via1:     "+via1.toString()+" :: "+via1Stop+"\n");
	    buf.append("Via2:     "+via2.toString()+" :: "+via2Stop+"\n");
	    buf.append("Distance: "+distance+" runNbr: "+runNumber+"\n");
	    buf.append("Interch.: "+interchange+"\n");
	}
		if(hasCustomerNumber)
		{
			buf.append("CustomerNbr: "+customerNumber+"\n");
		}
		if(hasPassenger)
		{
			buf.append("Passenger: "+passengerCode+
		                    " "+passengerType.toString()+
		                    " "+passengerCategory.toString());  
			buf.append("\n");
		}
		if(hasPeriod && hasLastPunch)
		{
			buf.append("PeriodJ: "+periodJourneys+" IssuedJ: "+issuedJourneys+"\n");
		    buf.append("Journeys in period: "+journeysInPeriod+"\n");
		}
		if(hasPeriod)
		{
			buf.append("RestrDays: "+restrictionDays+" RestrTime: "+restrictionTime+"\n");		
		}
		if(hasAid)
		   buf.append("Status: "+status.toString()+" Serial: "+serial+"\n");
		if(hasTransactions)
			buf.append("TransNbr: "+transactionCount+"\n"); 
		return buf.toString();
	}
	
	/**
	 * The comparison is strict, so a date equal to minDate counts as not valid.
	 */
	public boolean hasValidPeriodEnd()
	{
		if(periodEnd == null)
			return false;
		return minDate.before(periodEnd);
	}
	
	/**
	 * Same strict floor test as hasValidPeriodEnd, applied to lastStart.
	 */
	public boolean hasValidLastStart()
	{
		if(lastStart == null)
			return false;
		return minDate.before(lastStart);
	}
	
	/**
	 * Same strict floor test, applied to lastPunchTime.
	 */
	public boolean hasValidLastPunch()
	{
		if(lastPunchTime == null)
			return false;
		return minDate.before(lastPunchTime);
	}
	
	/**
	 * Same strict floor test, applied to periodStart.
	 */
	public boolean hasValidPeriodStart()
	{
		if(periodStart == null)
			return false;
		return minDate.before(periodStart);
	}
	 
	/**
	 * Uses the system clock, and both bounds are exclusive. It is false whenever either bound is
	 * missing or not after minDate.
	 */
	public boolean isInPeriod()
	{
		if(!hasValidPeriodStart() || !hasValidPeriodEnd())
			return false;
		Date now = Calendar.getInstance().getTime();
		return now.after(periodStart) && now.before(periodEnd);
	}
	
	/**
	 * Order matters. 10 means now is inside the period. 3 means both bounds are valid but now is
	 * outside them. 1 means only the start is valid. 5 means a valid end or last start without a
	 * valid start. 0 means none are valid.
	 */
	public int computeState()
	{
		if(isInPeriod())
			return 10;
		if(hasValidPeriodStart() && hasValidPeriodEnd())
			return 3;
		if(hasValidPeriodStart())
			return 1;
		if(hasValidPeriodEnd() || hasValidLastStart())
			return 5;
		return 0;
	}
}
