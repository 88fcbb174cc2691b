/*
 * Turns a numeric location code into a Stop object. nameForCode asks the private placeForCode
 * switch for a PlaceCode constant. If the switch matched a case, it builds a Stop from that
 * constant's name text. If the switch fell through to its default constant Okänd, it builds a Stop
 * from the code itself. The class keeps no fields and no state between calls, so both methods are
 * static, need no setup and can be called in any order. The enum is private, so the switch is the
 * only way a code reaches a constant.
 */
package app.place;

/**
 * Holds only static members. The code-to-name table lives entirely in the switch of placeForCode
 * and in the constant names of PlaceCode. Adding a place means adding a case there and, if the
 * name is new, an enum constant too.
 */
public class LocationCodes {

    // Codes without a known place keep their number.
    public static Stop nameForCode(int code) {
        // The lookup is done once and kept in a local, so the same constant is both compared and
        // turned into text. Any int is accepted: negative numbers, zero and values outside the
        // listed range simply reach the default branch.
        PlaceCode place = placeForCode(code);
        // Okänd comes only from the default branch of the switch and never from a listed case, so
        // this test is exactly "the code has no case". Enum constants are single instances, so
        // comparing with == is exact. Example: 5033 has no case, placeForCode gives Okänd, and the
        // branch below runs.
        if (place == PlaceCode.Okänd) {
            // Passes the original code unchanged to the int constructor of Stop, e.g. new
            // Stop(5033) or new Stop(0). Java picks the Stop constructor by argument type: int
            // here, String on the return below.
            return new Stop(code);
        }
        // PlaceCode does not override toString, so this yields the constant's declared name
        // exactly as written, underscores and letter case included. Example: code 5040 gives
        // Vindeln and new Stop("Vindeln"). Code 5151 gives Täfteå_väg_642 and new
        // Stop("Täfteå_väg_642"). Renaming a constant therefore changes the text every caller
        // receives.
        return new Stop(place.toString());
    }

