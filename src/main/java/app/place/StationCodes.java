/*
 * Turns a numeric stop code into a Stop, either named after a known station or carrying the raw
 * code when the number is not recognised. describeCode is the only public entry point: it asks the
 * private findStation switch for a Station constant, then picks one of two Stop constructors
 * depending on whether that lookup fell through to the Okänd sentinel. No state is kept between
 * calls, so calls can happen in any order. Adding a station needs both a new enum constant and a
 * matching case in findStation.
 */
package app.place;

public class StationCodes {

	/**
	 * Returns a Stop built from a String name when the code is known, or from the int itself when
	 * it is not. For example, 6600 maps to Kiruna_bst and yields new Stop("Kiruna_bst"), while
	 * 6513 (a gap in the table) yields new Stop(6513). Negative numbers and zero also take the int
	 * path.
	 */
	public static Stop describeCode(int code) {
		Station station = findStation(code);
		// Okänd is the value findStation returns from its default branch, so the reference
		// comparison is how "no match" is detected; enum constants are singletons, so == is enough
		// here.
		if(station == Station.Okänd) {
			return new Stop(code);
		} else {
			// Station does not override toString, so this is the constant's declared name as
			// written, underscores and all. For example, 6609 gives "Abisko_ö_bensin" and not a
			// spaced or reformatted label. Renaming a constant therefore changes the text handed
			// to Stop.
			return new Stop(station.toString());
		}
	}

