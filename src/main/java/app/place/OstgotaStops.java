/*
 * Turns numeric codes into readable values: stop codes become Stop objects, and product codes
 * become a ticket type and a zone level. ostgotaStopByCode looks the code up in a fixed table of
 * place names and falls back to a code-only Stop, while numericStop skips the table entirely.
 * ProductInfo classifies one product code in its constructor by switching over it, storing the
 * type and zone level. After that, isKlipp reads the stored type and describeLocation turns the
 * stored zone level into a Stop label. The enums hold the possible classifications, and unknown
 * and zones serve as the defaults for codes that no case lists.
 */
package app.place;

/**
 * Holds only static lookups and nested types, so a stop lookup needs no instance; only
 * ProductInfo, being an inner class, ties itself to one.
 */
public class OstgotaStops {

    /** Stop that carries only the numeric code. */
    public static Stop numericStop(int code) { return new Stop(code); }

    /**
     * Ticket kinds a product code can map to; unknown is what the ProductInfo constructor assigns
     * to any code that none of its type cases lists.
     */
    public enum TicketType {
        single, addon, klipp, period, school, unknown
    }

    public enum ValidityUnit {
        time, day, month, year
    }

    /**
     * Every case returns at once, so no case runs into the next; a code with no case leaves the
     * switch and reaches the numeric fallback, so no code yields null.
     */
    public static Stop ostgotaStopByCode(int code) {
        switch (code) {
            // The table is sparse: 4106, for example, has no case and becomes Stop(4106), which
            // prints as "Okänd (4106)".
            case 4105:
                return new Stop("Finspång");
            case 4107:
                return new Stop("Sonstorp");
            case 4108:
                return new Stop("Hällestad");
            case 4109:
                return new Stop("Grytgöl");
            case 4110:
                return new Stop("Ljusfallshammar");
            case 4121:
                return new Stop("Flasbjörke");
            case 4122:
                return new Stop("Igelfors");
            case 4123:
                return new Stop("Regna");
            case 4130:
                return new Stop("Häradstorp");
            case 4131:
                return new Stop("Rejmyre");
            case 4132:
                return new Stop("Frångsätter");
            case 4133:
                return new Stop("Hävla");
            case 4140:
                return new Stop("Erstorp");
            case 4141:
                return new Stop("Gomma");
            case 4210:
                return new Stop("Åby");
            case 4211:
                return new Stop("Graversfors");
            case 4212:
                return new Stop("Sjöberga");
            case 4213:
                return new Stop("Simonstorp");
            case 4215:
                return new Stop("Dagsberg");
            case 4216:
                return new Stop("Norrköping");
            case 4217:
                return new Stop("Ringstad");
            case 4218:
                return new Stop("Svärtinge");
            case 4219:
                return new Stop("Kolstad");
            case 4220:
                return new Stop("Lämmetorp");
            case 4221:
                return new Stop("Lotorp");
            case 4225:
                return new Stop("Getå");
            case 4226:
                return new Stop("Krokek");
            case 4227:
                return new Stop("Kolmården");
            case 4228:
                return new Stop("Skräddartorp");
            case 4229:
                return new Stop("Kvarsebo");
            case 4230:
                return new Stop("Styrstad");
            case 4231:
                return new Stop("Djurön");
            // Some names use an underscore where a space would be, as in Östra_Stenby; they are
            // returned exactly as written, with no replacement.
            case 4232:
                return new Stop("Östra_Stenby");
            case 4233:
                return new Stop("Östra_Husby");
            case 4234:
                return new Stop("Grönevad");
            case 4235:
                return new Stop("Jonsberg");
            case 4236:
                return new Stop("Arkösund");
            case 4237:
                return new Stop("Östra_Ny");
            case 4238:
                return new Stop("Brunnby");
            case 4240:
                return new Stop("Tåby");
            case 4241:
                return new Stop("Kuddby");
            case 4250:
                return new Stop("Söderköping");
            case 4251:
                return new Stop("Mogata");
            case 4252:
                return new Stop("Yxeltorp");
            case 4253:
                return new Stop("Skällvik");
            case 4254:
                return new Stop("Sankta_Anna");
            case 4255:
                return new Stop("Yxnö");
            case 4256:
                return new Stop("Norra_Finnö");
            case 4264:
                return new Stop("Lövudden");
            case 4265:
                return new Stop("Gryt");
            case 4266:
                return new Stop("Fyrudden");
            case 4270:
                return new Stop("Skårlöten");
            case 4271:
                return new Stop("Höckerum");
            case 4272:
                return new Stop("Ringarum");
            case 4273:
                return new Stop("Gusum");
            case 4274:
                return new Stop("Birkekärr");
            case 4290:
                return new Stop("Valdemarsvik");
            case 4301:
                return new Stop("Luddingsbo");
            case 4302:
                return new Stop("Västra_Husby");
            case 4303:
                return new Stop("Hällerstad");
            case 4304:
                return new Stop("Östra_Ryd");
            case 4311:
                return new Stop("Kårtorp");
            case 4320:
                return new Stop("Eksund");
            case 4321:
                return new Stop("Kimstad");
            case 4322:
                return new Stop("Skärblacka");
            case 4323:
                return new Stop("Vånga");
            case 4324:
                return new Stop("Norsholm");
            case 4401:
                return new Stop("Kaga");
            case 4402:
                return new Stop("Ljungsbro");
            case 4403:
                return new Stop("Stjärnorp");
            case 4404:
                return new Stop("Roxenbaden");
            case 4406:
                return new Stop("Linköping");
            case 4419:
                return new Stop("Ekängen");
            case 4420:
                return new Stop("Ånestalund");
            case 4421:
                return new Stop("Vikingstad");
            case 4423:
                return new Stop("Mantorp");
            case 4424:
                return new Stop("Spångsholm");
            case 4428:
                return new Stop("Björkeberg");
            case 4430:
                return new Stop("Gammalkil");
            case 4431:
                return new Stop("Ekäng");
            case 4432:
                return new Stop("Ånnebo");
            case 4433:
                return new Stop("Häggebo");
            case 4434:
                return new Stop("Ulrika");
            case 4440:
                return new Stop("Skeda");
            case 4441:
                return new Stop("Skeda_Udde");
            case 4442:
                return new Stop("Rosenborg");
            case 4443:
                return new Stop("Brokind");
            case 4444:
                return new Stop("Hamra");
            case 4445:
                return new Stop("Rimforsa");
            case 4446:
                return new Stop("Slätmon");
            case 4447:
                return new Stop("Tjustad");
            case 4450:
                return new Stop("Nykil");
            case 4451:
                return new Stop("Åserum");
            case 4501:
                return new Stop("Östra_Harg");
            case 4502:
                return new Stop("Törnevalla");
            case 4503:
                return new Stop("Gistad");
            case 4510:
                return new Stop("Vårdsberg");
            case 4511:
                return new Stop("Bankekind");
            case 4512:
                return new Stop("Grebo");
            case 4513:
                return new Stop("Golvsätter");
            case 4514:
                return new Stop("Målbäck");
            case 4516:
                return new Stop("Askeby");
            case 4517:
                return new Stop("Örtomta");
            case 4518:
                return new Stop("Höversby");
            case 4519:
                return new Stop("Björsäter");
            case 4520:
                return new Stop("Missmyra");
            case 4521:
                return new Stop("Bersbo");
            case 4524:
                return new Stop("Åtvidaberg");
            case 4530:
                return new Stop("Dunketorp");
            case 4531:
                return new Stop("Falerum");
            case 4532:
                return new Stop("Åsen");
            case 4533:
                return new Stop("Hannäs");
            case 4534:
                return new Stop("Skårsjö");
            case 4535:
                return new Stop("Tryserum");
            case 4536:
                return new Stop("Holmbo");
            case 4537:
                return new Stop("Älgerum");
            case 4550:
                return new Stop("Edsberga");
            case 4551:
                return new Stop("Sturefors");
            case 4552:
                return new Stop("Bjärka_Säby");
            case 4601:
                return new Stop("Kisa");
            case 4620:
                return new Stop("Rothult");
            case 4621:
                return new Stop("Bränntorp");
            case 4622:
                return new Stop("Västra_Eneby");
            case 4624:
                return new Stop("Horn");
            case 4625:
                return new Stop("Hycklinge");
            case 4630:
                return new Stop("Valla");
            case 4631:
                return new Stop("Hägerstad");
            case 4632:
                return new Stop("Utdala");
            case 4633:
                return new Stop("Oppeby");
            case 4634:
                return new Stop("Björkfors");
            case 4635:
                return new Stop("Dymle");
            case 4636:
                return new Stop("Ålhult");
            case 4701:
                return new Stop("Vinnerstad");
            case 4702:
                return new Stop("Österstad");
            case 4704:
                return new Stop("Klockrike");
            case 4705:
                return new Stop("Flistad");
            case 4712:
                return new Stop("Motala");
            case 4721:
                return new Stop("Ervasteby");
            case 4722:
                return new Stop("Kristberg");
            case 4723:
                return new Stop("Borensberg");
            case 4724:
                return new Stop("Ljung");
            case 4726:
                return new Stop("Karlsby");
            case 4728:
                return new Stop("Kvarn");
            case 4729:
                return new Stop("Hättorp");
            case 4731:
                return new Stop("Nedralid");
            case 4732:
                return new Stop("Nykyrka");
            case 4733:
                return new Stop("Medevi");
            case 4734:
                return new Stop("Bona");
            case 4735:
                return new Stop("Degerön");
            case 4736:
                return new Stop("Godegård");
            case 4758:
                return new Stop("Tjällmo");
            case 4780:
                return new Stop("Fågelsta");
            case 4781:
                return new Stop("Medhamra");
            case 4782:
                return new Stop("Vadstena");
            case 4783:
                return new Stop("Herrestad");
            case 4784:
                return new Stop("Rogslösa");
            case 4785:
                return new Stop("Väversunda");
            case 4786:
                return new Stop("Hästholmen");
            case 4787:
                return new Stop("Ödeshög");
            case 4790:
                return new Stop("Åryd");
            case 4791:
                return new Stop("Boet");
            case 4792:
                return new Stop("Flugebo");
            case 4793:
                return new Stop("Trehörna");
            case 4795:
                return new Stop("Grönlund");
            case 4796:
                return new Stop("Stava");
            case 4801:
                return new Stop("Sjökumla");
            case 4803:
                return new Stop("Skänninge");
            case 4804:
                return new Stop("Högby");
            case 4805:
                return new Stop("Fivelstad");
            case 4808:
                return new Stop("Bjälbo");
            case 4809:
                return new Stop("Järstad");
            case 4811:
                return new Stop("Appuna");
            case 4814:
                return new Stop("Mjölby");
            case 4822:
                return new Stop("Härsnäs");
            case 4823:
                return new Stop("Västra_Harg");
            case 4824:
                return new Stop("Boteryd");
            case 4825:
                return new Stop("Rustorp");
            case 4826:
                return new Stop("Mathem");
            case 4830:
                return new Stop("Hulterstad");
            case 4831:
                return new Stop("Strålsnäs");
            case 4832:
                return new Stop("Boxholm");
            case 4833:
                return new Stop("Hester");
            case 4841:
                return new Stop("Hogstad");
            case 4842:
                return new Stop("Väderstad");
            case 4843:
                return new Stop("Svanshals");
            case 4844:
                return new Stop("Rök");
            case 4845:
                return new Stop("Stora_Åby");
            case 4850:
                return new Stop("Österbymo");
            case 4851:
                return new Stop("Asby");
            case 4852:
                return new Stop("Höglycke");
            case 4853:
                return new Stop("Hestra");
            case 4860:
                return new Stop("Rydsnäs");
            case 4861:
                return new Stop("Tunarp");
        }
        // Fallback for unlisted codes: the Stop keeps the number and has no name, so its toString
        // shows the code, while a zero or negative code prints only "Okänd".
        return new Stop(code);
    }

