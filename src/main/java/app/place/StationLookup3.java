/*
 * Turns a numeric code into a Stop. fromCode asks the private toStation switch for the matching
 * Station constant, then builds the Stop in one of two ways: from that constant's name, or, when
 * the switch fell through to its default, from the original int. The Station enum is the only
 * thing the two methods share, and its Okänd constant serves as the no-match marker that fromCode
 * tests for. The class has no fields and keeps nothing between calls, so each lookup depends only
 * on its argument and calls can come in any order.
 */
package app.place;

/**
 * A purely static lookup. Only fromCode is public, and toStation and Station stay private, so
 * callers only ever receive a Stop and never see the enum itself.
 */
public class StationLookup3 {

    /**
     * The result depends only on code. A listed code yields a Stop built from a String holding the
     * constant's name. Every other int yields a Stop built from the int itself, unchanged, and
     * that includes zero, negatives and gaps such as 8014 or 8030. For example, 8001 resolves to
     * Långnästräsk and gives new Stop("Långnästräsk"), while 8014 resolves to Okänd and gives new
     * Stop(8014).
     */
    public static Stop fromCode(int code) {
        // toStation never returns null, because its default branch returns Okänd, so the
        // comparison below needs no null check.
        Station station = toStation(code);
        // == is exact here because each enum constant is a single instance. This branch hands the
        // caller's number on to Stop instead of building a Stop from the name Okänd.
        if (station == Station.Okänd)
            return new Stop(code);
        else
            return new Stop(station.toString());
    }

