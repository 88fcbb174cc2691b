/*
 * Turns integer stop codes into Stop objects labelled with a place name. fromCode asks the private
 * switch in placeForCode for a Place constant, then builds the Stop from that constant's declared
 * name, or from the raw code when the switch falls through to the sentinel Okänd. The mapping is
 * fixed in code and the class keeps no fields, so calls do not depend on one another or on their
 * order. The mapping is many-to-one: several codes return the same constant, so the resulting name
 * alone cannot recover the code.
 */
package app.place;

/**
 * Holds only static members, so callers use PlaceLookup.fromCode directly and never need an
 * instance; changing the table means editing both the enum and the switch below.
 */
public class PlaceLookup {

    /**
     * Each constant's name is also the text callers see, because fromCode uses toString(), and an
     * enum that does not override it returns the declared name exactly. Renaming a constant
     * therefore changes output, underscores included: Vk_linbanan produces "Vk_linbanan". The
     * switch refers to constants by name, not by ordinal, so reordering this list does not change
     * any lookup.
     */
    private enum Place {
        /**
         * Declaration order roughly follows the lowest code using each name (Varuträsk is 5500,
         * Svanström 5501, and so on). A name used by several codes is declared once, at its first
         * appearance.
         */
        Varuträsk, Svanström, Strömfors, Boliden, Renström, Stensliden, Kusfors, Gumboda, Kedträskbron,
        Bjurträsk, Bastutjärn, Långmyrliden, Norsjö, Bjurfors, Bergliden, Andersberg, Finnfors, Röjnoret,
        Bastuträsk, Bastuträsk_by, Myrberg, Svartnäs, Frautjälen, Bjursele, Holktjärn, Heden, Norsjövallen,
        /**
         * Prefixed names here and below, such as Vk_holmsjö, Vk_yxsjö and Vk_tegelträsk, are
         * separate constants from the unprefixed Holmsjö, Yxsjö and Tegelträsk, so their codes
         * produce different strings.
         */
        Ulriksdal, Gissträsk, Lillholmträsk, Norrbränna, Rentjärn, Lövberg, Malå, Vk_linbanan, Björkheden,
        Bäverhult, Stensund, Malåvännäs, Vk_holmsjö, Krongård, Lyckan, Husbondliden, Ruskträsk, Vindelåbron,
        Rusksele, Vormheden, Vormsele_363, Björksele, Grundfors, Vindelgransele, Holmfors, Gargbro,
        Gargnäs, Sappetsele, Rågoliden, Blattnicksele, Kvarnbränna, Antasstugan, Sorsele, N_örnnäs, Bjärdakken,
        Grannäs, Karlgård, Månnäs, Vindelberga, Storsjö, Fagerkälen, Hemfjäll, Tomtebo, Ö_sandsele,
        Kraddsele, Djupfors, Ammarnäs, Vormträsk, Kvarnåsen, Rökå, Rökåberg, Brännberg, Nåda, Lomselenäs,
        Grönliden, Sandselebron, Åliden, Klintforsliden, Svanfors, Nyholm, Kankberg, Bergnäs, Kolonaterna,
        Jörn, Stenträsk, Missenträsk_väg_95, Buresjön, Carlshem, Carlshöjd, Mossvik, Tjäderåsen, Knaften,
        Vk_hornmyr, Vänjaurbäck, Vänjaurträsk, Skarda, Örträsk, Öreborg, Öreström, Provåker, Öredalen,
        Näsmark, Slättmark, Högbränna, Yttertavle, Hedlunda, Tannsele, Norrgård, Gäddträsk, Långsele,
        Tuvträsk, Bratten, Graned, Vägsele_365, Norrfors, Ledningsmark, Åttonträsk, Vk_fredrika, Lillögda,
        Siksjö, Tallåker, Vk_yxsjö, Tannträsk, Tallåsen, Älgträsk, Holmlund, Holmgård, Holmbo, Bäverträsk,
        Tallträsk, Öravan, Fäboliden_väg_360, Vinliden_väg_360, Vk_norrvik, Björkberg, Norrbäck, Risträsk,
        Bäsksjö, Frostberget, Latikberg, Bäsksele, Granberget, Vk_tegelträsk, Östernoret, Pärlström, Ö_gafsele,
        Holmstrand, Hälla, Byssträsk, Bastunäs, Hornmyr, Myrliden, Nyby, Granträsk, Yxsjö, N_insjö, Långbäcken,
        Nordanås, Stensjö, Lövås, Baksjöliden, Lögda, Brackavan, Annevare, Ulvoberg, Vk_dalasjö, Siksjöhöjden,
        Idvattnet, Holmträsk, Överrissjö, Häggsjö, Tegelträsk, Lakasjö, Långvattnet, Klippen, Borgsjö,
        Trehörningen, Sörnoret, Avasjö, Varpsjö, Svanabyn, Bergbacka, Grynberget, Granåsby, Häggås, Lövliden,
        Storholmen, Nygård, Laxbäcken, Malgovik, Skansholm, Rönnäs, Granhöjden, Malgomaj, Lövnäs, Skönvik,
        Stalon, Handstummen, Hällfors, Litsjönäs, Bielite, Kultsjöluspen, Saxnäs, Stornäs, Gaunesviken,
        Klimpfjäll, Marsliden, Grytsjö, Blaikliden, Skog, Fatmomakke, Rembacka, Karlsbacka, Svannäs, Mellanås,
        Djupdal, Lomsjökullen, Stabburnäs, Nästansjö, Golisen, Heligfjäll, Västanbäck, S_tresund, Siksjönäs,
        Fäboberg, Nordansjö, Gråtanliden, Liden, Matsdal, Kanan, Skansnäs, Bergsäter, Norråker, Gransjö,
        Arnberg, Pauträsk, Norrberg, Långsjöby, Kolksele, Nedre_strandkulla, Brattåker, Skäggvattnet, Lubbträsk,
        Rönnvik, Kaskeloukt, Fristad, Harrvik, Harrsjö, Dajkanberg, Ullisjaur, Bastansjö, Bäckmark,
        N_umstrand, Gardsjönäs, Abborrberg, Danasjö, Joeström, Friheten, Ström, Joesjö, Gröndal, Rönäs,
        N_fjällnäs, Björkbacken, Jokksjaure, Mellansjö, Boksjön, Brånaberg, Vännfors, Råstrand, Torviksele,
        Lillselebränna, Långed, Öre, Kråken, Hörnsjö, Gräsmyr, Mullsjö, Hummelholm, Torrböle,
        Örsbäck, Brattfors, Ön, Röbäck, Skravelsjö, Yttersjö, Kasamark, Nyland, Bjenberg, Hössjö, Nyåker,
        Bredvik, Järnäs, Järnäsklubb, Hyngelsböle, Klöse, Nordsjö, Bjurvattnet, Nedre_nyland,
        Karlsbäck, Mjösjöby, Bredträsk, Stennäs, Baggård, Orrböle, Västernyliden, Rundvik, Stöcke, Strömbäck,
        Norrmjöle, Degersjön, Häggnäs, Älskanäs, Agnäs, Lillarmsjö, Vitvattnet, Eriksborg,
        Pengsjö, Mjösjö, Pengfors, Harrsele, Östansjö, Hjåggsjö, Mosjö, Åsen, Tjärnberg, Adak,
        Brännäs, Holmsjö, Jakobslund, Bockträsk, Arvån, Sunnanå, Sjöland, Kåtaliden,
        Rankbäcken, Aha, Övre_saxnäs, Jiltjaur, Berglund, Fjällsjönäs,
        S_johannisberg, Busjön, Olofslund, Siksele, Genberg, Abborrträskliden, Godtjärn,
        Hemmingen, Rönnfälla, Björkås, Tärnamo, Lövlund, Villanäs, Ajaur, Manjaur, Forsbacka, Kamsjön,
        Umedalen, Bergsboda, Holmsund, Obbola, Degernäs, Innertavle_väg_642, Sävarberg, Tomterna, Kälen,
        Ivarsboda, Norrfjärden, Norum, N_sandåsen, Ratu, Gravmark, Olofsfors, Gravfors, Överklinten,
        Åkullsjön, Åsjön, Gullmark, Fällfors, Gammelbyn, Brännbergsliden, Bygdeträsk, Högliden, Bygdsiljum,
        Kvarnbysund, Andersfors, Storbrännan, Villvattnet, Åsträsk, Kalvträsk, Ljusvattnet, Burliden,
        Brönstjärn, Storträsk, Ullbergsträsk, Granberg, Ulriksberg, Kåtaselet, Hornsträsk, Svansele,
        Finnforsfallet, Orrträsk, Grönnäs, Villbacka, Vikborg, Risberg, Brattsbacka,
        Lossmen, Risliden, Kryckeltjärn, Anderstjärn, Nyberg, Torrberg, Träskliden,
        Kattisberg, Kattistjärn, Avaliden, Lidträsk, Granliden, Raggsjö, Brännland, Åmliden, V_spöland,
        /**
         * V_vännfors (5976) and Vännfors (5795) are distinct constants, so those two codes yield
         * different names even though the text overlaps.
         */
        V_vännfors, Mensträsk, Dragnäs, Sandfors, Grundträsk, Näsberg, Näsudden, Mörttjärn,
        Springliden, Lainejaur, Sjulnäs, Fårträsk, Släppträsk, Kåtaträsk, Kristineberg, Säter,
        /**
         * Okänd is the sentinel: no case returns it, only the default branch does. fromCode checks
         * for it by identity, so a real place must never be mapped to this constant, or its code
         * would come out as a number instead of a name.
         */
        Aspliden, Kvarnlund, Vindelånäset, Okänd
    }

