/*
 * Turns a numeric stop code into a Stop object, using a fixed table of place names when the code
 * is known and the raw number otherwise. The public stopForCode is the only entry point: it asks
 * the private placeForCode for a Place constant, then chooses which Stop constructor to call.
 * placeForCode is a single switch over int literals, and every code not listed lands in its
 * default branch, which returns the Okänd constant. stopForCode treats Okänd as its not-found
 * marker, so the two methods rely on no listed case ever returning it. The class keeps no state
 * and builds a new Stop on every call.
 */
package app.place;

/**
 * Has only static members and no fields, so the table is fixed and needs no instance; the implicit
 * public constructor adds nothing beyond the static methods.
 */
public class PlaceCodes2 {

    // Unknown codes fall back to the numeric code itself.
    public static Stop stopForCode(int code) {
        // The switch runs again on each call and nothing is cached, so the result for a given code
        // depends only on the table in placeForCode.
        Place place = placeForCode(code);
        // A reference comparison is enough here because enum constants are singletons. Okänd comes
        // only from the default branch, so this test is true exactly for codes with no case. For
        // example, 6045 has no case and yields new Stop(6045).
        if(place == Place.Okänd) {
            // The int constructor is used on this path, so callers get back the unchanged code
            // rather than any name.
            return new Stop(code);
        } else {
            // Place does not override toString, so toString returns the constant's declared name,
            // underscores included. Code 6100 maps to Luleå_bst and produces new
            // Stop("Luleå_bst"). Renaming a constant therefore changes the text every caller
            // receives.
            return new Stop(place.toString());
        }
    }