	/**
	 * Maps each listed code to exactly one constant; any int not listed returns Okänd rather than
	 * throwing or returning null. The codes are not contiguous: 6513, 6527, 6528, 6530, 6594,
	 * 6615, 6619 to 6621 and 6647 are among the numbers that fall to default inside the 6500 to
	 * 6670 run.
	 */
	private static Station findStation(int code) {
		// Every case returns immediately, so there is no fall-through between cases, and each code
		// can appear as a case label only once.
		switch(code) {
		case 6500: return Station.Jokkmokk_bst;
		case 6501: return Station.Vajkijaur;
		case 6502: return Station.Ligga;
		case 6503: return Station.Harsprånget;
		case 6504: return Station.Porjus;
		case 6505: return Station.Dragnäs;
		case 6506: return Station.Purkijaur;
		case 6507: return Station.Piertinjaure;
		case 6508: return Station.Berghem;
		case 6509: return Station.Karats;
		case 6510: return Station.Vaikijaur_hpl_v295;
		case 6511: return Station.Klubbudden;
		case 6512: return Station.Randijaur;
		case 6514: return Station.Tjåmotis;
		case 6515: return Station.Njavve;
		case 6516: return Station.Årrenjarka;
		case 6517: return Station.Kvikkjokk;
		case 6518: return Station.Murjek;
		case 6519: return Station.Porsi;
		case 6520: return Station.Kalludden;
		case 6521: return Station.Övre_kuoka;
		case 6522: return Station.Messaure;
		case 6523: return Station.Högträsk;
		case 6524: return Station.Pieski;
		case 6525: return Station.Snesudden;
		case 6526: return Station.Kroktjärn;
		case 6529: return Station.Gällivare_flyg;
		case 6531: return Station.SJISJKA_STATION;
		case 6532: return Station.Kaitum;
		case 6533: return Station.Fjällåsen;
		case 6534: return Station.Ritsem_fjällst;
		case 6535: return Station.Vakkotavaara;
		case 6536: return Station.Suorva;
		case 6537: return Station.Stora_sjöfallet;
		case 6538: return Station.Kebnats;
		case 6539: return Station.Karmas;
		case 6540: return Station.Ritsem_vsk_v45;
		case 6541: return Station.Nietsak;
		case 6542: return Station.Kattån_vsk;
		case 6543: return Station.Skröven;
		case 6544: return Station.Hakkas;
		case 6545: return Station.Nattavaara_vsk_e10;
		case 6546: return Station.Björkberget_vsk;
		case 6547: return Station.Leipojärvi_ica;
		case 6548: return Station.Liikavaara_byn;
		case 6549: return Station.Sakajärvi;
		case 6550: return Station.Gällivare_resec;
		case 6551: return Station.Malmberget_bst;
		case 6552: return Station.Suorvanen;
		case 6553: return Station.Muorjevaara;
		case 6554: return Station.Moskojärvi;
		case 6555: return Station.Skaulo_e10;
		case 6556: return Station.Puoltikasvaara;
		case 6557: return Station.Lappeasuando;
		case 6558: return Station.Koskullskulle;
		case 6559: return Station.Tjautasjaure;
		case 6560: return Station.Dokkas;
		case 6561: return Station.Ullatti_affären;
		case 6562: return Station.Äijävaara_vsk;
		case 6563: return Station.Purnuvaara;
		case 6564: return Station.Markitta;
		case 6565: return Station.Nilivaara;
		case 6566: return Station.Ripats;
		case 6567: return Station.Kilvo;
		case 6568: return Station.Fjällnäs;
		case 6569: return Station.Nikkaluokta;
		case 6570: return Station.Nattavaara_by;
		case 6571: return Station.Saivomuotka;
		case 6572: return Station.Sudjavaara;
		case 6573: return Station.Paitasjärvi;
		case 6574: return Station.Kuttainen;
		case 6575: return Station.Karesuando_bst;
		case 6576: return Station.Mertajärvi;
		case 6577: return Station.Idivuoma;
		case 6578: return Station.Ö_soppero;
		case 6579: return Station.N_soppero_kiosk;
		case 6580: return Station.Pirttivuopio;
		case 6581: return Station.Laukkuluspa;
		case 6582: return Station.Puoltsa;
		case 6583: return Station.Kaalasjärvi;
		case 6584: return Station.Kalixfors;
		case 6585: return Station.Paksuniemi;
		case 6586: return Station.Jukkasjärvi;
		case 6587: return Station.Laxforsen;
		case 6588: return Station.Övr_parakka;
		case 6589: return Station.Lainio;
		case 6590: return Station.Vivungi;
		case 6591: return Station.Kuoksu;
		case 6592: return Station.Masugnsbyn;
		case 6593: return Station.Merasjärvi;
		case 6595: return Station.Vittangi_bst;
		case 6596: return Station.Piilijärvi;
		case 6597: return Station.Svappavaara;
		case 6598: return Station.Alttajärvi;
		case 6599: return Station.Kauppinen;
		case 6600: return Station.Kiruna_bst;
		case 6601: return Station.Krokvik;
		case 6602: return Station.Rautas;
		case 6603: return Station.Rensjön;
		case 6604: return Station.Bergfors;
		case 6605: return Station.Torneträsk;
		case 6606: return Station.Stenbacken;
		case 6607: return Station.Kaisepakte;
		case 6608: return Station.Stordalen;
		case 6609: return Station.Abisko_ö_bensin;
		case 6610: return Station.Abisko_turist;
		case 6611: return Station.Björkliden;
		case 6612: return Station.Kopparåsen_e10;
		case 6613: return Station.Vassijaure_e10;
		case 6614: return Station.Riksgränsen_hot;
		case 6616: return Station.Kiruna_flyg;
		case 6617: return Station.Årosjåkk;
		case 6618: return Station.Kurravaara;
		case 6622: return Station.Liviöjärvi;
		case 6623: return Station.Lahdenpää;
		case 6624: return Station.Jierijärvi_vsk;
		case 6625: return Station.Narken;
		case 6626: return Station.Långheden;
		case 6627: return Station.Kainulasjärvi;
		case 6628: return Station.Saarisuvanto;
		case 6629: return Station.Nytorp;
		case 6630: return Station.Kompelusvaara;
		case 6631: return Station.Tärendö_posten;
		case 6632: return Station.Junosuando_bst;
		case 6633: return Station.Lovikka;
		case 6634: return Station.Anttis_affär;
		case 6635: return Station.Peräjävaara;
		case 6636: return Station.Erkheikki;
		case 6637: return Station.Autio;
		case 6638: return Station.Jarhois;
		case 6639: return Station.Kardis;
		case 6640: return Station.Kassa;
		case 6641: return Station.Kengis;
		case 6642: return Station.Limingojärvi;
		case 6643: return Station.Markusvinsa;
		case 6644: return Station.Teurajärvi;
		case 6645: return Station.Korpilombolo_bst;
		case 6646: return Station.Ohtanajärvi;
		case 6648: return Station.Pimpiö;
		case 6649: return Station.Sattajärvi;
		case 6650: return Station.Pajala_bst;
		case 6651: return Station.Sahavaara;
		case 6652: return Station.Kaunisvaara;
		case 6653: return Station.Aareavaara;
		case 6654: return Station.Kalamaa;
		case 6655: return Station.Kihlangi;
		case 6656: return Station.Kaarnevaara;
		case 6657: return Station.Parkajoki;
		case 6658: return Station.Kitkiöjärvi;
		case 6659: return Station.Ö_merasjärvi;
		case 6660: return Station.Muodoslompolo;
		case 6661: return Station.Kätkesuando;
		case 6662: return Station.Kieksiäisvaara;
		case 6663: return Station.Kaunisjoensuu;
		case 6664: return Station.Kolari;
		case 6665: return Station.Huuki;
		case 6666: return Station.Kangosfors;
		case 6667: return Station.Hukanmaa;
		case 6668: return Station.Keräntöjärvi;
		case 6669: return Station.Parkalompolo;
		case 6670: return Station.Käymäjärvi;
		// From here on the codes leave the dense 6500 to 6670 block and are isolated values, so
		// neighbouring numbers such as 6817 or 7051 are unknown.
		case 6816: return Station.Bjenberg;
		case 6981: return Station.Långträsk;
		case 6999: return Station.Bergnäset_flyg;
		case 7050: return Station.Granåsby;
		// Several codes can share one constant: 7501 and 7502 both give Länsgr_e4, and 7504 and
		// 7508 both give Länsgr_88, while 7505 to 7507 are unknown. Because the mapping is
		// many-to-one, a Station cannot be turned back into a unique code.
		case 7501: return Station.Länsgr_e4;
		case 7502: return Station.Länsgr_e4;
		case 7503: return Station.Länsgr_95;
		case 7504: return Station.Länsgr_88;
		case 7508: return Station.Länsgr_88;
		case 7509: return Station.Länsgr_1014;
		// Catches every unlisted value, including out-of-range ones like -1 or Integer.MAX_VALUE,
		// and feeds describeCode's numeric fallback.
		default: return Station.Okänd;
		}
	}