    /**
     * Every case returns at once, so nothing falls through from one case to the next. The mapping
     * is many-to-one: several codes return the same constant, so a Station cannot be turned back
     * into a single code.
     */
    private static Station toStation(int code) {
        // Java requires case labels to be distinct constants, so listing a code twice fails to
        // compile. Each code therefore has exactly one answer.
        switch (code) {
            // Codes are listed in ascending order, first the 8001 to 8811 run and then 9010 to
            // 9140, with holes in both. Any int between or outside the listed labels goes to
            // default. Keeping the order makes it easy to see where a new code belongs.
            case 8001:
                return Station.Långnästräsk;
            // 8002 and 8725 both return Björkås, so both codes produce a Stop with the same text.
            case 8002:
                return Station.Björkås;
            case 8003:
                return Station.Baggböle;
            case 8004:
                return Station.Malåsund;
            case 8005:
                return Station.S_Malånäs;
            case 8006:
                return Station.Löparliden;
            // 8007 and 8063 both return Böle.
            case 8007:
                return Station.Böle;
            case 8008:
                return Station.Baggböle_e12;
            case 8009:
                return Station.Borga;
            case 8010:
                return Station.Storjola;
            case 8011:
                return Station.Vk_djäkneböle;
            case 8012:
                return Station.Åmsele_brokorsning;
            case 8013:
                return Station.Mårtsmarken;
            case 8015:
                return Station.Brännbacka;
            case 8016:
                return Station.Myrlund;
            case 8017:
                return Station.Sjöberg;
            case 8019:
                return Station.Volvonäset;
            case 8020:
                return Station.Ripfjäll;
            case 8021:
                return Station.Stålklippen;
            case 8022:
                return Station.Rönnäs;
            case 8023:
                return Station.Ensamheten;
            case 8024:
                return Station.Fräkenvik;
            case 8025:
                return Station.Mosekälla;
            case 8026:
                return Station.Dalen;
            case 8027:
                return Station.S_Sandnäset;
            case 8028:
                return Station.Åstorp;
            case 8029:
                return Station.Åskiljeby;
            case 8031:
                return Station.Gunnarberg;
            case 8032:
                return Station.Gubbträsk;
            case 8033:
                return Station.Flakaträsk;
            case 8035:
                return Station.Björkängen;
            // 8036 shares Sunnansjö with 8044, and both produce identical Stop text.
            case 8036:
                return Station.Sunnansjö;
            case 8037:
                return Station.S_Brännan;
            case 8038:
                return Station.Rismyrliden;
            case 8039:
                return Station.Fatsjöluspen;
            // 8040 and 8184 both return Strömnäs.
            case 8040:
                return Station.Strömnäs;
            case 8041:
                return Station.Maltbränna;
            case 8042:
                return Station.Nedre_mesele;
            // This is the second code that returns Sunnansjö, after 8036.
            case 8044:
                return Station.Sunnansjö;
            case 8045:
                return Station.Sarsjöliden;
            case 8046:
                return Station.Ramsele;
            case 8047:
                return Station.Sunnansjönäs;
            case 8048:
                return Station.Västerås;
            case 8049:
                return Station.Rödålund;
            case 8051:
                return Station.Floda;
            case 8052:
                return Station.Sunnanå;
            case 8053:
                return Station.Svartberget;
            case 8054:
                return Station.Abborrtjärn;
            case 8055:
                return Station.Storsandsjön;
            case 8056:
                return Station.Lillsandsjön;
            case 8057:
                return Station.Kvarnbrånet;
            case 8058:
                return Station.Sörfors;
            case 8059:
                return Station.V_Mesele;
            case 8060:
                return Station.Finnliden;
            case 8061:
                return Station.Finnberg;
            case 8062:
                return Station.Kvavisträsk;
            // This is the second code that returns Böle, after 8007.
            case 8063:
                return Station.Böle;
            case 8064:
                return Station.Gråberg;
            case 8065:
                return Station.V_hansbo;
            case 8067:
                return Station.Tvärland;
            case 8068:
                return Station.N_renbergsvattnet;
            case 8069:
                return Station.Hörnsjö_norra;
            case 8070:
                return Station.Hallen;
            case 8071:
                return Station.Andbacken;
            case 8072:
                return Station.Gunnarn_flygplats;
            case 8073:
                return Station.Långvattnet;
            // 8074 and 8081 both return Västansjö.
            case 8074:
                return Station.Västansjö;
            case 8075:
                return Station.Tännstrand;
            // 8079 and 8585 both return Sandås.
            case 8079:
                return Station.Sandås;
            case 8080:
                return Station.Rönnbäcken;
            case 8081:
                return Station.Västansjö;
            case 8082:
                return Station.Björnlandsbäck;
            case 8083:
                return Station.Gafsele;
            case 8085:
                return Station.Virisen;
            case 8086:
                return Station.Rönnholm;
            case 8087:
                return Station.Storänget;
            case 8088:
                return Station.Storfall;
            case 8089:
                return Station.Aspliden;
            case 8090:
                return Station.Fågelberg;
            case 8091:
                return Station.Värmland;
            case 8094:
                return Station.Bergsjö;
            case 8095:
                return Station.Fjälltuna;
            case 8096:
                return Station.Hjoggböleliden;
            case 8099:
                return Station.Kvarnriset;
            case 8100:
                return Station.Bodan;
            case 8101:
                return Station.Gubböle;
            case 8102:
                return Station.Norrfors_e12;
            case 8103:
                return Station.Ytterklinten;
            case 8104:
                return Station.Djäkneböle;
            case 8105:
                return Station.Avaås;
            case 8107:
                return Station.Degerbyn;
            case 8108:
                return Station.Bösta;
            case 8109:
                return Station.Sörböle;
            case 8110:
                return Station.Svallet;
            case 8112:
                return Station.Bjännsjö;
            case 8113:
                return Station.S_grönåker;
            case 8114:
                return Station.Haddingen;
            case 8116:
                return Station.Ratan;
            case 8118:
                return Station.Mo;
            case 8119:
                return Station.Adakliden;
            case 8120:
                return Station.Strand;
            // 8121, 8161 and 8570 all return Svarttjärn, the widest many-to-one case in the table.
            case 8121:
                return Station.Svarttjärn;
            case 8122:
                return Station.Lönås;
            case 8124:
                return Station.Lillsjö;
            case 8126:
                return Station.Jämteböle;
            case 8127:
                return Station.Granåker;
            case 8128:
                return Station.Snålltjärn;
            case 8129:
                return Station.Långfors;
            case 8130:
                return Station.Gullbyn;
            case 8131:
                return Station.Näset;
            case 8132:
                return Station.Klintsjö;
            case 8133:
                return Station.Bojnäs;
            case 8134:
                return Station.Ö_norra_örnäs;
            case 8136:
                return Station.Vk_adakliden;
            case 8137:
                return Station.Nyhamn;
            case 8138:
                return Station.Vk_storkågeträsk;
            case 8139:
                return Station.Vk_storbränna;
            case 8141:
                return Station.Buafors;
            case 8142:
                return Station.Sikeåhamn;
            case 8143:
                return Station.Fällbäck;
            case 8144:
                return Station.Lövåsen;
            case 8145:
                return Station.Forsnäs;
            case 8146:
                return Station.Brattmyrberg;
            case 8147:
                return Station.Övre_lövliden;
            case 8148:
                return Station.Sundsliden;
            // 8149 and 8238 both return Granliden.
            case 8149:
                return Station.Granliden;
            case 8150:
                return Station.Åkerheden;
            case 8151:
                return Station.Andersträsk;
            case 8152:
                return Station.Fällbäcken_e4;
            case 8153:
                return Station.Storvallen;
            case 8154:
                return Station.Brännland;
            case 8155:
                return Station.Bölheden;
            case 8156:
                return Station.Ånäset;
            case 8157:
                return Station.Lillträsk;
            case 8158:
                return Station.Nyhem;
            case 8159:
                return Station.Ekodalen;
            // This is the second of the three Svarttjärn codes.
            case 8161:
                return Station.Svarttjärn;
            case 8165:
                return Station.Sidberg;
            case 8182:
                return Station.Karlslund;
            case 8183:
                return Station.Lövkullen;
            // This is the second code that returns Strömnäs, after 8040.
            case 8184:
                return Station.Strömnäs;
            case 8185:
                return Station.Björkland;
            case 8186:
                return Station.Skellefteå_lasarett;
            case 8187:
                return Station.Vallenäs;
            case 8188:
                return Station.Volmsjö;
            case 8189:
                return Station.Lövö;
            case 8190:
                return Station.Skavåsen;
            case 8191:
                return Station.Sjöbotten;
            case 8193:
                return Station.Hebbersfors;
            case 8194:
                return Station.Hedlunda;
            case 8195:
                return Station.Nyheden;
            case 8196:
                return Station.Storbränna;
            case 8197:
                return Station.Nilsliden;
            case 8201:
                return Station.Ö_brände;
            case 8202:
                return Station.Krokfors;
            case 8203:
                return Station.Granträskvägen;
            case 8204:
                return Station.Långnäs;
            case 8205:
                return Station.Hällnäs;
            case 8207:
                return Station.Helsingfors;
            case 8208:
                return Station.Berglunda;
            case 8209:
                return Station.Köningslund;
            case 8210:
                return Station.Lillgranberg;
            case 8211:
                return Station.Storgranberg;
            case 8212:
                return Station.Strandkulla;
            case 8213:
                return Station.Oxvattnet;
            case 8214:
                return Station.Jovan;
            // 8215 and 8236 both return Kullen.
            case 8215:
                return Station.Kullen;
            case 8216:
                return Station.Sappetavan;
            case 8217:
                return Station.Stensund;
            case 8218:
                return Station.Innansjön;
            case 8219:
                return Station.Långträsk;
            case 8220:
                return Station.Lund;
            case 8221:
                return Station.Sunnanvik;
            case 8222:
                return Station.Kokträsk;
            case 8224:
                return Station.Vibo;
            case 8225:
                return Station.Vk_torrböle;
            case 8226:
                return Station.Åliden;
            case 8227:
                return Station.Lillkågeliden;
            case 8228:
                return Station.N_björkland;
            case 8229:
                return Station.Hundberget;
            case 8230:
                return Station.Vk_tvärland;
            case 8231:
                return Station.Pausele;
            case 8232:
                return Station.Fredriksten;
            case 8233:
                return Station.Hacksjö;
            case 8234:
                return Station.Fianberg;
            case 8235:
                return Station.Övre_malgonäs;
            // This is the second code that returns Kullen, after 8215.
            case 8236:
                return Station.Kullen;
            case 8237:
                return Station.Hornsjö;
            // This is the second code that returns Granliden, after 8149.
            case 8238:
                return Station.Granliden;
            case 8239:
                return Station.Korssele;
            case 8240:
                return Station.Järvsjö;
            case 8241:
                return Station.Kulla;
            // From here on, the codes jump in larger steps, for example from 8241 to 8269 to 8469.
            // Every skipped value resolves to Okänd.
            case 8269:
                return Station.Sand;
            case 8469:
                return Station.Norra_stensund;
            case 8486:
                return Station.Gränssjö;
            case 8487:
                return Station.Gielas;
            case 8506:
                return Station.Petiknäs;
            // This is the third Svarttjärn code, far from the first two at 8121 and 8161.
            case 8570:
                return Station.Svarttjärn;
            case 8573:
                return Station.Fromheden;
            // This is the second code that returns Sandås, after 8079.
            case 8585:
                return Station.Sandås;
            case 8605:
                return Station.Västerbäck;
            case 8609:
                return Station.Gummarksnoret;
            case 8646:
                return Station.Kvorbevare;
            case 8717:
                return Station.Juktån;
            case 8718:
                return Station.Pjäsörn;
            case 8719:
                return Station.Bränntjärnliden;
            case 8720:
                return Station.Åheden;
            // This is the second code that returns Björkås, after 8002.
            case 8725:
                return Station.Björkås;
            case 8726:
                return Station.Vk_ajaur;
            case 8727:
                return Station.Bergnäs;
            case 8728:
                return Station.Öberg;
            case 8729:
                return Station.Innergård;
            case 8730:
                return Station.Umåker;
            case 8732:
                return Station.Mark;
            case 8733:
                return Station.Tväråmark;
            case 8734:
                return Station.Furunäs;
            case 8735:
                return Station.Krutträsk;
            case 8762:
                return Station.S_blattniksele;
            case 8763:
                return Station.Juktfors;
            case 8764:
                return Station.Norrvik;
            case 8765:
                return Station.Norra_tresund;
            case 8766:
                return Station.Gransjöriset;
            case 8767:
                return Station.Siksjö;
            case 8768:
                return Station.Guortabäcken;
            case 8811:
                return Station.Vk_degernäs;
            // The 9010 to 9019 block runs consecutively, so any value in it resolves. In the block
            // that follows, only multiples of ten from 9110 to 9140 are listed, so 9111 resolves
            // to Okänd.
            case 9010:
                return Station.Kopperå;
            case 9011:
                return Station.Meråker;
            case 9012:
                return Station.Gudå;
            case 9013:
                return Station.Hegra;
            case 9014:
                return Station.Hell;
            case 9015:
                return Station.Hommelsvik;
            case 9016:
                return Station.Trondheim;
            case 9017:
                return Station.Marienborg;
            case 9018:
                return Station.Heimdal;
            case 9019:
                return Station.Vikhammer;
            case 9110:
                return Station.Saltdal;
            case 9120:
                return Station.Rognan;
            case 9130:
                return Station.Fauske;
            case 9140:
                return Station.Bodö;
            // This branch covers every int not listed above, including Integer.MIN_VALUE and
            // Integer.MAX_VALUE. It returns the sentinel instead of throwing or returning null,
            // which lets fromCode treat every unknown code the same way.
            default:
                return Station.Okänd;
        }
    }