    // Unknown codes keep their numeric code instead of a place name.
    public static Stop fromCode(int stopCode) {
        // placeForCode returns a constant on every path, default included, so place is never null
        // here and the identity test below cannot throw.
        Place place = placeForCode(stopCode);
        // Enum constants are singletons, so == is an exact test for the sentinel. For example,
        // 5521 has no case, so the switch returns Okänd and this branch is taken.
        if (place == Place.Okänd) {
            // Uses the int constructor with the caller's original code, so an unmapped value such
            // as 5521 or -1 still reaches the Stop unchanged.
            return new Stop(stopCode);
        } else {
            // Example: 5534 matches its case, returns Malå, and becomes Stop("Malå"). Both 5526
            // and 5569 return Heden, so each becomes a Stop built from the same string "Heden".
            return new Stop(place.toString());
        }
    }

    /**
     * A pure function of its argument. Mapped codes lie between 5500 and 5999 with some skipped
     * values. Every other int, including zero, negatives and Integer.MAX_VALUE, reaches default
     * and yields Okänd.
     */
    private static Place placeForCode(int stopCode) {

        // Each case returns at once, so no break is needed and no case falls through into the
        // next. Java rejects repeated case labels at compile time, so each code has at most one
        // place, while one place may have several codes.
        switch (stopCode) {
            // Codes run upward from 5500, one per case, except where a number is skipped.
            case 5500: return Place.Varuträsk;
            case 5501: return Place.Svanström;
            case 5502: return Place.Strömfors;
            case 5503: return Place.Boliden;
            case 5504: return Place.Renström;
            case 5505: return Place.Stensliden;
            case 5506: return Place.Kusfors;
            case 5507: return Place.Gumboda;
            case 5508: return Place.Kedträskbron;
            case 5509: return Place.Bjurträsk;
            case 5510: return Place.Bastutjärn;
            case 5511: return Place.Långmyrliden;
            case 5512: return Place.Norsjö;
            case 5513: return Place.Bjurfors;
            case 5514: return Place.Bergliden;
            case 5515: return Place.Andersberg;
            case 5516: return Place.Finnfors;
            case 5517: return Place.Röjnoret;
            case 5518: return Place.Bastuträsk;
            // Bastuträsk_by is its own constant, distinct from Bastuträsk at 5518 and 5845, so
            // these codes give different names.
            case 5519: return Place.Bastuträsk_by;
            case 5520: return Place.Myrberg;
            // 5521 has no case between Myrberg at 5520 and this one, so it falls to default and
            // fromCode returns a numeric Stop.
            case 5522: return Place.Svartnäs;
            case 5523: return Place.Frautjälen;
            case 5524: return Place.Bjursele;
            case 5525: return Place.Holktjärn;
            // Heden is also returned for 5569, so these two codes give the same name.
            case 5526: return Place.Heden;
            case 5527: return Place.Norsjövallen;
            case 5528: return Place.Ulriksdal;
            case 5529: return Place.Gissträsk;
            case 5530: return Place.Lillholmträsk;
            case 5531: return Place.Norrbränna;
            case 5532: return Place.Rentjärn;
            case 5533: return Place.Lövberg;
            case 5534: return Place.Malå;
            case 5535: return Place.Vk_linbanan;
            case 5536: return Place.Björkheden;
            case 5537: return Place.Bäverhult;
            case 5538: return Place.Stensund;
            case 5539: return Place.Malåvännäs;
            case 5540: return Place.Vk_holmsjö;
            case 5541: return Place.Krongård;
            case 5542: return Place.Lyckan;
            case 5543: return Place.Husbondliden;
            case 5544: return Place.Ruskträsk;
            case 5545: return Place.Vindelåbron;
            case 5546: return Place.Rusksele;
            case 5547: return Place.Vormheden;
            case 5548: return Place.Vormsele_363;
            case 5549: return Place.Björksele;
            case 5550: return Place.Grundfors;
            case 5551: return Place.Vindelgransele;
            case 5552: return Place.Holmfors;
            case 5553: return Place.Gargbro;
            case 5554: return Place.Gargnäs;
            case 5555: return Place.Sappetsele;
            case 5556: return Place.Rågoliden;
            case 5557: return Place.Blattnicksele;
            case 5558: return Place.Kvarnbränna;
            case 5559: return Place.Antasstugan;
            case 5560: return Place.Sorsele;
            case 5561: return Place.N_örnnäs;
            case 5562: return Place.Bjärdakken;
            case 5563: return Place.Grannäs;
            case 5564: return Place.Karlgård;
            case 5565: return Place.Månnäs;
            case 5566: return Place.Vindelberga;
            case 5567: return Place.Storsjö;
            case 5568: return Place.Fagerkälen;
            // Same constant as 5526; a caller seeing "Heden" cannot tell which of the two codes it
            // came from.
            case 5569: return Place.Heden;
            case 5570: return Place.Hemfjäll;
            case 5571: return Place.Tomtebo;
            case 5572: return Place.Ö_sandsele;
            case 5573: return Place.Kraddsele;
            case 5574: return Place.Djupfors;
            case 5575: return Place.Ammarnäs;
            case 5576: return Place.Vormträsk;
            case 5577: return Place.Kvarnåsen;
            case 5578: return Place.Rökå;
            case 5579: return Place.Rökåberg;
            case 5580: return Place.Brännberg;
            case 5581: return Place.Nåda;
            // 5582 is skipped between Nåda and Lomselenäs, so it resolves to Okänd.
            case 5583: return Place.Lomselenäs;
            case 5584: return Place.Grönliden;
            case 5585: return Place.Sandselebron;
            case 5586: return Place.Åliden;
            case 5587: return Place.Klintforsliden;
            case 5588: return Place.Svanfors;
            case 5589: return Place.Nyholm;
            case 5590: return Place.Kankberg;
            case 5591: return Place.Bergnäs;
            case 5592: return Place.Kolonaterna;
            case 5593: return Place.Jörn;
            // Åliden repeats the constant from 5586, so both codes produce "Åliden".
            case 5594: return Place.Åliden;
            case 5595: return Place.Stenträsk;
            case 5596: return Place.Missenträsk_väg_95;
            case 5597: return Place.Buresjön;
            case 5598: return Place.Carlshem;
            case 5599: return Place.Carlshöjd;
            case 5600: return Place.Mossvik;
            case 5601: return Place.Tjäderåsen;
            case 5602: return Place.Knaften;
            case 5603: return Place.Vk_hornmyr;
            case 5604: return Place.Vänjaurbäck;
            case 5605: return Place.Vänjaurträsk;
            case 5606: return Place.Skarda;
            // 5607 through 5610 have no cases after Skarda at 5606, so those four codes all
            // resolve to Okänd.
            case 5611: return Place.Örträsk;
            case 5612: return Place.Öreborg;
            case 5613: return Place.Öreström;
            case 5614: return Place.Provåker;
            case 5615: return Place.Öredalen;
            case 5616: return Place.Näsmark;
            case 5617: return Place.Slättmark;
            case 5618: return Place.Högbränna;
            case 5619: return Place.Yttertavle;
            case 5620: return Place.Hedlunda;
            case 5621: return Place.Tannsele;
            case 5622: return Place.Norrgård;
            case 5623: return Place.Gäddträsk;
            case 5624: return Place.Långsele;
            case 5625: return Place.Tuvträsk;
            case 5626: return Place.Bratten;
            case 5627: return Place.Graned;
            case 5628: return Place.Vägsele_365;
            // Norrfors is shared by 5629, 5676 and 5819, so three codes produce the same name.
            case 5629: return Place.Norrfors;
            case 5630: return Place.Ledningsmark;
            case 5631: return Place.Åttonträsk;
            case 5632: return Place.Vk_fredrika;
            case 5633: return Place.Lillögda;
            case 5634: return Place.Siksjö;
            case 5635: return Place.Tallåker;
            case 5636: return Place.Vk_yxsjö;
            case 5637: return Place.Tannträsk;
            case 5638: return Place.Tallåsen;
            case 5639: return Place.Älgträsk;
            case 5640: return Place.Holmlund;
            case 5641: return Place.Holmgård;
            case 5642: return Place.Holmbo;
            case 5643: return Place.Bäverträsk;
            case 5644: return Place.Tallträsk;
            case 5645: return Place.Öravan;
            case 5646: return Place.Fäboliden_väg_360;
            case 5647: return Place.Vinliden_väg_360;
            case 5648: return Place.Vk_norrvik;
            case 5649: return Place.Björkberg;
            case 5650: return Place.Norrbäck;
            case 5651: return Place.Risträsk;
            case 5652: return Place.Bäsksjö;
            case 5653: return Place.Frostberget;
            case 5654: return Place.Latikberg;
            case 5655: return Place.Bäsksele;
            case 5656: return Place.Granberget;
            case 5657: return Place.Vk_tegelträsk;
            case 5658: return Place.Östernoret;
            case 5659: return Place.Pärlström;
            case 5660: return Place.Ö_gafsele;
            case 5661: return Place.Holmstrand;
            case 5662: return Place.Hälla;
            case 5663: return Place.Byssträsk;
            case 5664: return Place.Bastunäs;
            case 5665: return Place.Hornmyr;
            case 5666: return Place.Myrliden;
            case 5667: return Place.Nyby;
            case 5668: return Place.Granträsk;
            // 5669 is skipped between Granträsk and Yxsjö, so it falls to default.
            case 5670: return Place.Yxsjö;
            case 5671: return Place.N_insjö;
            case 5672: return Place.Långbäcken;
            case 5673: return Place.Nordanås;
            case 5674: return Place.Stensjö;
            case 5675: return Place.Lövås;
            case 5676: return Place.Norrfors;
            case 5677: return Place.Baksjöliden;
            case 5678: return Place.Lögda;
            case 5679: return Place.Brackavan;
            // 5680 is skipped before Annevare, and 5685 before Idvattnet below, so both end as
            // numeric stops.
            case 5681: return Place.Annevare;
            case 5682: return Place.Ulvoberg;
            case 5683: return Place.Vk_dalasjö;
            case 5684: return Place.Siksjöhöjden;
            case 5686: return Place.Idvattnet;
            // Björksele repeats 5549, and Hedlunda at 5693 repeats 5620, so each pair collapses to
            // one name.
            case 5687: return Place.Björksele;
            case 5688: return Place.Holmträsk;
            case 5689: return Place.Överrissjö;
            case 5690: return Place.Häggsjö;
            case 5691: return Place.Tegelträsk;
            case 5692: return Place.Lakasjö;
            case 5693: return Place.Hedlunda;
            case 5694: return Place.Långvattnet;
            case 5695: return Place.Klippen;
            case 5696: return Place.Borgsjö;
            case 5697: return Place.Trehörningen;
            case 5698: return Place.Sörnoret;
            case 5699: return Place.Avasjö;
            case 5700: return Place.Varpsjö;
            // 5701 is skipped between Varpsjö and Svanabyn, so it resolves to Okänd.
            case 5702: return Place.Svanabyn;
            case 5703: return Place.Bergbacka;
            case 5704: return Place.Grynberget;
            case 5705: return Place.Granåsby;
            case 5706: return Place.Häggås;
            case 5707: return Place.Lövliden;
            case 5708: return Place.Storholmen;
            case 5709: return Place.Nygård;
            case 5710: return Place.Laxbäcken;
            case 5711: return Place.Malgovik;
            case 5712: return Place.Skansholm;
            case 5713: return Place.Rönnäs;
            case 5714: return Place.Granhöjden;
            case 5715: return Place.Malgomaj;
            case 5716: return Place.Lövnäs;
            case 5717: return Place.Skönvik;
            case 5718: return Place.Stalon;
            case 5719: return Place.Handstummen;
            case 5720: return Place.Hällfors;
            case 5721: return Place.Litsjönäs;
            case 5722: return Place.Bielite;
            case 5723: return Place.Kultsjöluspen;
            case 5724: return Place.Saxnäs;
            case 5725: return Place.Stornäs;
            case 5726: return Place.Gaunesviken;
            // Lövberg repeats 5533, and Grundfors at 5729 repeats 5550.
            case 5727: return Place.Lövberg;
            case 5728: return Place.Klimpfjäll;
            case 5729: return Place.Grundfors;
            case 5730: return Place.Marsliden;
            case 5731: return Place.Grytsjö;
            case 5732: return Place.Blaikliden;
            case 5733: return Place.Skog;
            case 5734: return Place.Fatmomakke;
            case 5735: return Place.Rembacka;
            case 5736: return Place.Karlsbacka;
            case 5737: return Place.Svannäs;
            case 5738: return Place.Mellanås;
            case 5739: return Place.Djupdal;
            case 5740: return Place.Lomsjökullen;
            case 5741: return Place.Stabburnäs;
            case 5742: return Place.Nästansjö;
            case 5743: return Place.Golisen;
            case 5744: return Place.Heligfjäll;
            case 5745: return Place.Västanbäck;
            case 5746: return Place.S_tresund;
            case 5747: return Place.Siksjönäs;
            case 5748: return Place.Fäboberg;
            case 5749: return Place.Nordansjö;
            case 5750: return Place.Gråtanliden;
            case 5751: return Place.Liden;
            case 5752: return Place.Matsdal;
            case 5753: return Place.Kanan;
            case 5754: return Place.Skansnäs;
            case 5755: return Place.Bergsäter;
            case 5756: return Place.Norråker;
            case 5757: return Place.Gransjö;
            case 5758: return Place.Arnberg;
            case 5759: return Place.Pauträsk;
            case 5760: return Place.Norrberg;
            case 5761: return Place.Långsjöby;
            case 5762: return Place.Kolksele;
            case 5763: return Place.Nedre_strandkulla;
            case 5764: return Place.Brattåker;
            case 5765: return Place.Skäggvattnet;
            case 5766: return Place.Lubbträsk;
            case 5767: return Place.Rönnvik;
            case 5768: return Place.Kaskeloukt;
            case 5769: return Place.Fristad;
            // Grannäs is shared by 5563, 5770, 5930 and 5992, so four codes produce the same name.
            case 5770: return Place.Grannäs;
            case 5771: return Place.Harrvik;
            case 5772: return Place.Harrsjö;
            case 5773: return Place.Dajkanberg;
            case 5774: return Place.Ullisjaur;
            // 5775 is skipped before Bastansjö, and 5782 before Joeström below, so both resolve to
            // Okänd.
            case 5776: return Place.Bastansjö;
            case 5777: return Place.Bäckmark;
            case 5778: return Place.N_umstrand;
            case 5779: return Place.Gardsjönäs;
            case 5780: return Place.Abborrberg;
            case 5781: return Place.Danasjö;
            case 5783: return Place.Joeström;
            case 5784: return Place.Friheten;
            case 5785: return Place.Ström;
            case 5786: return Place.Joesjö;
            case 5787: return Place.Gröndal;
            case 5788: return Place.Rönäs;
            case 5789: return Place.N_fjällnäs;
            case 5790: return Place.Björkbacken;
            case 5791: return Place.Jokksjaure;
            case 5792: return Place.Mellansjö;
            case 5793: return Place.Boksjön;
            case 5794: return Place.Brånaberg;
            case 5795: return Place.Vännfors;
            case 5796: return Place.Råstrand;
            case 5797: return Place.Torviksele;
            // Brånaberg is also returned for 5794, four codes earlier, so 5794 and 5798 give the
            // same name.
            case 5798: return Place.Brånaberg;
            case 5799: return Place.Lillselebränna;
            case 5800: return Place.Långed;
            case 5801: return Place.Öre;
            case 5802: return Place.Kråken;
            case 5803: return Place.Hörnsjö;
            case 5804: return Place.Gräsmyr;
            case 5805: return Place.Mullsjö;
            case 5806: return Place.Hummelholm;
            case 5807: return Place.Torrböle;
            case 5808: return Place.Örsbäck;
            case 5809: return Place.Brattfors;
            case 5810: return Place.Ön;
            case 5811: return Place.Röbäck;
            case 5812: return Place.Skravelsjö;
            case 5813: return Place.Yttersjö;
            case 5814: return Place.Kasamark;
            case 5815: return Place.Nyland;
            case 5816: return Place.Bjenberg;
            case 5817: return Place.Hössjö;
            case 5818: return Place.Nyåker;
            case 5819: return Place.Norrfors;
            case 5820: return Place.Bredvik;
            case 5821: return Place.Järnäs;
            case 5822: return Place.Järnäsklubb;
            case 5823: return Place.Hyngelsböle;
            case 5824: return Place.Klöse;
            case 5825: return Place.Nordsjö;
            case 5826: return Place.Bjurvattnet;
            case 5827: return Place.Nedre_nyland;
            case 5828: return Place.Karlsbäck;
            case 5829: return Place.Mjösjöby;
            case 5830: return Place.Bredträsk;
            case 5831: return Place.Stennäs;
            case 5832: return Place.Baggård;
            // 5833 is skipped between Baggård and Orrböle, so it falls to default.
            case 5834: return Place.Orrböle;
            case 5835: return Place.Västernyliden;
            case 5836: return Place.Rundvik;
            case 5837: return Place.Stöcke;
            case 5838: return Place.Strömbäck;
            case 5839: return Place.Norrmjöle;
            case 5840: return Place.Degersjön;
            case 5841: return Place.Häggnäs;
            case 5842: return Place.Älskanäs;
            case 5843: return Place.Agnäs;
            case 5844: return Place.Lillarmsjö;
            // Repeats Bastuträsk from 5518. Nyland at 5848 likewise repeats 5815.
            case 5845: return Place.Bastuträsk;
            case 5846: return Place.Vitvattnet;
            case 5847: return Place.Eriksborg;
            case 5848: return Place.Nyland;
            case 5849: return Place.Pengsjö;
            case 5850: return Place.Mjösjö;
            case 5851: return Place.Pengfors;
            case 5852: return Place.Harrsele;
            case 5853: return Place.Östansjö;
            case 5854: return Place.Hjåggsjö;
            case 5855: return Place.Mosjö;
            case 5856: return Place.Åsen;
            case 5857: return Place.Tjärnberg;
            case 5858: return Place.Adak;
            // Bjursele repeats 5524, and Granberget at 5862 repeats 5656.
            case 5859: return Place.Bjursele;
            case 5860: return Place.Brännäs;
            case 5861: return Place.Holmsjö;
            case 5862: return Place.Granberget;
            case 5863: return Place.Jakobslund;
            case 5864: return Place.Bockträsk;
            case 5865: return Place.Arvån;
            case 5866: return Place.Sunnanå;
            case 5867: return Place.Sjöland;
            // Nyby repeats 5667; Klippen at 5872 repeats 5695, and Skansnäs at 5873 repeats 5754.
            case 5868: return Place.Nyby;
            case 5869: return Place.Kåtaliden;
            case 5870: return Place.Rankbäcken;
            case 5871: return Place.Aha;
            case 5872: return Place.Klippen;
            case 5873: return Place.Skansnäs;
            case 5874: return Place.Övre_saxnäs;
            // Stensund repeats 5538, and Högbränna at 5880 repeats 5618.
            case 5875: return Place.Stensund;
            case 5876: return Place.Jiltjaur;
            case 5877: return Place.Berglund;
            case 5878: return Place.Fjällsjönäs;
            case 5879: return Place.S_johannisberg;
            case 5880: return Place.Högbränna;
            case 5881: return Place.Busjön;
            case 5882: return Place.Olofslund;
            case 5883: return Place.Siksele;
            // Holmträsk is shared by 5688, 5884, 5952 and 5958, so four codes produce the same
            // name.
            case 5884: return Place.Holmträsk;
            case 5885: return Place.Genberg;
            case 5886: return Place.Abborrträskliden;
            case 5887: return Place.Godtjärn;
            case 5888: return Place.Hemmingen;
            case 5889: return Place.Rönnfälla;
            case 5890: return Place.Björkås;
            case 5891: return Place.Tärnamo;
            case 5892: return Place.Lövlund;
            case 5893: return Place.Villanäs;
            // 5894 is skipped between Villanäs and Ajaur, so it resolves to Okänd.
            case 5895: return Place.Ajaur;
            case 5896: return Place.Manjaur;
            case 5897: return Place.Forsbacka;
            case 5898: return Place.Kamsjön;
            case 5899: return Place.Umedalen;
            case 5900: return Place.Bergsboda;
            case 5901: return Place.Holmsund;
            // 5902 is skipped before Obbola, and 5905 before Innertavle_väg_642 below, so both
            // fall to default.
            case 5903: return Place.Obbola;
            case 5904: return Place.Degernäs;
            case 5906: return Place.Innertavle_väg_642;
            case 5907: return Place.Sävarberg;
            case 5908: return Place.Tomterna;
            case 5909: return Place.Kälen;
            case 5910: return Place.Ivarsboda;
            case 5911: return Place.Norrfjärden;
            case 5912: return Place.Norum;
            case 5913: return Place.N_sandåsen;
            case 5914: return Place.Ratu;
            case 5915: return Place.Gravmark;
            case 5916: return Place.Olofsfors;
            case 5917: return Place.Gravfors;
            case 5918: return Place.Överklinten;
            case 5919: return Place.Åkullsjön;
            case 5920: return Place.Åsjön;
            // 5921 and 5922 have no cases after Åsjön at 5920, so both produce numeric stops.
            case 5923: return Place.Gullmark;
            case 5924: return Place.Fällfors;
            case 5925: return Place.Gammelbyn;
            case 5926: return Place.Brännbergsliden;
            case 5927: return Place.Bygdeträsk;
            case 5928: return Place.Högliden;
            case 5929: return Place.Bygdsiljum;
            case 5930: return Place.Grannäs;
            case 5931: return Place.Kvarnbysund;
            case 5932: return Place.Andersfors;
            case 5933: return Place.Storbrännan;
            case 5934: return Place.Villvattnet;
            case 5935: return Place.Åsträsk;
            case 5936: return Place.Kalvträsk;
            case 5937: return Place.Ljusvattnet;
            case 5938: return Place.Burliden;
            case 5939: return Place.Brönstjärn;
            case 5940: return Place.Storträsk;
            case 5941: return Place.Ullbergsträsk;
            case 5942: return Place.Granberg;
            case 5943: return Place.Ulriksberg;
            case 5944: return Place.Kåtaselet;
            // 5945 is skipped between Kåtaselet and Hornsträsk, so it resolves to Okänd.
            case 5946: return Place.Hornsträsk;
            case 5947: return Place.Svansele;
            case 5948: return Place.Finnforsfallet;
            case 5949: return Place.Orrträsk;
            case 5950: return Place.Grönnäs;
            case 5951: return Place.Villbacka;
            case 5952: return Place.Holmträsk;
            case 5953: return Place.Vikborg;
            // Åsen repeats 5856, so both codes give "Åsen".
            case 5954: return Place.Åsen;
            case 5955: return Place.Risberg;
            case 5956: return Place.Brattsbacka;
            // 5957 is skipped just before this case; 5958 repeats Holmträsk.
            case 5958: return Place.Holmträsk;
            case 5959: return Place.Lossmen;
            case 5960: return Place.Risliden;
            case 5961: return Place.Kryckeltjärn;
            case 5962: return Place.Anderstjärn;
            case 5963: return Place.Nyberg;
            case 5964: return Place.Torrberg;
            // Björkås repeats 5890, so both codes give the same name.
            case 5965: return Place.Björkås;
            case 5966: return Place.Träskliden;
            case 5967: return Place.Kattisberg;
            case 5968: return Place.Kattistjärn;
            case 5969: return Place.Avaliden;
            case 5970: return Place.Lidträsk;
            case 5971: return Place.Granliden;
            case 5972: return Place.Raggsjö;
            case 5973: return Place.Brännland;
            case 5974: return Place.Åmliden;
            case 5975: return Place.V_spöland;
            case 5976: return Place.V_vännfors;
            // 5977 and 5978 have no cases after V_vännfors at 5976, so both resolve to Okänd.
            case 5979: return Place.Mensträsk;
            case 5980: return Place.Dragnäs;
            case 5981: return Place.Sandfors;
            case 5982: return Place.Grundträsk;
            case 5983: return Place.Näsberg;
            // Strömfors repeats 5502, so the lowest and one of the highest codes share a name.
            case 5984: return Place.Strömfors;
            case 5985: return Place.Näsudden;
            case 5986: return Place.Mörttjärn;
            case 5987: return Place.Springliden;
            case 5988: return Place.Lainejaur;
            case 5989: return Place.Sjulnäs;
            case 5990: return Place.Fårträsk;
            case 5991: return Place.Släppträsk;
            case 5992: return Place.Grannäs;
            case 5993: return Place.Kåtaträsk;
            case 5994: return Place.Kristineberg;
            case 5995: return Place.Säter;
            case 5996: return Place.Aspliden;
            // 5997 is skipped between Aspliden and Kvarnlund, so it falls to default.
            case 5998: return Place.Kvarnlund;
            // 5999 is the highest mapped code; 6000 and above reach default.
            case 5999: return Place.Vindelånäset;
            // Catches every code without a case, whether skipped inside 5500–5999 or outside that
            // range. The resulting Okänd is what makes fromCode keep the number instead of a name.
            default: return Place.Okänd;
        }
    }


}