    /**
     * Not static, so each instance needs an enclosing OstgotaStops, created for example as new
     * OstgotaStops().new ProductInfo(code); OstgotaStops has no instance fields, so the enclosing
     * instance adds no state.
     */
    public class ProductInfo {
        /**
         * The raw product code, kept so describeLocation can put it into the area and city labels
         * or into a code-only Stop.
         */
        private int code;
        /**
         * Set by the constructor's type switch, whose default branch means it is never null after
         * construction.
         */
        private TicketType type;
        /**
         * Set by the zone switch, which also has a default, so describeLocation compares it
         * without a null check.
         */
        private ZoneLevel zone;

        /**
         * Classifies the code once, up front: the later methods only read the fields set here, and
         * nothing shown changes them afterwards. For example, code 68 becomes a period product at
         * area level, so describeLocation returns "Närområde - 68" and isKlipp is false.
         */
        public ProductInfo(int code) {
            this.code = code;
            ValidityUnit validity = ValidityUnit.time;
            switch (code) {
                case 65:
                case 66:
                case 67:
                case 68:
                case 179:
                case 180:
                case 181:
                case 185:
                case 186:
                case 187:
                case 188:
                case 225:
                case 226:
                case 238:
                case 246:
                case 11005:
                    validity = ValidityUnit.month;
                    break;
                case 122:
                case 125:
                case 156:
                case 158:
                case 159:
                case 194:
                case 196:
                case 212:
                case 214:
                case 218:
                case 231:
                case 233:
                case 234:
                case 235:
                case 249:
                case 10004:
                    validity = ValidityUnit.year;
                    break;
                case 173:
                case 174:
                case 390:
                case 392:
                case 393:
                case 42004:
                case 42007:
                case 42008:
                case 42013:
                    validity = ValidityUnit.day;
                    break;
            }
            // Chooses the ticket type. Each group sets the type and then breaks, and Java forbids
            // duplicate case labels, so a code matches at most one group; a code in none of them
            // gets unknown.
            switch (code) {
                case 4:
                case 25:
                case 26:
                case 27:
                case 39:
                case 40:
                case 42:
                case 77:
                case 79:
                case 376:
                case 378:
                    // Single tickets: none of these codes has a case in the zone switch, so they
                    // end at zones and describeLocation returns a bare numeric Stop.
                    this.type = TicketType.single;
                    break;
                case 65:
                case 66:
                case 67:
                case 68:
                case 122:
                case 125:
                case 156:
                case 158:
                case 159:
                case 173:
                case 174:
                case 179:
                case 180:
                case 181:
                case 185:
                case 186:
                case 187:
                case 188:
                case 194:
                case 196:
                case 212:
                case 214:
                case 218:
                case 225:
                case 226:
                case 231:
                case 233:
                case 234:
                case 235:
                case 238:
                case 246:
                case 249:
                case 390:
                case 392:
                case 393:
                case 10004:
                case 11005:
                case 42004:
                case 42007:
                case 42008:
                case 42013:
                    // Period tickets form the largest group. Each of these codes also has a case
                    // in the zone switch, so a period product always gets city, area or county
                    // rather than zones.
                    this.type = TicketType.period;
                    break;
                case 192:
                case 193:
                case 195:
                case 391:
                    // School products: like single tickets, they have no zone case and fall to
                    // zones.
                    this.type = TicketType.school;
                    break;
                case 240:
                case 11006:
                case 11008:
                    // Klipp products are the only codes for which isKlipp is true; all three are
                    // listed under county in the zone switch, so their location reads "Hela
                    // länet".
                    this.type = TicketType.klipp;
                    break;
                case 379:
                case 381:
                case 382:
                    // Add-on products, which the zone switch likewise leaves at zones.
                    this.type = TicketType.addon;
                    break;
                default:
                    // Any unlisted code, such as 191, lands here. Its zone then also falls to the
                    // default, so ProductInfo(191) describes its location as Stop(191), printed
                    // "Okänd (191)".
                    this.type = TicketType.unknown;
            }
            // Chooses the zone level separately from the type switch. Only period and klipp codes
            // appear in its cases, so single, school, add-on and unknown products all get zones.
            switch(code) {
                case 65:
                case 66:
                case 67:
                case 156:
                case 158:
                case 159:
                case 185:
                case 186:
                case 187:
                case 188:
                case 42004:
                case 42007:
                case 42008:
                case 42013:
                    // City level: for example code 42004, a period product, yields the label
                    // "Tätort - 42004".
                    this.zone = ZoneLevel.city;
                    break;
                case 68:
                case 122:
                case 125:
                case 179:
                case 180:
                case 181:
                case 194:
                case 196:
                case 214:
                case 218:
                case 231:
                case 233:
                    // Area level: for code 122, describeLocation returns "Närområde - 122".
                    this.zone = ZoneLevel.area;
                    break;
                case 173:
                case 174:
                case 212:
                case 225:
                case 226:
                case 234:
                case 235:
                case 238:
                case 240:
                case 246:
                case 249:
                case 390:
                case 392:
                case 393:
                case 10004:
                case 11005:
                case 11006:
                case 11008:
                    // County level covers both period codes and all three klipp codes;
                    // describeLocation gives all of them one fixed label that leaves out the code.
                    this.zone = ZoneLevel.county;
                    break;
                default:
                    // Default level for codes not listed above, which includes every single,
                    // school, add-on and unknown product.
                    this.zone = ZoneLevel.zones;
            }
        }

        /**
         * True only for codes 240, 11006 and 11008, the cases that set the klipp type.
         */
        public boolean isKlipp() {
            return type == TicketType.klipp;
        }

        /**
         * Turns the stored zone level into a Stop. County gives one shared name, area and city put
         * their own prefix before the product code, and zones yields a code-only Stop.
         */
        public Stop describeLocation() {
            // The zone holds exactly one of the four values, so at most one of these tests matches
            // and their order does not change the result.
            if (zone == ZoneLevel.county) return new Stop("Hela länet");
            if (zone == ZoneLevel.area) return new Stop("Närområde - " + code);
            if (zone == ZoneLevel.city) return new Stop("Tätort - " + code);
            // Reached only for zones; the Stop keeps the product code, so toString prints "Okänd
            // (code)" when the code is positive and "Okänd" otherwise.
            return new Stop(code);
        }

    }

    /**
     * Zone levels assigned by ProductInfo: zones is the fallback for codes the zone switch does
     * not list, while city, area and county each get their own describeLocation label.
     */
    public enum ZoneLevel {
        zones, city, area, county
    }
}