    /**
     * The constant names double as the text placed in each Stop, so they are part of the output,
     * not just identifiers. This file never uses ordinal() or compareTo, so declaration order has
     * no effect on any result produced here. A constant that no case returns can never come out of
     * toStation.
     */
    private enum Station {
        /**
         * The first constants follow the order of their first code, starting at 8001. This is only
         * a layout convention, and no lookup relies on it.
         */
        Långnästräsk,
        Björkås,
        Baggböle,
        Malåsund,
        S_Malånäs,
        Löparliden,
        Böle,
        /**
         * Underscores in a name are printed as they stand, because Stop receives the raw constant
         * name.
         */
        Baggböle_e12,
        Borga,
        Storjola,
        Vk_djäkneböle,
        Åmsele_brokorsning,
        Mårtsmarken,
        Brännbacka,
        Myrlund,
        Sjöberg,
        Volvonäset,
        Ripfjäll,
        Stålklippen,
        Rönnäs,
        Ensamheten,
        Fräkenvik,
        Mosekälla,
        Dalen,
        S_Sandnäset,
        Åstorp,
        Åskiljeby,
        Gunnarberg,
        Gubbträsk,
        Flakaträsk,
        Björkängen,
        S_Brännan,
        Rismyrliden,
        Fatsjöluspen,
        Strömnäs,
        Maltbränna,
        Nedre_mesele,
        /**
         * Sunnansjö is declared once, even though two codes reach it. It sits after Nedre_mesele,
         * next to where 8044 appears, not where 8036 would place it.
         */
        Sunnansjö,
        Sarsjöliden,
        Ramsele,
        Sunnansjönäs,
        Västerås,
        Rödålund,
        Floda,
        Sunnanå,
        Svartberget,
        Abborrtjärn,
        Storsandsjön,
        Lillsandsjön,
        Kvarnbrånet,
        Sörfors,
        V_Mesele,
        Finnliden,
        Finnberg,
        Kvavisträsk,
        Gråberg,
        V_hansbo,
        Tvärland,
        N_renbergsvattnet,
        Hörnsjö_norra,
        Hallen,
        Andbacken,
        Gunnarn_flygplats,
        Långvattnet,
        Västansjö,
        Tännstrand,
        /**
         * Sandås is declared once for both 8079 and 8585.
         */
        Sandås,
        Rönnbäcken,
        Björnlandsbäck,
        Gafsele,
        Virisen,
        Rönnholm,
        Storänget,
        Storfall,
        Aspliden,
        Fågelberg,
        Värmland,
        Bergsjö,
        Fjälltuna,
        Hjoggböleliden,
        Kvarnriset,
        Bodan,
        Gubböle,
        Norrfors_e12,
        Ytterklinten,
        Djäkneböle,
        Avaås,
        Degerbyn,
        Bösta,
        Sörböle,
        Svallet,
        Bjännsjö,
        S_grönåker,
        Haddingen,
        Ratan,
        Mo,
        Adakliden,
        Strand,
        /**
         * Svarttjärn is declared once for three separate codes.
         */
        Svarttjärn,
        Lönås,
        Lillsjö,
        Jämteböle,
        Granåker,
        Snålltjärn,
        Långfors,
        Gullbyn,
        Näset,
        Klintsjö,
        Bojnäs,
        Ö_norra_örnäs,
        Vk_adakliden,
        Nyhamn,
        Vk_storkågeträsk,
        Vk_storbränna,
        Buafors,
        Sikeåhamn,
        Fällbäck,
        Lövåsen,
        Forsnäs,
        Brattmyrberg,
        Övre_lövliden,
        Sundsliden,
        Granliden,
        Åkerheden,
        Andersträsk,
        Fällbäcken_e4,
        Storvallen,
        Brännland,
        Bölheden,
        Ånäset,
        Lillträsk,
        Nyhem,
        Ekodalen,
        Sidberg,
        Karlslund,
        Lövkullen,
        Björkland,
        Skellefteå_lasarett,
        Vallenäs,
        Volmsjö,
        Lövö,
        Skavåsen,
        Sjöbotten,
        Hebbersfors,
        Hedlunda,
        Nyheden,
        Storbränna,
        Nilsliden,
        Ö_brände,
        Krokfors,
        Granträskvägen,
        Långnäs,
        Hällnäs,
        Helsingfors,
        Berglunda,
        Köningslund,
        Lillgranberg,
        Storgranberg,
        Strandkulla,
        Oxvattnet,
        Jovan,
        /**
         * Kullen is declared once for both 8215 and 8236.
         */
        Kullen,
        Sappetavan,
        Stensund,
        Innansjön,
        Långträsk,
        Lund,
        Sunnanvik,
        Kokträsk,
        Vibo,
        Vk_torrböle,
        Åliden,
        Lillkågeliden,
        N_björkland,
        Hundberget,
        Vk_tvärland,
        Pausele,
        Fredriksten,
        Hacksjö,
        Fianberg,
        Övre_malgonäs,
        Hornsjö,
        Korssele,
        Järvsjö,
        Kulla,
        Sand,
        Norra_stensund,
        Gränssjö,
        Gielas,
        Petiknäs,
        Fromheden,
        Västerbäck,
        Gummarksnoret,
        Kvorbevare,
        Juktån,
        Pjäsörn,
        Bränntjärnliden,
        Åheden,
        Vk_ajaur,
        Bergnäs,
        Öberg,
        Innergård,
        Umåker,
        Mark,
        Tväråmark,
        Furunäs,
        Krutträsk,
        S_blattniksele,
        Juktfors,
        Norrvik,
        Norra_tresund,
        Gransjöriset,
        Siksjö,
        Guortabäcken,
        Vk_degernäs,
        /**
         * Kopperå through Bodö are the constants returned by the 9010 to 9140 cases.
         */
        Kopperå,
        Meråker,
        Gudå,
        Hegra,
        Hell,
        Hommelsvik,
        Trondheim,
        Marienborg,
        Heimdal,
        Vikhammer,
        Saltdal,
        Rognan,
        Fauske,
        Bodö,
        /**
         * Okänd is the no-match marker. No case label returns it, only default does, and fromCode
         * swaps it for a Stop built from the int. So the name Okänd itself never ends up in a
         * Stop. Because fromCode refers to the constant by name, renaming it breaks compilation
         * until fromCode is updated.
         */
        Okänd,
    }
}