    /**
     * Each case returns directly, so cases never fall through into each other and no break is
     * needed. Listed codes run from 5025 to 5498 with some numbers skipped. Everything else
     * returns Okänd. The mapping is many-to-one: several codes return the same constant, so a
     * constant's name cannot be turned back into a single code.
     */
    private static PlaceCode placeForCode(int code) {
        // Java rejects duplicate case labels at compile time, so each code can have only one
        // entry. The same constant may appear under several codes, and it does below.
        switch (code) {
            // 5025 is the lowest listed code. Any code below it, for example 5024, yields Okänd,
            // and nameForCode returns new Stop(5024).
            case 5025: return PlaceCode.Tjälamark;
            case 5026: return PlaceCode.Håkmark;
            case 5027: return PlaceCode.Hissjö;
            case 5028: return PlaceCode.Kvarnfors;
            case 5029: return PlaceCode.Sunnansjö;
            case 5030: return PlaceCode.Långviksvallen;
            case 5031: return PlaceCode.Västerbacka;
            case 5032: return PlaceCode.Tavelsjö;
            // 5033 has no case, so it reaches the default and stays numeric in nameForCode.
            case 5034: return PlaceCode.Rödåsel;
            case 5035: return PlaceCode.Rödånäs;
            case 5036: return PlaceCode.Överrödå;
            case 5037: return PlaceCode.Vk_trollberget;
            case 5038: return PlaceCode.N_rosiendal;
            case 5039: return PlaceCode.Malträsk;
            case 5040: return PlaceCode.Vindeln;
            case 5041: return PlaceCode.Vk_abborrtjärn;
            case 5042: return PlaceCode.Hällnäs;
            case 5043: return PlaceCode.Hjuken_363;
            case 5044: return PlaceCode.Kronlund;
            case 5045: return PlaceCode.Bergnäs;
            case 5046: return PlaceCode.Sirapsbacken;
            case 5047: return PlaceCode.Strycksele;
            case 5048: return PlaceCode.Åmsele;
            case 5049: return PlaceCode.Mårdsele;
            case 5050: return PlaceCode.Forsholm;
            case 5051: return PlaceCode.Stryckfors;
            case 5052: return PlaceCode.Ekorrsele;
            case 5053: return PlaceCode.Stenträsk;
            case 5054: return PlaceCode.Ekorrsjö;
            case 5055: return PlaceCode.Strömsör;
            case 5056: return PlaceCode.Trehörningen;
            case 5057: return PlaceCode.Blomåker;
            case 5058: return PlaceCode.Varmvattnet;
            case 5059: return PlaceCode.Sjömellankälen;
            case 5060: return PlaceCode.Brattvall;
            // Norrby (5061) and Norrbyn (5197) are separate constants with separate names. The
            // switch matches only the exact code, never a similar name.
            case 5061: return PlaceCode.Norrby;
            case 5062: return PlaceCode.Hjuksbäck;
            case 5063: return PlaceCode.Kvarnsvedjan;
            case 5064: return PlaceCode.Kassjö;
            case 5065: return PlaceCode.Västansjö;
            case 5066: return PlaceCode.Sunnantorp;
            // 5067 is skipped. Lund is returned here for 5068 and again for 5122, so both codes
            // produce a Stop with the same text "Lund".
            case 5068: return PlaceCode.Lund;
            case 5069: return PlaceCode.Lövgård;
            case 5070: return PlaceCode.Vk_kvarnbrånet;
            case 5071: return PlaceCode.Maltjälen;
            case 5072: return PlaceCode.Norrliden;
            case 5073: return PlaceCode.Yttersjön;
            case 5074: return PlaceCode.Blåliden;
            case 5075: return PlaceCode.Slipstensjön;
            case 5076: return PlaceCode.Svanaliden;
            case 5077: return PlaceCode.Ekträsk;
            case 5078: return PlaceCode.Storsävarträsk;
            case 5079: return PlaceCode.Buberget;
            case 5080: return PlaceCode.Åheden;
            case 5081: return PlaceCode.Flakabäck;
            case 5082: return PlaceCode.Häggnäs;
            case 5083: return PlaceCode.Skivsjö;
            case 5084: return PlaceCode.Sundö;
            // 5085 is skipped and falls to the default.
            case 5086: return PlaceCode.Arvträsk;
            case 5087: return PlaceCode.Stärkesmark;
            case 5088: return PlaceCode.Fagerlund;
            // Hällfors is returned here for 5089 and again for 5226. Likewise Fällfors (5090) is
            // also returned for 5207, and Selet (5091) for 5225.
            case 5089: return PlaceCode.Hällfors;
            case 5090: return PlaceCode.Fällfors;
            case 5091: return PlaceCode.Selet;
            case 5092: return PlaceCode.Ö_spöland;
            case 5093: return PlaceCode.Ö_vännfors;
            case 5094: return PlaceCode.Vännforsbäck;
            case 5095: return PlaceCode.Jämtland;
            case 5096: return PlaceCode.V_selet;
            case 5097: return PlaceCode.Ersmark_364;
            case 5098: return PlaceCode.Lycksele_lasarett;
            case 5099: return PlaceCode.Västra_ersboda;
            case 5100: return PlaceCode.Vasaplan;
            case 5101: return PlaceCode.Fällforsån;
            case 5102: return PlaceCode.Flurkmark;
            case 5103: return PlaceCode.N_strömbäck;
            case 5104: return PlaceCode.Södervik;
            case 5105: return PlaceCode.Kroksjö;
            case 5106: return PlaceCode.Mickelsträsk;
            case 5107: return PlaceCode.Granön;
            case 5108: return PlaceCode.Yttersmark;
            case 5109: return PlaceCode.Botsmark;
            case 5110: return PlaceCode.Lillåkälen;
            case 5111: return PlaceCode.Ytteråträsk;
            case 5112: return PlaceCode.Lidsjön;
            case 5113: return PlaceCode.Bjurfors;
            case 5114: return PlaceCode.Västanträsk;
            case 5115: return PlaceCode.Vk_gryssjön;
            case 5116: return PlaceCode.Burträsk;
            // Åbyn is returned for 5117 and again for 5188.
            case 5117: return PlaceCode.Åbyn;
            case 5118: return PlaceCode.Järvtjärn;
            case 5119: return PlaceCode.Skråmträsk;
            // Ö_Ersboda keeps its capital E, unlike most prefixed names such as Ö_spöland. Because
            // the text comes from the constant name, this spelling is exactly what the Stop
            // receives.
            case 5120: return PlaceCode.Ö_Ersboda;
            case 5121: return PlaceCode.Klutmark_nedre;
            // Second code for Lund, after 5068.
            case 5122: return PlaceCode.Lund;
            case 5123: return PlaceCode.Mora;
            case 5124: return PlaceCode.Bodbysund;
            case 5125: return PlaceCode.Flygplats_ske;
            case 5126: return PlaceCode.Lappvattnet;
            case 5127: return PlaceCode.Renfors;
            case 5128: return PlaceCode.Hjoggböle;
            case 5129: return PlaceCode.Ga_Falmark;
            case 5130: return PlaceCode.Långviken;
            case 5131: return PlaceCode.Bodan;
            case 5132: return PlaceCode.Rönnbäcken;
            case 5133: return PlaceCode.Bursiljum;
            // Tjärn is also returned for code 5179.
            case 5134: return PlaceCode.Tjärn;
            case 5135: return PlaceCode.Mjödvattnet;
            case 5136: return PlaceCode.Ersmark;
            case 5137: return PlaceCode.Ava;
            case 5138: return PlaceCode.Aspeå;
            case 5139: return PlaceCode.Lögdeå;
            case 5140: return PlaceCode.Olofsfors;
            case 5141: return PlaceCode.Nordmaling;
            case 5142: return PlaceCode.Håknäs_e4;
            case 5143: return PlaceCode.Ängersjö_e4;
            case 5144: return PlaceCode.Hörneå;
            case 5145: return PlaceCode.Hörnefors;
            case 5146: return PlaceCode.Sörmjöle_e4;
            case 5147: return PlaceCode.Ansmark;
            case 5148: return PlaceCode.Stöcksjö_e4;
            case 5149: return PlaceCode.Röbäck_e4;
            case 5150: return PlaceCode.Umeå;
            case 5151: return PlaceCode.Täfteå_väg_642;
            case 5152: return PlaceCode.Anumark;
            case 5153: return PlaceCode.Sävar;
            case 5154: return PlaceCode.Djäkneboda_e4;
            case 5155: return PlaceCode.Dalkarlså;
            case 5156: return PlaceCode.Bygdeå_e4;
            case 5157: return PlaceCode.Öndebyn;
            case 5158: return PlaceCode.Bäck;
            case 5159: return PlaceCode.Rickleå;
            case 5160: return PlaceCode.Laxbacken;
            case 5161: return PlaceCode.Sikeå_e4;
            case 5162: return PlaceCode.Robertsfors;
            case 5163: return PlaceCode.Jomark;
            case 5164: return PlaceCode.Granån;
            case 5165: return PlaceCode.Klintsjön;
            case 5166: return PlaceCode.Gumboda;
            case 5167: return PlaceCode.Ånäset;
            case 5168: return PlaceCode.Grimsmark;
            case 5169: return PlaceCode.Lövånger;
            case 5170: return PlaceCode.Lövsele;
            case 5171: return PlaceCode.Mångbyn;
            case 5172: return PlaceCode.Hökmarksby;
            case 5173: return PlaceCode.Önnesmark;
            case 5174: return PlaceCode.Övre_bäck;
            case 5175: return PlaceCode.Ljusvattnet;
            case 5176: return PlaceCode.Bureå;
            // Yttervik is returned for 5177 and again for 5361.
            case 5177: return PlaceCode.Yttervik;
            case 5178: return PlaceCode.Innervik;
            // Second code for Tjärn, after 5134.
            case 5179: return PlaceCode.Tjärn;
            case 5180: return PlaceCode.Skellefteå;
            case 5181: return PlaceCode.Boviken_e4;
            case 5182: return PlaceCode.Kåge;
            case 5183: return PlaceCode.Frostkåge_e4;
            case 5184: return PlaceCode.Ostvik_e4;
            case 5185: return PlaceCode.Byske;
            case 5186: return PlaceCode.Båtvik;
            case 5187: return PlaceCode.Tåme_e4;
            // Second code for Åbyn, after 5117.
            case 5188: return PlaceCode.Åbyn;
            case 5189: return PlaceCode.Kinnbäck_ac;
            case 5190: return PlaceCode.Bodbyn;
            case 5191: return PlaceCode.Bullmark;
            case 5192: return PlaceCode.Bullbäck;
            case 5193: return PlaceCode.Risträsk;
            case 5194: return PlaceCode.V_sjulsmark;
            case 5195: return PlaceCode.Ö_sjulsmark;
            case 5196: return PlaceCode.Nya_storbäcken;
            case 5197: return PlaceCode.Norrbyn;
            case 5198: return PlaceCode.Vallen;
            case 5199: return PlaceCode.Holmsvattnet;
            case 5200: return PlaceCode.Strömpilen;
            case 5201: return PlaceCode.Dalmyran;
            case 5202: return PlaceCode.Finnträsk;
            case 5203: return PlaceCode.Kälfors;
            case 5204: return PlaceCode.Ålund;
            case 5205: return PlaceCode.Jakobsfors;
            case 5206: return PlaceCode.Hednäs;
            // Second code for Fällfors, after 5090.
            case 5207: return PlaceCode.Fällfors;
            // Renfors_95 is a different constant from Renfors (5127), so the two codes yield
            // different texts, "Renfors_95" and "Renfors".
            case 5208: return PlaceCode.Renfors_95;
            // 5209 is skipped and reaches the default.
            case 5210: return PlaceCode.Myrheden;
            case 5211: return PlaceCode.Kusmark;
            case 5212: return PlaceCode.Granå;
            case 5213: return PlaceCode.Sandfors;
            case 5214: return PlaceCode.Ålavan;
            case 5215: return PlaceCode.Ytterbyn;
            case 5216: return PlaceCode.Storkågeträsk;
            case 5217: return PlaceCode.Björkdal;
            case 5218: return PlaceCode.Lillkågeträsk_vsk;
            case 5219: return PlaceCode.Norrlångträsk;
            case 5220: return PlaceCode.Klöverfors;
            case 5221: return PlaceCode.Fällan;
            case 5222: return PlaceCode.Stensjön;
            case 5223: return PlaceCode.Lövlund;
            case 5224: return PlaceCode.Skogfors;
            // Selet again; it is first returned for 5091.
            case 5225: return PlaceCode.Selet;
            // Hällfors again; it is first returned for 5089.
            case 5226: return PlaceCode.Hällfors;
            case 5227: return PlaceCode.Norrbacka;
            case 5228: return PlaceCode.Skatan;
            case 5229: return PlaceCode.Frostkågemarken;
            case 5230: return PlaceCode.Drängsmarkskläppen;
            case 5231: return PlaceCode.Drängsmark;
            case 5232: return PlaceCode.Källdal;
            case 5233: return PlaceCode.Lövvattnet;
            case 5234: return PlaceCode.Gran_Storselet;
            case 5235: return PlaceCode.Hebbersliden;
            case 5236: return PlaceCode.Nybäck;
            case 5237: return PlaceCode.Gladaberg;
            case 5238: return PlaceCode.Fjällboda;
            case 5239: return PlaceCode.Österjörn;
            case 5240: return PlaceCode.Bjurvattnet;
            case 5241: return PlaceCode.S_åkulla;
            case 5242: return PlaceCode.Långdal;
            case 5243: return PlaceCode.Långselet;
            case 5244: return PlaceCode.Brutorp;
            case 5245: return PlaceCode.Forsberget;
            case 5246: return PlaceCode.Krångfors;
            case 5247: return PlaceCode.Klemensboda;
            case 5248: return PlaceCode.Selsforsen;
            case 5249: return PlaceCode.Medle;
            case 5250: return PlaceCode.Myckle;
            case 5251: return PlaceCode.Bergsbyn;
            case 5252: return PlaceCode.Ursviken;
            case 5253: return PlaceCode.Skelleftehamn;
            case 5254: return PlaceCode.Renholmen;
            case 5255: return PlaceCode.Nysvedjan;
            case 5256: return PlaceCode.Hemmistjärn;
            case 5257: return PlaceCode.Stormark;
            case 5258: return PlaceCode.Källbomark;
            // Brännland is returned for three codes: 5259 here, then 5301 and 5444.
            case 5259: return PlaceCode.Brännland;
            case 5260: return PlaceCode.Gagsmark;
            // 5261 is skipped.
            case 5262: return PlaceCode.Tarsnäs;
            case 5263: return PlaceCode.Kroksjön;
            case 5264: return PlaceCode.Gärdsmark;
            case 5265: return PlaceCode.Hällbergssvedjan;
            case 5266: return PlaceCode.Gummark;
            case 5267: return PlaceCode.Ragvaldsträsk;
            case 5268: return PlaceCode.S_tuvan;
            case 5269: return PlaceCode.Stackgrönnan;
            case 5270: return PlaceCode.Noret;
            case 5271: return PlaceCode.Örviken;
            // 5272 is skipped.
            case 5273: return PlaceCode.Täfteböle;
            case 5274: return PlaceCode.Ottertjärn;
            case 5275: return PlaceCode.Burvik;
            case 5276: return PlaceCode.Nedre_bäck;
            // 5277 is skipped.
            case 5278: return PlaceCode.Uttersjöbäcken;
            case 5279: return PlaceCode.Fjälbyn;
            // 5280 is skipped.
            case 5281: return PlaceCode.Falmark_364;
            case 5282: return PlaceCode.Mårtensboda;
            case 5283: return PlaceCode.Vebomark;
            case 5284: return PlaceCode.Kålaboda;
            case 5285: return PlaceCode.V_brände;
            case 5286: return PlaceCode.Estersmark;
            case 5287: return PlaceCode.Flarken;
            case 5288: return PlaceCode.Degerträsk;
            case 5289: return PlaceCode.Stavaträsk;
            // 5290 and 5291 are both skipped, so each yields a numeric Stop.
            case 5292: return PlaceCode.Tåmeträsk;
            case 5293: return PlaceCode.Falmarksheden;
            case 5294: return PlaceCode.Ö_hjoggböle;
            case 5295: return PlaceCode.Sjöbotten;
            case 5296: return PlaceCode.Ö_falmark;
            case 5297: return PlaceCode.Falmarksforsen;
            case 5298: return PlaceCode.Vikdal;
            // 5299 is skipped.
            case 5300: return PlaceCode.Kåddis_e12;
            // Second of the three codes for Brännland.
            case 5301: return PlaceCode.Brännland;
            case 5302: return PlaceCode.Brattby;
            case 5303: return PlaceCode.Klabböle;
            case 5304: return PlaceCode.Sörfors;
            case 5305: return PlaceCode.Överboda;
            case 5306: return PlaceCode.Strand;
            case 5307: return PlaceCode.Brån;
            case 5308: return PlaceCode.Vännäsby;
            case 5309: return PlaceCode.Hemberget_e12;
            case 5310: return PlaceCode.Vännäs;
            case 5311: return PlaceCode.Stennäs;
            case 5312: return PlaceCode.Tväråbäck;
            case 5313: return PlaceCode.Gullbäck;
            case 5314: return PlaceCode.Brännan;
            case 5315: return PlaceCode.Tvärålund;
            case 5316: return PlaceCode.Kvarntorp;
            case 5317: return PlaceCode.Hälsingfors;
            // Bjurfors again; it is first returned for 5113.
            case 5318: return PlaceCode.Bjurfors;
            case 5319: return PlaceCode.Näsland;
            // Hednäs again; it is first returned for 5206.
            case 5320: return PlaceCode.Hednäs;
            case 5321: return PlaceCode.Tegsnäset;
            case 5322: return PlaceCode.Granö;
            case 5323: return PlaceCode.Strandåker;
            case 5324: return PlaceCode.Vidstrandsnäs;
            case 5325: return PlaceCode.Granölund;
            case 5326: return PlaceCode.Lillsele;
            case 5327: return PlaceCode.Tuggensele;
            case 5328: return PlaceCode.Vilan;
            case 5329: return PlaceCode.Karonsbo;
            case 5330: return PlaceCode.Lycksele;
            case 5331: return PlaceCode.Betsele;
            case 5332: return PlaceCode.Bålforsen;
            case 5333: return PlaceCode.Umgransele;
            case 5334: return PlaceCode.Rusforsen;
            case 5335: return PlaceCode.Kattisavan;
            case 5336: return PlaceCode.Medelås;
            case 5337: return PlaceCode.Blåviksjön;
            case 5338: return PlaceCode.Åskilje;
            case 5339: return PlaceCode.Tara;
            case 5340: return PlaceCode.Kovallberget;
            case 5341: return PlaceCode.Vk_grundfors;
            case 5342: return PlaceCode.Gunnarn;
            case 5343: return PlaceCode.Skiråsen_e12;
            case 5344: return PlaceCode.Barsele;
            case 5345: return PlaceCode.Forsvik;
            case 5346: return PlaceCode.Stensele;
            case 5347: return PlaceCode.Storuman;
            case 5348: return PlaceCode.Laisbäck;
            case 5349: return PlaceCode.Blaiken;
            case 5350: return PlaceCode.Eriksberg;
            case 5351: return PlaceCode.Strömsund;
            case 5352: return PlaceCode.Gardsjöbäcken;
            case 5353: return PlaceCode.Ankarsund;
            case 5354: return PlaceCode.Slussfors;
            case 5355: return PlaceCode.Umnäs;
            case 5356: return PlaceCode.Forsnacken;
            case 5357: return PlaceCode.Nordanås;
            case 5358: return PlaceCode.Järvsjö;
            case 5359: return PlaceCode.Forsmark;
            case 5360: return PlaceCode.Gardvik;
            // Yttervik again; it is first returned for 5177.
            case 5361: return PlaceCode.Yttervik;
            case 5362: return PlaceCode.Forsbäck;
            case 5363: return PlaceCode.Tärnaby;
            // Västansjö is returned for three codes: 5065, this 5364, and 5494.
            case 5364: return PlaceCode.Västansjö;
            case 5365: return PlaceCode.Vk_solberg;
            case 5366: return PlaceCode.Laxnäs;
            case 5367: return PlaceCode.Laisholm;
            // Stennäs is returned for 5311, here for 5368, and again for 5486.
            case 5368: return PlaceCode.Stennäs;
            case 5369: return PlaceCode.Portbron;
            case 5370: return PlaceCode.Hemavan;
            case 5371: return PlaceCode.Klippen;
            case 5372: return PlaceCode.Umfors;
            case 5373: return PlaceCode.Umasjö;
            case 5374: return PlaceCode.Vilasund;
            case 5375: return PlaceCode.Strimasund;
            case 5376: return PlaceCode.Kåtaviken;
            case 5377: return PlaceCode.Bredviken;
            case 5378: return PlaceCode.Riksgränsen;
            case 5379: return PlaceCode.Umbukta;
            // Codes 5380 to 5383 are skipped, so this case directly follows 5379. Those four
            // numbers reach the default and stay numeric.
            case 5384: return PlaceCode.Mo_i_rana;
            case 5385: return PlaceCode.Rödäng;
            case 5386: return PlaceCode.Grundfors;
            case 5387: return PlaceCode.Rusele;
            case 5388: return PlaceCode.Norrbyberg;
            // Stenträsk again; it is first returned for 5053.
            case 5389: return PlaceCode.Stenträsk;
            case 5390: return PlaceCode.Lycksaberg;
            case 5391: return PlaceCode.Välvsjöliden;
            case 5392: return PlaceCode.Öresund;
            case 5393: return PlaceCode.Skoträsk;
            case 5394: return PlaceCode.Tväråträsk;
            case 5395: return PlaceCode.Degerås;
            case 5396: return PlaceCode.Degerön;
            case 5397: return PlaceCode.Kulbäcksliden;
            case 5398: return PlaceCode.Nyland;
            case 5399: return PlaceCode.Kussjö;
            case 5400: return PlaceCode.Västerås;
            case 5401: return PlaceCode.Penglund;
            case 5402: return PlaceCode.Långåker;
            case 5403: return PlaceCode.Pengsjö_väg_92;
            case 5404: return PlaceCode.Bracksele;
            case 5405: return PlaceCode.Vk_strömåker;
            case 5406: return PlaceCode.Bjurholm;
            case 5407: return PlaceCode.Balsjöåsen;
            case 5408: return PlaceCode.Vk_nyland;
            case 5409: return PlaceCode.Vk_lögdasund;
            case 5410: return PlaceCode.Fredrika;
            case 5411: return PlaceCode.Vk_gravsjö;
            case 5412: return PlaceCode.Tallsjö;
            case 5413: return PlaceCode.Akkan;
            case 5414: return PlaceCode.Älgsjö;
            case 5415: return PlaceCode.Åsele;
            case 5416: return PlaceCode.Hammar;
            case 5417: return PlaceCode.Fäbovägen;
            case 5418: return PlaceCode.Vk_lomsjö;
            case 5419: return PlaceCode.Vk_varpsjö;
            case 5420: return PlaceCode.Ullsjöberg;
            case 5421: return PlaceCode.Risnäset;
            case 5422: return PlaceCode.Dorotea;
            case 5423: return PlaceCode.Lomsjö;
            case 5424: return PlaceCode.Lavsjö;
            case 5425: return PlaceCode.Laiksjöberg;
            case 5426: return PlaceCode.Storberget;
            case 5427: return PlaceCode.Rockvattnet;
            case 5428: return PlaceCode.Fågelsta;
            case 5429: return PlaceCode.Svartbäcken;
            // Forsvik again; it is first returned for 5345.
            case 5430: return PlaceCode.Forsvik;
            case 5431: return PlaceCode.Almsele;
            case 5432: return PlaceCode.Abborrviken;
            case 5433: return PlaceCode.Sörgård;
            case 5434: return PlaceCode.Råsele;
            case 5435: return PlaceCode.Meselefors;
            case 5436: return PlaceCode.Bränna;
            case 5437: return PlaceCode.Volgsjöfors;
            case 5438: return PlaceCode.Lövås;
            case 5439: return PlaceCode.Vilhelmina;
            case 5440: return PlaceCode.Mårtenslund;
            case 5441: return PlaceCode.Torvsjö;
            case 5442: return PlaceCode.Tallmon;
            case 5443: return PlaceCode.Idbacka;
            // Third code for Brännland, after 5259 and 5301.
            case 5444: return PlaceCode.Brännland;
            case 5445: return PlaceCode.Långtjärn;
            case 5446: return PlaceCode.Dalsjöfors;
            case 5447: return PlaceCode.Dalasjö;
            case 5448: return PlaceCode.Mårdsjö;
            case 5449: return PlaceCode.Granberget;
            case 5450: return PlaceCode.Arnsjö;
            case 5451: return PlaceCode.Volgsele;
            case 5452: return PlaceCode.Skarvsjöby;
            case 5453: return PlaceCode.Vinlidsberg;
            case 5454: return PlaceCode.Avaträsk;
            case 5455: return PlaceCode.Tvåtjärn;
            case 5456: return PlaceCode.Ö_ormsjö;
            case 5457: return PlaceCode.Ormsjö;
            case 5458: return PlaceCode.Bredsele;
            case 5459: return PlaceCode.Högland;
            case 5460: return PlaceCode.Storbäck;
            case 5461: return PlaceCode.Stornäset;
            case 5462: return PlaceCode.Risbäck;
            case 5463: return PlaceCode.Tvärsele;
            case 5464: return PlaceCode.Lövsjö;
            case 5465: return PlaceCode.Båtas;
            case 5466: return PlaceCode.Borgafjäll;
            case 5467: return PlaceCode.Örnäsudden;
            case 5468: return PlaceCode.Fågelberget_1051;
            case 5469: return PlaceCode.Vk_nappsjö;
            case 5470: return PlaceCode.Bellvik;
            case 5471: return PlaceCode.Sörstrand;
            case 5472: return PlaceCode.Lövstrand;
            case 5473: return PlaceCode.Harrsjö;
            case 5474: return PlaceCode.Rajastrand;
            case 5475: return PlaceCode.Björkgård;
            case 5476: return PlaceCode.Nyluspen;
            case 5477: return PlaceCode.Storviksgård;
            case 5478: return PlaceCode.Forsnäs;
            case 5479: return PlaceCode.Harrbäcken;
            case 5480: return PlaceCode.Långstrand;
            case 5481: return PlaceCode.Hansbo;
            case 5482: return PlaceCode.Bäckstrand;
            case 5483: return PlaceCode.Dajkanvik;
            case 5484: return PlaceCode.Bergland;
            case 5485: return PlaceCode.Dikanäs;
            // Third code for Stennäs, after 5311 and 5368.
            case 5486: return PlaceCode.Stennäs;
            case 5487: return PlaceCode.Grönfjäll;
            case 5488: return PlaceCode.Henriksfjäll;
            case 5489: return PlaceCode.Kittelfjäll;
            case 5490: return PlaceCode.Borkan;
            case 5491: return PlaceCode.Fättjaur;
            case 5492: return PlaceCode.Bojtikken;
            case 5493: return PlaceCode.Skalmodal;
            // Third code for Västansjö, after 5065 and 5364.
            case 5494: return PlaceCode.Västansjö;
            // Eriksberg again; it is first returned for 5350.
            case 5495: return PlaceCode.Eriksberg;
            case 5496: return PlaceCode.Dorris;
            case 5497: return PlaceCode.Sutsberg;
            // 5498 is the highest listed code, so 5499 and every larger value reach the default.
            case 5498: return PlaceCode.Storseleby;
            // The default covers every int without a case: the skipped numbers between 5025 and
            // 5498, and every value outside that range, including negatives and zero. Returning a
            // constant here rather than null lets nameForCode compare with == and never handle a
            // null constant.
            default: return PlaceCode.Okänd;
        }
    }

