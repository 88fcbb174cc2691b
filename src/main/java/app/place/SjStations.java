/*
 * Turns a numeric station id into a Stop for display, using one fixed switch that pairs known ids
 * with station name strings. Every int gets a Stop back: a named one when the id is listed,
 * otherwise one built from the id itself, so no lookup returns null. The class holds no state and
 * each call constructs a new Stop, so calls can come in any order.
 */
package app.place;

public class SjStations {

    /**
     * Resolves an id by jumping straight to its case, and each case returns at once, so there is
     * no fall-through between neighbouring ids. For example, id 3 returns a Stop named Malmö C and
     * id 622 a Stop named Stockholm Cityterm. The table is sparse, so adjacent ids do not imply an
     * entry for every number in between.
     */
    public static Stop stationById(int id) {
        // The switch selects by value, so the ascending order of the cases does not affect the
        // result; it only shows where a new id belongs.
        switch (id) {
            // Ids 1 through 9 are all listed, but the next listed id is 18, so 10 to 17 reach the
            // fallback at the end.
            case 1:
                return new Stop("Stockholm C");
            case 2:
                return new Stop("Göteborg C");
            case 3:
                return new Stop("Malmö C");
            case 4:
                return new Stop("Alvesta");
            case 5:
                return new Stop("Uppsala C");
            case 6:
                return new Stop("Hässleholm C");
            case 7:
                return new Stop("Norrköping C");
            case 8:
                return new Stop("Skövde C");
            case 9:
                return new Stop("Linköping C");

            // Java rejects two equal case labels at compile time, so each listed id maps to
            // exactly one name.
            case 18:
                return new Stop("Alingsås");
            case 19:
                return new Stop("Leksand");
            case 20:
                return new Stop("Kalmar C");
            case 25:
                return new Stop("Storlien");
            case 27:
                return new Stop("Märsta");
            case 30:
                return new Stop("Falun C");
            case 31:
                return new Stop("Flemmingsberg");
            case 40:
                return new Stop("Herrljunga");
            case 41:
                return new Stop("Tranås");
            case 42:
                return new Stop("Hedemora");
            case 44:
                return new Stop("Helsingborg C");
            case 45:
                return new Stop("Älmhult");
            case 48:
                return new Stop("Charlottenberg");
            case 50:
                return new Stop("Nyköping C");
            case 52:
                return new Stop("Värnamo");
            case 55:
                return new Stop("Södertälje Syd");
            case 60:
                return new Stop("Falköping C");
            case 61:
                return new Stop("Båstad");
            case 64:
                return new Stop("Ängelholm");
            case 67:
                return new Stop("Läggesta");
            case 69:
                return new Stop("Ronneby");
            case 70:
                return new Stop("Karlstad C");
            case 72:
                return new Stop("Enköping");
            case 73:
                return new Stop("Karlshamn");
            case 77:
                return new Stop("Hallsberg");
            case 80:
                return new Stop("Halmstad C");
            case 82:
                return new Stop("Västervik");
            case 90:
                return new Stop("Jönköping C");
            case 96:
                return new Stop("Emmaboda");
            case 99:
                return new Stop("Västerås C");
            case 105:
                return new Stop("Ånge");
            case 108:
                return new Stop("Strängnäs");
            case 110:
                return new Stop("Varberg");
            case 111:
                return new Stop("Avesta Krylbo");
            case 115:
                return new Stop("Åre");
            case 119:
                return new Stop("Uddevalla C");
            case 120:
                return new Stop("Lund C");
            case 123:
                return new Stop("Östersund C");
            case 128:
                return new Stop("Bollnäs");
            case 129:
                return new Stop("Degerfors");
            case 130:
                return new Stop("Sundsvall C");
            case 133:
                return new Stop("Örebro C");
            case 140:
                return new Stop("Nässjö C");
            case 149:
                return new Stop("Nykvarn");
            case 154:
                return new Stop("Söderhamn");
            case 158:
                return new Stop("Rättvik");
            case 160:
                return new Stop("Borlänge C");
            case 166:
                return new Stop("Katrineholm C");
            case 167:
                return new Stop("Köping");
            case 170:
                return new Stop("Eskilstuna C");
            case 172:
                return new Stop("Motala");
            case 180:
                return new Stop("Mjölby");
            case 183:
                return new Stop("Töreboda");
            case 187:
                return new Stop("Hudiksvall");
            case 191:
                return new Stop("Trollhättan");
            case 192:
                return new Stop("Kumla");
            case 194:
                return new Stop("Laxå");
            case 195:
                return new Stop("Sandviken");
            case 198:
                return new Stop("Ljusdal");
            case 200:
                return new Stop("Kristianstad C");
            case 206:
                return new Stop("Kil");
            case 210:
                return new Stop("Gävle C");
            case 213:
                return new Stop("Oskarshamn");
            case 214:
                return new Stop("Sala");
            case 221:
                return new Stop("Arvika");
            case 222:
                return new Stop("Kristinehamn");
            case 230:
                return new Stop("Karlskrona C");
            case 241:
                return new Stop("Vänersborg C");
            case 250:
                return new Stop("Växjö C");
            case 253:
                return new Stop("Härnösand");
            case 257:
                return new Stop("Falkenberg");
            case 262:
                return new Stop("Arboga");
            case 266:
                return new Stop("Fagersta");
            case 288:
                return new Stop("Flen");
            case 291:
                return new Stop("Ludvika");
            case 293:
                return new Stop("Frövi");
            case 300:
                return new Stop("Borås C");
            case 301:
                return new Stop("Tierp");
            case 302:
                return new Stop("Mora");
            case 321:
                return new Stop("Kolbäck");
            case 361:
                return new Stop("Örebro Södra");
            // From here the ids are widely scattered; for instance 556 and 559 are listed while
            // 557 and 558 are not and reach the fallback.
            case 556:
                return new Stop("Arlanda");
            case 559:
                return new Stop("Knivsta");

            case 605:
                return new Stop("Vagnhärad");
            case 622:
                return new Stop("Stockholm Cityterm");

            case 660:
                return new Stop("Bålsta");
            case 674:
                return new Stop("Heby");
            case 676:
                return new Stop("Kungsör");
            case 677:
                return new Stop("Kvicksund");
            case 679:
                return new Stop("Ransta");
            case 694:
                return new Stop("Gnesta");

            case 727:
                return new Stop("Nynäshamn");
            case 736:
                return new Stop("Morgongåva");
            case 738:
                return new Stop("Hälleforsnäs");

            case 773:
                return new Stop("Sundbyberg");

            case 839:
                return new Stop("Vingåker");

            // These two are the largest listed ids, so any id above 1554 reaches the fallback. The
            // same holds for zero and any negative id, since the smallest listed id is 1.
            case 1545:
                return new Stop("Kolmården");
            case 1554:
                return new Stop("Landskrona");
        }
        // Reached for every id without a case. The Stop is built from the raw number instead of a
        // name, so an unknown id still yields a value; for example, stationById(10) ends here with
        // 10.
        return new Stop(id);
    }
}