    /**
     * Looks a code up in a fixed table. Only codes from 6000 to 6499 have cases, and that range
     * has gaps, so many values inside it are still unknown. Returning a Place rather than a String
     * keeps the not-found case as a distinct constant instead of a special text value.
     */
    private static Place placeForCode(int code) {
        // Every case returns directly, so no label falls through to the next. Each code can appear
        // only once, because Java rejects duplicate case labels at compile time, but several codes
        // may return the same constant.
        switch(code) {
            // The mapping is many-to-one: some constants in this first block are returned again by
            // later codes, so a Stop name cannot be traced back to a single code.
            case 6000: return Place.Piteå;
            case 6001: return Place.Boden;
            case 6002: return Place.Gällivare;
            case 6003: return Place.Kiruna;
            // Codes 6004, 6005 and 6010 all return Luleå, so these three codes produce Stops with
            // identical names.
            case 6004: return Place.Luleå;
            case 6005: return Place.Luleå;
            case 6006: return Place.Kalix;
            case 6007: return Place.Haparanda;
            // The numbering jumps after 6007. Codes 6008 and 6009 have no case, so they reach the
            // default branch and become numeric Stops.
            case 6010: return Place.Luleå;
            // This is the second code for Boden, after 6001; 6250 is a third. Any of them yields
            // the name Boden.
            case 6011: return Place.Boden;
            // Codes 6012 to 6022 have no case, and 6024 is also missing just below, so each of
            // those values returns Okänd.
            case 6023: return Place.Norrbotten_län;
            case 6025: return Place.Gråtr_vsk_373;
            case 6026: return Place.Högbacken;
            case 6027: return Place.Långträsk;
            case 6028: return Place.Storgranliden;
            case 6029: return Place.Fagerheden;
            case 6030: return Place.Roknäs_Affär;
            case 6031: return Place.Svensbyn;
            case 6032: return Place.Bodsjön;
            // Sjulnäs is returned again for 6391 further down; the enum declares it only once, so
            // both codes share one constant.
            case 6033: return Place.Sjulnäs;
            case 6034: return Place.Långnäs;
            case 6035: return Place.Bölebyn;
            case 6036: return Place.Lillpite;
            case 6037: return Place.Yttersta;
            case 6038: return Place.Keupan;
            case 6039: return Place.Koler;
            case 6040: return Place.Storsund;
            case 6041: return Place.Sikfors;
            case 6042: return Place.Borgfors;
            case 6043: return Place.Arnemark_hplv374;
            case 6044: return Place.Pålberget;
            // 6045 is missing between 6044 and 6046, so that value becomes a numeric Stop.
            case 6046: return Place.Jävrebodarna;
            case 6047: return Place.Jävre_hpl_e4;
            case 6048: return Place.Pitsund;
            case 6049: return Place.Höglandsnäs;
            case 6050: return Place.Piteå_bst;
            case 6051: return Place.Öjebyn;
            case 6052: return Place.Kopparnäs_e4;
            case 6053: return Place.Norrfjärden_e4;
            case 6054: return Place.Rosvik;
            case 6055: return Place.Trundön;
            case 6056: return Place.Klubbfors;
            case 6057: return Place.Brännfors;
            // Holmfors is returned for this code and again for 6279.
            case 6058: return Place.Holmfors;
            case 6059: return Place.Hemmingsmark;
            case 6060: return Place.Blåsmark;
            case 6061: return Place.Hälleström;
            case 6062: return Place.Sjulsmark;
            case 6063: return Place.Holmträsk;
            case 6064: return Place.Nybyn;
            case 6065: return Place.Pålmark;
            case 6066: return Place.Gråträsk;
            // Codes 6067 and 6069 have no case, and neither do 6071 to 6073 just below.
            case 6068: return Place.Hortlax;
            case 6070: return Place.Sunderby_Sjukhus;
            case 6074: return Place.Luleå_ssab;
            case 6075: return Place.Avan;
            case 6076: return Place.Stenudden_luleå;
            case 6077: return Place.Bälinge;
            case 6078: return Place.N_sunderbyn;
            case 6079: return Place.S_sunderbyn;
            case 6080: return Place.Gammelstad;
            case 6081: return Place.Fällträsk;
            case 6082: return Place.Bränslen;
            case 6083: return Place.Selet_hpl_byn;
            case 6084: return Place.Ale_hpl_byn;
            case 6085: return Place.Klöverträsk;
            case 6086: return Place.Bjurstr_hpl_v94;
            case 6087: return Place.Hällfors_hpl_v94;
            case 6088: return Place.Alvik_hpl_väg_94;
            case 6089: return Place.Solberg_luleå;
            case 6090: return Place.Brändön;
            case 6091: return Place.Örarna;
            case 6092: return Place.Bensbyn;
            case 6093: return Place.Holfjärden;
            case 6094: return Place.Mörön_tp;
            case 6095: return Place.Ersnäs;
            case 6096: return Place.Antnäs_hpl_e4;
            case 6097: return Place.Måttsund;
            case 6098: return Place.Kallax_hpl_byn;
            case 6099: return Place.Bergnäset;
            case 6100: return Place.Luleå_bst;
            case 6101: return Place.Rutvik;
            case 6102: return Place.Persön_hpl_e4;
            case 6103: return Place.Börjelslandet;
            case 6104: return Place.Råneå_bst;
            case 6105: return Place.Strömsund_e4;
            case 6106: return Place.Jämtön_hpl_e4;
            case 6107: return Place.Smedsbyn;
            case 6108: return Place.Ängesbyn;
            case 6109: return Place.Långsel;
            case 6110: return Place.Forshed;
            case 6111: return Place.Kvarnberg;
            case 6112: return Place.Avafors;
            case 6113: return Place.Vitå;
            case 6114: return Place.Högsön;
            case 6115: return Place.Krokträsk_luleå;
            case 6116: return Place.Bjurå_hpl;
            case 6117: return Place.Niemisel;
            case 6118: return Place.Niemiholmen;
            case 6119: return Place.Orrbyn;
            case 6120: return Place.N_prästholm;
            case 6121: return Place.Böle;
            case 6122: return Place.Sundom;
            // 6124 is skipped after this entry and falls to the default branch.
            case 6123: return Place.Luleå_airport;
            case 6125: return Place.Västanäs;
            case 6126: return Place.Morjärv;
            case 6127: return Place.Kamlunge;
            case 6128: return Place.Marieberg;
            case 6129: return Place.Bondersbyn;
            case 6130: return Place.Börjelsbyn;
            case 6131: return Place.Gammelgården;
            case 6132: return Place.Lantjärv;
            case 6133: return Place.Holmträsk_kalix;
            case 6134: return Place.Björkfors;
            case 6135: return Place.Granån;
            case 6136: return Place.Sänkmyran;
            case 6137: return Place.Vitvattnet_kalix;
            case 6138: return Place.Bodträsk;
            case 6139: return Place.Korpikå;
            case 6140: return Place.Kälsjärv;
            case 6141: return Place.Pålänge;
            case 6142: return Place.Sören;
            case 6143: return Place.Ryssbält;
            case 6144: return Place.Storön;
            case 6145: return Place.Nyborg;
            case 6146: return Place.Vallen;
            case 6147: return Place.Töre_bst;
            case 6148: return Place.Kosjärv_vsk;
            case 6149: return Place.Månsbyn;
            case 6150: return Place.Kalix_bst;
            case 6151: return Place.Bredviken;
            case 6152: return Place.Risögrund;
            case 6153: return Place.Karlsborg;
            case 6154: return Place.Vånafjärden_e4;
            case 6155: return Place.Båtskärsnäs_e4;
            case 6156: return Place.Båtskärsnäs;
            case 6157: return Place.Sangis_hpl_e4;
            case 6158: return Place.Grytnäs;
            case 6159: return Place.Innanbäcken;
            // Codes 6160 to 6172 have no case, so the table resumes at 6173 and every value in
            // that gap returns Okänd.
            case 6173: return Place.Tandfors;
            case 6174: return Place.Lappträsk;
            case 6175: return Place.Kärrbäck;
            case 6176: return Place.Tossa;
            case 6177: return Place.Korpikylä;
            case 6178: return Place.S_korpikylä;
            case 6179: return Place.Karungi;
            case 6180: return Place.Kukkola;
            case 6181: return Place.Ö_vojakkala;
            // 6182 has no case between 6181 and 6183.
            case 6183: return Place.Nedre_vojakkala;
            case 6184: return Place.Haparanda_marie;
            case 6185: return Place.Seskarö;
            case 6186: return Place.Haparanda_hamn;
            // 6187 has no case between 6186 and 6188.
            case 6188: return Place.Naartijärvi;
            case 6189: return Place.Långträsk_hap;
            case 6190: return Place.Aavajärvi;
            case 6191: return Place.Leipijärvi;
            case 6192: return Place.Keräsjänkä;
            case 6193: return Place.Kattilasaari;
            case 6194: return Place.Vitikko;
            case 6195: return Place.Keräsjoki;
            case 6196: return Place.Säivis;
            case 6197: return Place.Nikkala;
            case 6198: return Place.Salmis_hpl_e4;
            case 6199: return Place.Vuono;
            case 6200: return Place.Haparanda_bst;
            // Codes 6201 to 6204 are absent, so they become numeric Stops.
            case 6205: return Place.Vitberget;
            case 6206: return Place.Sörstrand;
            case 6207: return Place.Storforsen_hotell;
            case 6208: return Place.Grundvattnet;
            case 6209: return Place.Storforsen_v_374;
            // 6210 has no case between 6209 and 6211.
            case 6211: return Place.Vidsel;
            case 6212: return Place.Manjärv;
            case 6213: return Place.Riddarhällan;
            case 6214: return Place.N_fällfors;
            case 6215: return Place.Övre_tväråsel;
            case 6216: return Place.Stockfors_vsk;
            case 6217: return Place.Ö_nybyn;
            case 6218: return Place.Övrebyn;
            case 6219: return Place.Vistbäcken;
            case 6220: return Place.Vistträsk;
            case 6222: return Place.Korsträskviken;
            case 6223: return Place.Korsträsk;
            case 6225: return Place.Älvsbyn_st;
            case 6226: return Place.Nygård;
            case 6227: return Place.Tvärån;
            case 6228: return Place.Bodstranden;
            case 6229: return Place.Strycktjärn;
            case 6230: return Place.Pålsträsk;
            case 6231: return Place.Pite_altervattne;
            case 6232: return Place.Krokträsk_älvsb;
            case 6233: return Place.Lillberg;
            case 6234: return Place.Granträsk;
            case 6238: return Place.Heden_skola;
            case 6239: return Place.Degerbäcken;
            case 6240: return Place.Åkerby;
            case 6241: return Place.Österby;
            case 6242: return Place.Åminne;
            case 6243: return Place.Bodträskfors;
            case 6246: return Place.Unbyn_byn;
            case 6247: return Place.Råbäcken;
            case 6248: return Place.Sävastnäs;
            case 6249: return Place.Sävast;
            // Returns Boden a third time, so 6001, 6011 and 6250 give the same Stop name.
            case 6250: return Place.Boden;
            case 6251: return Place.Vittjärv;
            case 6252: return Place.Rasmyran;
            case 6253: return Place.Norra_bredåker;
            case 6254: return Place.Övre_bredåker;
            case 6255: return Place.Rågraven;
            case 6256: return Place.Ö_svartlå_hpl_v97;
            case 6257: return Place.Ö_bovallen_vsk;
            case 6258: return Place.Harads;
            case 6259: return Place.Bjässanden;
            case 6260: return Place.Nedre_forsnäs;
            case 6261: return Place.Edefors;
            case 6262: return Place.Storsand_hpl_v97;
            case 6263: return Place.Edet;
            case 6264: return Place.Skogså;
            case 6265: return Place.Vibbyn;
            case 6266: return Place.Gemträsk;
            case 6267: return Place.Svartbäcken;
            case 6268: return Place.Inbyn;
            case 6269: return Place.Hundsjö;
            case 6270: return Place.Degersel_vsk;
            case 6271: return Place.Sörbyn;
            case 6273: return Place.Gunnarsbyn;
            case 6274: return Place.Överstbyn;
            case 6275: return Place.S_bredåker;
            case 6277: return Place.Valvträsk;
            case 6278: return Place.Buddbyn;
            // Holmfors again, the same constant as 6058.
            case 6279: return Place.Holmfors;
            case 6280: return Place.Ljuså;
            case 6281: return Place.Gransjö;
            case 6282: return Place.Sandträskgård;
            case 6283: return Place.Vändträsk;
            case 6284: return Place.Brännberg_vskv35;
            case 6285: return Place.Brännberg_byn;
            case 6286: return Place.Åkerholmen;
            case 6287: return Place.Dokkasberg;
            case 6288: return Place.Forsträskhed;
            case 6289: return Place.Gunnarsdjuptr;
            // 6290 has no case, and the next gap, 6292 to 6297, follows right after this entry.
            case 6291: return Place.Spikberg;
            case 6298: return Place.Räktforsen;
            case 6299: return Place.Svartbyn_ökx;
            case 6300: return Place.Överkalix_bst;
            case 6301: return Place.Nybyn_överkalix;
            case 6302: return Place.Ö_rödupp_färje;
            case 6303: return Place.Mjölaskatan;
            case 6304: return Place.Lillselet;
            case 6305: return Place.Ö_ansvar;
            case 6306: return Place.Jockalsjärv;
            case 6307: return Place.Vännäsberget;
            case 6308: return Place.Stråkan;
            case 6309: return Place.V_rödupp;
            case 6310: return Place.Storbäcken;
            case 6311: return Place.V_ansvar;
            case 6312: return Place.Jockfall;
            case 6313: return Place.Vallsjärv;
            case 6314: return Place.Lombheden;
            case 6315: return Place.Svartträsk;
            case 6316: return Place.Va_kilisjärvi;
            case 6317: return Place.Kypasjärvi;
            case 6319: return Place.S_sandsjärv;
            case 6320: return Place.Tansjärv;
            case 6321: return Place.Kölmjärv;
            case 6322: return Place.Talljärv;
            case 6323: return Place.Tallån;
            case 6324: return Place.Alsån;
            case 6325: return Place.Alsjärv;
            case 6326: return Place.Lomträsk_överk;
            case 6327: return Place.Pojmis;
            case 6328: return Place.Miekojärvi;
            case 6329: return Place.V_posjärv;
            case 6330: return Place.Hedensbyn;
            case 6331: return Place.Gyljen_hpl_e_10;
            case 6332: return Place.Tvärån_e10;
            case 6333: return Place.Lansån_e10;
            case 6334: return Place.Naisheden;
            case 6335: return Place.Yttre_lansjärv;
            case 6336: return Place.Lansjärv;
            // 6337 has no case, and codes 6339 to 6342 are absent just below.
            case 6338: return Place.Boheden;
            case 6343: return Place.Potila;
            case 6344: return Place.Risudden_hpl_v99;
            case 6345: return Place.Bäckesta_vsk_v99;
            case 6346: return Place.Hedenäset;
            case 6347: return Place.Luppio;
            case 6348: return Place.Alkullen;
            case 6349: return Place.Ruskola;
            case 6350: return Place.Övertorneå_bst;
            case 6351: return Place.Kuivakangas;
            case 6352: return Place.Korva;
            case 6353: return Place.Niskanpää;
            case 6354: return Place.Juoksengi;
            case 6355: return Place.Svanstein;
            case 6356: return Place.Valkeakoski;
            case 6357: return Place.Pello;
            case 6358: return Place.S_pallakka;
            case 6359: return Place.Koutojärvi;
            case 6360: return Place.Puostijärvi;
            case 6361: return Place.Orjasjärvi;
            case 6362: return Place.Armasjärvi;
            case 6363: return Place.Ekfors;
            case 6364: return Place.Liehittäjä;
            case 6365: return Place.Hirvijärvi_vsk;
            case 6366: return Place.Raitajärvi;
            // Codes 6367 to 6370 have no case.
            case 6371: return Place.Suokolojärvi;
            case 6372: return Place.Siekasjärvi;
            case 6373: return Place.Ylinenjärvi;
            case 6374: return Place.Rantajärvi;
            case 6375: return Place.Mettajärvi;
            case 6376: return Place.Aapua;
            case 6377: return Place.Olkamangi;
            // Codes 6378 to 6382 have no case.
            case 6383: return Place.Bellonäs;
            case 6384: return Place.Kronlund;
            case 6385: return Place.Gargaur;
            case 6386: return Place.Johannelund;
            case 6387: return Place.Innervik;
            case 6388: return Place.Gelgo;
            case 6389: return Place.Slagnäs;
            case 6390: return Place.Gasa;
            // Second code for Sjulnäs, sharing the constant first returned for 6033.
            case 6391: return Place.Sjulnäs;
            case 6392: return Place.Nyliden;
            case 6393: return Place.Bergnäsudden;
            case 6394: return Place.Kallön_vsk;
            case 6395: return Place.Mellanström;
            case 6396: return Place.Fälloheden;
            case 6397: return Place.Allejaur;
            case 6398: return Place.Radnejaur;
            case 6399: return Place.Stensund;
            case 6400: return Place.Arjeplog_bst;
            case 6401: return Place.Bukt_vsk;
            case 6402: return Place.Dainak;
            case 6403: return Place.Båtsjaur;
            case 6404: return Place.Laisvall;
            case 6405: return Place.Loholm;
            case 6406: return Place.Hällbacken;
            case 6407: return Place.Gauto;
            case 6408: return Place.Adolfström;
            case 6409: return Place.Jutis;
            case 6410: return Place.Jäkkvikk;
            case 6411: return Place.Sädvaluspen;
            case 6412: return Place.Ballastviken_hplv95;
            case 6413: return Place.Vuoggatjålme;
            case 6414: return Place.Sandviken;
            case 6415: return Place.Pipudden;
            case 6416: return Place.Rebakudden;
            case 6417: return Place.Långudden;
            case 6418: return Place.Stenudden_arjeplog;
            case 6419: return Place.Örnvik;
            // Codes 6420 and 6421 have no case.
            case 6422: return Place.Bergnäsviken;
            case 6423: return Place.Rävudden;
            case 6424: return Place.Gittun;
            case 6425: return Place.Forsudden;
            case 6426: return Place.Abraur;
            // Codes 6427 and 6428 have no case.
            case 6429: return Place.Rönnliden;
            case 6430: return Place.Bäcknäs;
            case 6431: return Place.Aspliden;
            case 6432: return Place.Järvträsk;
            case 6433: return Place.S_sandträsk;
            case 6434: return Place.Utterliden;
            case 6435: return Place.Baktsjaur;
            case 6436: return Place.Grundträsk;
            case 6437: return Place.Pjesker;
            case 6438: return Place.Nyträsk;
            case 6439: return Place.Lövviken;
            case 6440: return Place.Lauker;
            case 6441: return Place.Åkroken_hpl_vsk94;
            case 6442: return Place.Voutner_östra;
            case 6443: return Place.Deppis;
            case 6444: return Place.Renträsk;
            case 6445: return Place.Fjällbonäs;
            case 6446: return Place.Arvidsjaurs_flyg;
            case 6447: return Place.Glommersträsk;
            case 6448: return Place.Svartliden;
            case 6449: return Place.Abborrträsk;
            case 6450: return Place.Arvidsjaurs_bst;
            case 6451: return Place.Renvallen;
            case 6452: return Place.Arjeplog_vsk_v45;
            case 6453: return Place.Ö_långträsk;
            case 6454: return Place.Norrmalm;
            case 6455: return Place.Baktoive;
            case 6456: return Place.Kläppen;
            case 6457: return Place.Avaviken;
            case 6458: return Place.Fiskträsk;
            case 6459: return Place.Sjöträsk;
            case 6460: return Place.Storberg;
            case 6461: return Place.Mausjaur;
            case 6462: return Place.Hedberg;
            case 6463: return Place.Bastusel;
            case 6464: return Place.Björklund;
            case 6465: return Place.Akkavare;
            case 6466: return Place.Rönnberg;
            case 6467: return Place.Auktsjaur_hplv45;
            case 6468: return Place.Tjappsåive;
            case 6469: return Place.Moskosel;
            case 6470: return Place.Strittjomvare;
            case 6471: return Place.Sarvasudden;
            case 6472: return Place.Strömnäs;
            case 6473: return Place.Suddesjaur;
            case 6474: return Place.Brännudden;
            case 6475: return Place.Trollforsen;
            case 6476: return Place.Burmabron;
            case 6477: return Place.Ljusträsk;
            case 6478: return Place.Svarttjärn;
            case 6479: return Place.Lomträsk_arvids;
            // Codes 6480 and 6481 have no case.
            case 6482: return Place.Moran;
            case 6483: return Place.Renviken;
            case 6484: return Place.Brännberg;
            case 6485: return Place.Rålund;
            case 6486: return Place.Månsträsk;
            case 6487: return Place.Höbodberget;
            case 6488: return Place.Kåbdalis;
            case 6489: return Place.Stenträsk_hpl_v45;
            case 6490: return Place.Tårrajaur;
            case 6491: return Place.Vaimat;
            case 6492: return Place.Sudok;
            case 6493: return Place.Keita;
            case 6494: return Place.Storbacken;
            case 6495: return Place.Vuollerim;
            case 6496: return Place.Padjerim;
            case 6497: return Place.Koskats_hpl_v97;
            case 6498: return Place.Själlerim;
            // 6499 is the highest listed code; anything above it reaches the default branch.
            case 6499: return Place.Mattisudden;
            // Catches every int without a case: values below 6000, values above 6499, and the gaps
            // inside that range. It is the only place Okänd is produced, which is what lets
            // stopForCode use Okänd as its not-found test. Adding a case that returns Okänd would
            // make that code fall back to a numeric Stop as well.
            default: return Place.Okänd;
        }
    }