	/**
	 * Only findStation and describeCode use these constants, and only by name and identity.
	 * Neither ordinal() nor declaration order is read, so reordering constants leaves the lookup
	 * unchanged. Adding a constant without a case in findStation makes it unreachable.
	 */
	private enum Station {
		Jokkmokk_bst,
		Vajkijaur,
		Ligga,
		Harsprånget,
		Porjus,
		Dragnäs,
		Purkijaur,
		Piertinjaure,
		Berghem,
		Karats,
		Vaikijaur_hpl_v295,
		Klubbudden,
		Randijaur,
		Tjåmotis,
		Njavve,
		Årrenjarka,
		Kvikkjokk,
		Murjek,
		Porsi,
		Kalludden,
		Övre_kuoka,
		Messaure,
		Högträsk,
		Pieski,
		Snesudden,
		Kroktjärn,

		/**
		 * Gällivare_flyg is reached from 6529, right after a two-code gap (6527, 6528) in the
		 * switch.
		 */
		Gällivare_flyg,

		SJISJKA_STATION,
		Kaitum,
		Fjällåsen,
		Ritsem_fjällst,
		Vakkotavaara,
		Suorva,
		Stora_sjöfallet,
		Kebnats,
		Karmas,
		Ritsem_vsk_v45,
		Nietsak,
		Kattån_vsk,
		Skröven,
		Hakkas,
		Nattavaara_vsk_e10,
		Björkberget_vsk,
		Leipojärvi_ica,
		Liikavaara_byn,
		Sakajärvi,
		Gällivare_resec,
		Malmberget_bst,
		Suorvanen,
		Muorjevaara,
		Moskojärvi,
		Skaulo_e10,
		Puoltikasvaara,
		Lappeasuando,
		Koskullskulle,
		Tjautasjaure,
		Dokkas,
		Ullatti_affären,
		Äijävaara_vsk,
		Purnuvaara,
		Markitta,
		Nilivaara,
		Ripats,
		Kilvo,
		Fjällnäs,
		Nikkaluokta,
		Nattavaara_by,
		Saivomuotka,
		Sudjavaara,
		Paitasjärvi,
		Kuttainen,
		Karesuando_bst,
		Mertajärvi,
		Idivuoma,
		Ö_soppero,
		N_soppero_kiosk,
		Pirttivuopio,
		Laukkuluspa,
		Puoltsa,
		Kaalasjärvi,
		Kalixfors,
		Paksuniemi,
		Jukkasjärvi,
		Laxforsen,
		Övr_parakka,
		Lainio,
		Vivungi,
		Kuoksu,
		Masugnsbyn,
		Merasjärvi,
		Vittangi_bst,
		Piilijärvi,
		Svappavaara,
		Alttajärvi,
		Kauppinen,
		Kiruna_bst,
		Krokvik,
		Rautas,
		Rensjön,
		Bergfors,
		Torneträsk,
		Stenbacken,
		Kaisepakte,
		Stordalen,
		Abisko_ö_bensin,
		Abisko_turist,
		Björkliden,
		Kopparåsen_e10,
		Vassijaure_e10,
		Riksgränsen_hot,