    /**
     * Apart from Okänd, the shown code uses a constant only for its name, which nameForCode hands
     * to Stop. Nothing reads ordinal values and the switch names each constant directly, so the
     * order of the constants has no effect on any lookup. Being private, the type is visible only
     * inside LocationCodes, and callers see only the resulting Stop.
     */
    private enum PlaceCode {
        /**
         * Constant names must be valid Java identifiers and cannot contain spaces. Names such as
         * Lycksele_lasarett therefore carry underscores, and these reach the Stop text unchanged.
         */
        Tjälamark,
        Håkmark,
        Hissjö,
        Kvarnfors,
        Sunnansjö,
        Långviksvallen,
        Västerbacka,
        Tavelsjö,
        Rödåsel,
        Rödånäs,
        /**
         * Java allows letters such as å, ä and ö in identifiers, so names like Överrödå compile as
         * long as the source is read in the encoding it was saved in. The letters pass into the
         * Stop text as written.
         */
        Överrödå,
        /**
         * The Vk_ prefix is part of the constant's name, so it reaches the Stop text as written,
         * e.g. "Vk_trollberget".
         */
        Vk_trollberget,
        N_rosiendal,
        Malträsk,
        Vindeln,
        Vk_abborrtjärn,
        Hällnäs,
        /**
         * Trailing digits, as in Hjuken_363, are part of the name and appear in the Stop text. The
         * constant is still selected only by its case code, 5043.
         */
        Hjuken_363,
        Kronlund,
        Bergnäs,
        Sirapsbacken,
        Strycksele,
        Åmsele,
        Mårdsele,
        Forsholm,
        Stryckfors,
        Ekorrsele,
        Stenträsk,
        Ekorrsjö,
        Strömsör,
        Trehörningen,
        Blomåker,
        Varmvattnet,
        Sjömellankälen,
        Brattvall,
        Norrby,
        Hjuksbäck,
        Kvarnsvedjan,
        Kassjö,
        Västansjö,
        Sunnantorp,
        Lund,
        Lövgård,
        Vk_kvarnbrånet,
        Maltjälen,
        Norrliden,
        Yttersjön,
        Blåliden,
        Slipstensjön,
        Svanaliden,
        Ekträsk,
        Storsävarträsk,
        Buberget,
        Åheden,
        Flakabäck,
        Häggnäs,
        Skivsjö,
        Sundö,
        Arvträsk,
        Stärkesmark,
        Fagerlund,
        Hällfors,
        Fällfors,
        Selet,
        Ö_spöland,
        Ö_vännfors,
        Vännforsbäck,
        Jämtland,
        V_selet,
        Ersmark_364,
        Lycksele_lasarett,
        Västra_ersboda,
        Vasaplan,
        Fällforsån,
        Flurkmark,
        N_strömbäck,
        Södervik,
        Kroksjö,
        Mickelsträsk,
        Granön,
        Yttersmark,
        Botsmark,
        Lillåkälen,
        Ytteråträsk,
        Lidsjön,
        Bjurfors,
        Västanträsk,
        Vk_gryssjön,
        Burträsk,
        Åbyn,
        Järvtjärn,
        Skråmträsk,
        Ö_Ersboda,
        Klutmark_nedre,
        Mora,
        Bodbysund,
        Flygplats_ske,
        Lappvattnet,
        Renfors,
        Hjoggböle,
        Ga_Falmark,
        Långviken,
        Bodan,
        Rönnbäcken,
        Bursiljum,
        Tjärn,
        Mjödvattnet,
        Ersmark,
        Ava,
        Aspeå,
        Lögdeå,
        Olofsfors,
        Nordmaling,
        Håknäs_e4,
        Ängersjö_e4,
        Hörneå,
        Hörnefors,
        Sörmjöle_e4,
        Ansmark,
        Stöcksjö_e4,
        Röbäck_e4,
        Umeå,
        Täfteå_väg_642,
        Anumark,
        Sävar,
        Djäkneboda_e4,
        Dalkarlså,
        Bygdeå_e4,
        Öndebyn,
        Bäck,
        Rickleå,
        Laxbacken,
        Sikeå_e4,
        Robertsfors,
        Jomark,
        Granån,
        Klintsjön,
        Gumboda,
        Ånäset,
        Grimsmark,
        Lövånger,
        Lövsele,
        Mångbyn,
        Hökmarksby,
        Önnesmark,
        Övre_bäck,
        Ljusvattnet,
        Bureå,
        Yttervik,
        Innervik,
        Skellefteå,
        Boviken_e4,
        Kåge,
        Frostkåge_e4,
        Ostvik_e4,
        Byske,
        Båtvik,
        Tåme_e4,
        Kinnbäck_ac,
        Bodbyn,
        Bullmark,
        Bullbäck,
        Risträsk,
        V_sjulsmark,
        Ö_sjulsmark,
        Nya_storbäcken,
        Norrbyn,
        Vallen,
        Holmsvattnet,
        Strömpilen,
        Dalmyran,
        Finnträsk,
        Kälfors,
        Ålund,
        Jakobsfors,
        Hednäs,
        /**
         * Renfors_95 and Renfors are independent constants. Merging or renaming either one changes
         * the text produced for 5208 or for 5127.
         */
        Renfors_95,
        Myrheden,
        Kusmark,
        Granå,
        Sandfors,
        Ålavan,
        Ytterbyn,
        Storkågeträsk,
        Björkdal,
        Lillkågeträsk_vsk,
        Norrlångträsk,
        Klöverfors,
        Fällan,
        Stensjön,
        Lövlund,
        Skogfors,
        Norrbacka,
        Skatan,
        Frostkågemarken,
        Drängsmarkskläppen,
        Drängsmark,
        Källdal,
        Lövvattnet,
        Gran_Storselet,
        Hebbersliden,
        Nybäck,
        Gladaberg,
        Fjällboda,
        Österjörn,
        Bjurvattnet,
        S_åkulla,
        Långdal,
        Långselet,
        Brutorp,
        Forsberget,
        Krångfors,
        Klemensboda,
        Selsforsen,
        Medle,
        Myckle,
        Bergsbyn,
        Ursviken,
        Skelleftehamn,
        Renholmen,
        Nysvedjan,
        Hemmistjärn,
        Stormark,
        Källbomark,
        Brännland,
        Gagsmark,
        Tarsnäs,
        Kroksjön,
        Gärdsmark,
        Hällbergssvedjan,
        Gummark,
        Ragvaldsträsk,
        S_tuvan,
        Stackgrönnan,
        Noret,
        Örviken,
        Täfteböle,
        Ottertjärn,
        Burvik,
        Nedre_bäck,
        Uttersjöbäcken,
        Fjälbyn,
        Falmark_364,
        Mårtensboda,
        Vebomark,
        Kålaboda,
        V_brände,
        Estersmark,
        Flarken,
        Degerträsk,
        Stavaträsk,
        Tåmeträsk,
        Falmarksheden,
        Ö_hjoggböle,
        Sjöbotten,
        Ö_falmark,
        Falmarksforsen,
        Vikdal,
        Kåddis_e12,
        Brattby,
        Klabböle,
        Sörfors,
        Överboda,
        Strand,
        Brån,
        Vännäsby,
        Hemberget_e12,
        Vännäs,
        Stennäs,
        Tväråbäck,
        Gullbäck,
        Brännan,
        Tvärålund,
        Kvarntorp,
        Hälsingfors,
        Näsland,
        Tegsnäset,
        Granö,
        Strandåker,
        Vidstrandsnäs,
        Granölund,
        Lillsele,
        Tuggensele,
        Vilan,
        Karonsbo,
        Lycksele,
        Betsele,
        Bålforsen,
        Umgransele,
        Rusforsen,
        Kattisavan,
        Medelås,
        Blåviksjön,
        Åskilje,
        Tara,
        Kovallberget,
        Vk_grundfors,
        Gunnarn,
        Skiråsen_e12,
        Barsele,
        Forsvik,
        Stensele,
        Storuman,
        Laisbäck,
        Blaiken,
        Eriksberg,
        Strömsund,
        Gardsjöbäcken,
        Ankarsund,
        Slussfors,
        Umnäs,
        Forsnacken,
        Nordanås,
        Järvsjö,
        Forsmark,
        Gardvik,
        Forsbäck,
        Tärnaby,
        Vk_solberg,
        Laxnäs,
        Laisholm,
        Portbron,
        Hemavan,
        Klippen,
        Umfors,
        Umasjö,
        Vilasund,
        Strimasund,
        Kåtaviken,
        Bredviken,
        Riksgränsen,
        Umbukta,
        Mo_i_rana,
        Rödäng,
        Grundfors,
        Rusele,
        Norrbyberg,
        Lycksaberg,
        Välvsjöliden,
        Öresund,
        Skoträsk,
        Tväråträsk,
        Degerås,
        Degerön,
        Kulbäcksliden,
        Nyland,
        Kussjö,
        Västerås,
        Penglund,
        Långåker,
        Pengsjö_väg_92,
        Bracksele,
        Vk_strömåker,
        Bjurholm,
        Balsjöåsen,
        Vk_nyland,
        Vk_lögdasund,
        Fredrika,
        Vk_gravsjö,
        Tallsjö,
        Akkan,
        Älgsjö,
        Åsele,
        Hammar,
        Fäbovägen,
        Vk_lomsjö,
        Vk_varpsjö,
        Ullsjöberg,
        Risnäset,
        Dorotea,
        Lomsjö,
        Lavsjö,
        Laiksjöberg,
        Storberget,
        Rockvattnet,
        Fågelsta,
        Svartbäcken,
        Almsele,
        Abborrviken,
        Sörgård,
        Råsele,
        Meselefors,
        Bränna,
        Volgsjöfors,
        Lövås,
        Vilhelmina,
        Mårtenslund,
        Torvsjö,
        Tallmon,
        Idbacka,
        Långtjärn,
        Dalsjöfors,
        Dalasjö,
        Mårdsjö,
        Granberget,
        Arnsjö,
        Volgsele,
        Skarvsjöby,
        Vinlidsberg,
        Avaträsk,
        Tvåtjärn,
        Ö_ormsjö,
        Ormsjö,
        Bredsele,
        Högland,
        Storbäck,
        Stornäset,
        Risbäck,
        Tvärsele,
        Lövsjö,
        Båtas,
        Borgafjäll,
        Örnäsudden,
        Fågelberget_1051,
        Vk_nappsjö,
        Bellvik,
        Sörstrand,
        Lövstrand,
        Harrsjö,
        Rajastrand,
        Björkgård,
        Nyluspen,
        Storviksgård,
        Forsnäs,
        Harrbäcken,
        Långstrand,
        Hansbo,
        Bäckstrand,
        Dajkanvik,
        Bergland,
        Dikanäs,
        Grönfjäll,
        Henriksfjäll,
        Kittelfjäll,
        Borkan,
        Fättjaur,
        Bojtikken,
        Skalmodal,
        Dorris,
        Sutsberg,
        Storseleby,
        /**
         * No case label returns Okänd; it marks "no case". If it were ever attached to a real
         * code, nameForCode would turn that code into a numeric Stop. Its own name never reaches
         * Stop, because nameForCode checks for it before calling toString.
         */
        Okänd
    }

}