    /**
     * Private, so its constants are used only inside this class and leave it only as the name
     * string passed to Stop. Declaration order differs from code order in the switch, and nothing
     * here reads ordinal values, so reordering constants changes no result. Identifiers contain
     * letters such as å, ä and ö, which Java allows but which need the source file to be compiled
     * with a matching encoding.
     */
    private enum Place {
        /**
         * Each constant's name is the exact text a Stop receives, so spelling, letter case and
         * underscores here all reach callers.
         */
        Piteå,
        Gällivare,
        Kiruna,
        Kalix,
        Haparanda,
        /**
         * A single constant shared by codes 6004, 6005 and 6010.
         */
        Luleå,
        Norrbotten_län,
        Gråtr_vsk_373,
        Högbacken,
        Långträsk,
        Storgranliden,
        Fagerheden,
        Roknäs_Affär,
        Svensbyn,
        Bodsjön,
        /**
         * Declared once but returned for both 6033 and 6391.
         */
        Sjulnäs,
        Långnäs,
        Bölebyn,
        Lillpite,
        Yttersta,
        Keupan,
        Koler,
        Storsund,
        Sikfors,
        Borgfors,
        Arnemark_hplv374,
        Pålberget,
        Jävrebodarna,
        Jävre_hpl_e4,
        Pitsund,
        Höglandsnäs,
        Piteå_bst,
        Öjebyn,
        Kopparnäs_e4,
        Norrfjärden_e4,
        Rosvik,
        Trundön,
        Klubbfors,
        Brännfors,
        /**
         * Shared by codes 6058 and 6279.
         */
        Holmfors,
        Hemmingsmark,
        Blåsmark,
        Hälleström,
        Sjulsmark,
        Holmträsk,
        Nybyn,
        Pålmark,
        Gråträsk,
        Hortlax,
        Sunderby_Sjukhus,
        Luleå_ssab,
        Avan,
        Stenudden_luleå,
        Bälinge,
        N_sunderbyn,
        S_sunderbyn,
        Gammelstad,
        Fällträsk,
        Bränslen,
        Selet_hpl_byn,
        Ale_hpl_byn,
        Klöverträsk,
        Bjurstr_hpl_v94,
        Hällfors_hpl_v94,
        Alvik_hpl_väg_94,
        Solberg_luleå,
        Brändön,
        Örarna,
        Bensbyn,
        Holfjärden,
        Mörön_tp,
        Ersnäs,
        Antnäs_hpl_e4,
        Måttsund,
        Kallax_hpl_byn,
        Bergnäset,
        Luleå_bst,
        Rutvik,
        Persön_hpl_e4,
        Börjelslandet,
        Råneå_bst,
        Strömsund_e4,
        Jämtön_hpl_e4,
        Smedsbyn,
        Ängesbyn,
        Långsel,
        Forshed,
        Kvarnberg,
        Avafors,
        Vitå,
        Högsön,
        Krokträsk_luleå,
        Bjurå_hpl,
        Niemisel,
        Niemiholmen,
        Orrbyn,
        N_prästholm,
        Böle,
        Sundom,
        Luleå_airport,
        Västanäs,
        Morjärv,
        Kamlunge,
        Marieberg,
        Bondersbyn,
        Börjelsbyn,
        Gammelgården,
        Lantjärv,
        Holmträsk_kalix,
        Björkfors,
        Granån,
        Sänkmyran,
        Vitvattnet_kalix,
        Bodträsk,
        Korpikå,
        Kälsjärv,
        Pålänge,
        Sören,
        Ryssbält,
        Storön,
        Nyborg,
        Vallen,
        Töre_bst,
        Kosjärv_vsk,
        Månsbyn,
        Kalix_bst,
        Bredviken,
        Risögrund,
        Karlsborg,
        Vånafjärden_e4,
        Båtskärsnäs_e4,
        Båtskärsnäs,
        Sangis_hpl_e4,
        Grytnäs,
        Innanbäcken,
        Tandfors,
        Lappträsk,
        Kärrbäck,
        Tossa,
        Korpikylä,
        S_korpikylä,
        Karungi,
        Kukkola,
        Ö_vojakkala,
        Nedre_vojakkala,
        Haparanda_marie,
        Seskarö,
        Haparanda_hamn,
        Naartijärvi,
        Långträsk_hap,
        Aavajärvi,
        Leipijärvi,
        Keräsjänkä,
        Kattilasaari,
        Vitikko,
        Keräsjoki,
        Säivis,
        Nikkala,
        Salmis_hpl_e4,
        Vuono,
        Haparanda_bst,
        Vitberget,
        Sörstrand,
        Storforsen_hotell,
        Grundvattnet,
        Storforsen_v_374,
        Vidsel,
        Manjärv,
        Riddarhällan,
        N_fällfors,
        Övre_tväråsel,
        Stockfors_vsk,
        Ö_nybyn,
        Övrebyn,
        Vistbäcken,
        Vistträsk,
        Korsträskviken,
        Korsträsk,
        Älvsbyn_st,
        Nygård,
        Tvärån,
        Bodstranden,
        Strycktjärn,
        Pålsträsk,
        Pite_altervattne,
        Krokträsk_älvsb,
        Lillberg,
        Granträsk,
        Heden_skola,
        Degerbäcken,
        Åkerby,
        Österby,
        Åminne,
        Bodträskfors,
        Unbyn_byn,
        Råbäcken,
        Sävastnäs,
        Sävast,
        /**
         * Declared here, far from its first code 6001, and shared by 6001, 6011 and 6250.
         */
        Boden,
        Vittjärv,
        Rasmyran,
        Norra_bredåker,
        Övre_bredåker,
        Rågraven,
        Ö_svartlå_hpl_v97,
        Ö_bovallen_vsk,
        Harads,
        Bjässanden,
        Nedre_forsnäs,
        Edefors,
        Storsand_hpl_v97,
        Edet,
        Skogså,
        Vibbyn,
        Gemträsk,
        Svartbäcken,
        Inbyn,
        Hundsjö,
        Degersel_vsk,
        Sörbyn,
        Gunnarsbyn,
        Överstbyn,
        S_bredåker,
        Valvträsk,
        Buddbyn,
        Ljuså,
        Gransjö,
        Sandträskgård,
        Vändträsk,
        Brännberg_vskv35,
        Brännberg_byn,
        Åkerholmen,
        Dokkasberg,
        Forsträskhed,
        Gunnarsdjuptr,
        Spikberg,
        Räktforsen,
        Svartbyn_ökx,
        Överkalix_bst,
        Nybyn_överkalix,
        Ö_rödupp_färje,
        Mjölaskatan,
        Lillselet,
        Ö_ansvar,
        Jockalsjärv,
        Vännäsberget,
        Stråkan,
        V_rödupp,
        Storbäcken,
        V_ansvar,
        Jockfall,
        Vallsjärv,
        Lombheden,
        Svartträsk,
        Va_kilisjärvi,
        Kypasjärvi,
        S_sandsjärv,
        Tansjärv,
        Kölmjärv,
        Talljärv,
        Tallån,
        Alsån,
        Alsjärv,
        Lomträsk_överk,
        Pojmis,
        Miekojärvi,
        V_posjärv,
        Hedensbyn,
        Gyljen_hpl_e_10,
        Tvärån_e10,
        Lansån_e10,
        Naisheden,
        Yttre_lansjärv,
        Lansjärv,
        Boheden,
        Potila,
        Risudden_hpl_v99,
        Bäckesta_vsk_v99,
        Hedenäset,
        Luppio,
        Alkullen,
        Ruskola,
        Övertorneå_bst,
        Kuivakangas,
        Korva,
        Niskanpää,
        Juoksengi,
        Svanstein,
        Valkeakoski,
        Pello,
        S_pallakka,
        Koutojärvi,
        Puostijärvi,
        Orjasjärvi,
        Armasjärvi,
        Ekfors,
        Liehittäjä,
        Hirvijärvi_vsk,
        Raitajärvi,
        Suokolojärvi,
        Siekasjärvi,
        Ylinenjärvi,
        Rantajärvi,
        Mettajärvi,
        Aapua,
        Olkamangi,
        Bellonäs,
        Kronlund,
        Gargaur,
        Johannelund,
        Innervik,
        Gelgo,
        Slagnäs,
        Gasa,
        Nyliden,
        Bergnäsudden,
        Kallön_vsk,
        Mellanström,
        Fälloheden,
        Allejaur,
        Radnejaur,
        Stensund,
        Arjeplog_bst,
        Bukt_vsk,
        Dainak,
        Båtsjaur,
        Laisvall,
        Loholm,
        Hällbacken,
        Gauto,
        Adolfström,
        Jutis,
        Jäkkvikk,
        Sädvaluspen,
        Ballastviken_hplv95,
        Vuoggatjålme,
        Sandviken,
        Pipudden,
        Rebakudden,
        Långudden,
        Stenudden_arjeplog,
        Örnvik,
        Bergnäsviken,
        Rävudden,
        Gittun,
        Forsudden,
        Abraur,
        Rönnliden,
        Bäcknäs,
        Aspliden,
        Järvträsk,
        S_sandträsk,
        Utterliden,
        Baktsjaur,
        Grundträsk,
        Pjesker,
        Nyträsk,
        Lövviken,
        Lauker,
        Åkroken_hpl_vsk94,
        Voutner_östra,
        Deppis,
        Renträsk,
        Fjällbonäs,
        Arvidsjaurs_flyg,
        Glommersträsk,
        Svartliden,
        Abborrträsk,
        Arvidsjaurs_bst,
        Renvallen,
        Arjeplog_vsk_v45,
        Ö_långträsk,
        Norrmalm,
        Baktoive,
        Kläppen,
        Avaviken,
        Fiskträsk,
        Sjöträsk,
        Storberg,
        Mausjaur,
        Hedberg,
        Bastusel,
        Björklund,
        Akkavare,
        Rönnberg,
        Auktsjaur_hplv45,
        Tjappsåive,
        Moskosel,
        Strittjomvare,
        Sarvasudden,
        Strömnäs,
        Suddesjaur,
        Brännudden,
        Trollforsen,
        Burmabron,
        Ljusträsk,
        Svarttjärn,
        Lomträsk_arvids,
        Moran,
        Renviken,
        Brännberg,
        Rålund,
        Månsträsk,
        Höbodberget,
        Kåbdalis,
        Stenträsk_hpl_v45,
        Tårrajaur,
        Vaimat,
        Sudok,
        Keita,
        Storbacken,
        Vuollerim,
        Padjerim,
        Koskats_hpl_v97,
        Själlerim,
        Mattisudden,
        /**
         * Has no case of its own and serves only as the not-found marker returned by the default
         * branch. Keeping it out of every case is what makes the equality test in stopForCode mean
         * an unknown code.
         */
        Okänd
    }
}