		/**
		 * Kiruna_flyg comes from 6616, and 6615 just before it has no case.
		 */
		Kiruna_flyg,

		Årosjåkk,
		Kurravaara,
		Liviöjärvi,
		Lahdenpää,
		Jierijärvi_vsk,
		Narken,
		Långheden,
		Kainulasjärvi,
		Saarisuvanto,
		Nytorp,
		Kompelusvaara,
		Tärendö_posten,
		Junosuando_bst,
		Lovikka,
		Anttis_affär,
		Peräjävaara,
		Erkheikki,
		Autio,
		Jarhois,
		Kardis,
		Kassa,
		Kengis,
		Limingojärvi,
		Markusvinsa,
		Teurajärvi,
		Korpilombolo_bst,
		Ohtanajärvi,
		Pimpiö,
		Sattajärvi,
		Pajala_bst,
		Sahavaara,
		Kaunisvaara,
		Aareavaara,
		Kalamaa,
		Kihlangi,
		Kaarnevaara,
		Parkajoki,
		Kitkiöjärvi,
		Ö_merasjärvi,
		Muodoslompolo,
		Kätkesuando,
		Kieksiäisvaara,
		Kaunisjoensuu,
		Kolari,
		Huuki,
		Kangosfors,
		Hukanmaa,
		Keräntöjärvi,
		Parkalompolo,
		Käymäjärvi,

		/**
		 * These constants come from the scattered codes 6816 to 7509, not from the main numeric
		 * block.
		 */
		Bjenberg,
		Långträsk,
		Bergnäset_flyg,
		Granåsby,
		Länsgr_e4,
		Länsgr_95,
		Länsgr_88,
		Länsgr_1014,

		/**
		 * The sentinel for "not found". describeCode never turns it into a name. If a case in
		 * findStation ever returned Okänd explicitly, that code would be treated as unknown and
		 * passed on as a number.
		 */
		Okänd
		;
	}
}
